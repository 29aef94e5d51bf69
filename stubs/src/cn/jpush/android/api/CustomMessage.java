// Stand-in for a JPush custom (pass-through) message handed to JPushMessageReceiver.onMessage.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;
}

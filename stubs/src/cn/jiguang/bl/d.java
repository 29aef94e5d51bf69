// Stand-in for JCore's internal info logger, under the (obfuscated) name the app calls:
// writes to android.util.Log.
package cn.jiguang.bl;

import android.util.Log;

public final class d {
    private d() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

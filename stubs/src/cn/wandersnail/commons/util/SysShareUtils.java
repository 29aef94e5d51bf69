/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): shares plain text through the
 * system share chooser.
 */
package cn.wandersnail.commons.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class SysShareUtils {
    private SysShareUtils() {
    }

    /**
     * @param title the chooser's title
     * @param text  the text to share
     */
    public static void shareText(Context context, String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}

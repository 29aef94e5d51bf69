// Stand-in for JCore's internal trace logger, under the (obfuscated) name the app calls:
// writes to android.util.Log at verbose level (the caller names it logTrace).
package cn.jiguang.v;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void f(String tag, String msg) {
        Log.v(tag, msg);
    }
}

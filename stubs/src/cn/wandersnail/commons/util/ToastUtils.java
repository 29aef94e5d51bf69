/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): shows a short Toast on the
 * main thread with the application context kept by AppHolder.
 */
package cn.wandersnail.commons.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import cn.wandersnail.commons.base.AppHolder;

/**
 * Shows a short Toast, posted to the main thread when called from another thread; without an
 * AppHolder context nothing is shown.
 */
public final class ToastUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        Context context = AppHolder.getInstance().getContext();
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showShort(@StringRes int resId) {
        Context context = AppHolder.getInstance().getContext();
        if (context != null) {
            showShort(context.getText(resId));
        }
    }
}

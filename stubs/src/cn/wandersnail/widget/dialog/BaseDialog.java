/*
 * Stand-in for cn.wandersnail.widget (widget-generic, not served): a Dialog of an activity whose
 * content is the app's layout (or a view built in code), with its size, gravity, offset, dim amount
 * and window animation set through builder-style setters. No resources of its own.
 */
package cn.wandersnail.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

@SuppressWarnings("unchecked")
public class BaseDialog<T extends BaseDialog<T>> {
    private final Activity activity;
    /** The dialog's content view. */
    protected final View view;
    private final Dialog dialog;

    public BaseDialog(@NonNull Activity activity, @LayoutRes int layoutRes) {
        this(activity, LayoutInflater.from(activity).inflate(layoutRes, null));
    }

    protected BaseDialog(@NonNull Activity activity, @NonNull View view) {
        this(activity, view, 0);
    }

    /**
     * @param themeResId the dialog's theme, 0 for the activity's default dialog theme
     */
    protected BaseDialog(@NonNull Activity activity, @NonNull View view, @StyleRes int themeResId) {
        this.activity = activity;
        this.view = view;
        dialog = new Dialog(activity, themeResId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // the content view draws its own background
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    private WindowManager.LayoutParams attributes() {
        return dialog.getWindow().getAttributes();
    }

    private T apply(WindowManager.LayoutParams params) {
        dialog.getWindow().setAttributes(params);
        return (T) this;
    }

    /**
     * @param width  px, or a WindowManager.LayoutParams MATCH_PARENT / WRAP_CONTENT value
     * @param height px, or a WindowManager.LayoutParams MATCH_PARENT / WRAP_CONTENT value
     */
    public T setSize(int width, int height) {
        WindowManager.LayoutParams params = attributes();
        params.width = width;
        params.height = height;
        return apply(params);
    }

    /** An android.view.Gravity value. */
    public T setGravity(int gravity) {
        WindowManager.LayoutParams params = attributes();
        params.gravity = gravity;
        return apply(params);
    }

    /** Offset in px from the edges the gravity places the dialog against. */
    public T setOffset(int x, int y) {
        WindowManager.LayoutParams params = attributes();
        params.x = x;
        params.y = y;
        return apply(params);
    }

    /** 0 = no dimming behind the dialog, 1 = fully dark. */
    public T setDimAmount(float amount) {
        dialog.getWindow().setDimAmount(amount);
        return (T) this;
    }

    /** Whether back and taps outside close the dialog. */
    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return (T) this;
    }

    /** A window animation style. */
    public T setAnimation(@StyleRes int style) {
        dialog.getWindow().setWindowAnimations(style);
        return (T) this;
    }

    /**
     * Shows the dialog unless it is showing already or its activity is finishing or gone.
     */
    public T show() {
        if (!dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return (T) this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

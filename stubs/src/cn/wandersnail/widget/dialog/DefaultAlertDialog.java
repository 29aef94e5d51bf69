/*
 * Stand-in for cn.wandersnail.widget (widget-generic, not served): an alert dialog with an optional
 * title, message or custom content view and a negative and a positive button, built in code
 * (no resources of its own). A button is shown only once it is set; by default a click on a button
 * also closes the dialog (setClickDismiss(false) keeps it open).
 */
package cn.wandersnail.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class DefaultAlertDialog extends BaseDialog<DefaultAlertDialog> {
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout contentLayout;
    private final View buttonDivider;
    private final TextView negativeButton;
    private final View buttonGap;
    private final TextView positiveButton;
    private boolean clickDismiss = true;

    public DefaultAlertDialog(@NonNull Activity activity) {
        super(activity, new LinearLayout(activity));
        LinearLayout root = (LinearLayout) view;
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        root.setBackground(background);

        titleView = text(17, 0xFF222222);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(20), dp(18), dp(20), 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView, matchWrap());

        messageView = text(15, 0xFF444444);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(dp(20), dp(18), dp(20), dp(18));
        messageView.setVisibility(View.GONE);
        root.addView(messageView, matchWrap());

        contentLayout = new FrameLayout(activity);
        contentLayout.setVisibility(View.GONE);
        root.addView(contentLayout, matchWrap());

        buttonDivider = new View(activity);
        buttonDivider.setBackgroundColor(0xFFE0E0E0);
        buttonDivider.setVisibility(View.GONE);
        root.addView(buttonDivider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = button(0xFF666666);
        buttonGap = new View(activity);
        buttonGap.setBackgroundColor(0xFFE0E0E0);
        buttonGap.setVisibility(View.GONE);
        positiveButton = button(0xFF1E88E5);
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        buttons.addView(buttonGap, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, dp(48), 1));
        root.addView(buttons, matchWrap());

        setSize((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float value) {
        return Math.round(value * getActivity().getResources().getDisplayMetrics().density);
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(float sizeSp, int color) {
        TextView tv = new TextView(getActivity());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        return tv;
    }

    private TextView button(int color) {
        TextView tv = text(16, color);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(View.GONE);
        return tv;
    }

    public DefaultAlertDialog setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public DefaultAlertDialog setTitle(@StringRes int resId) {
        return setTitle(getActivity().getText(resId));
    }

    public DefaultAlertDialog setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public DefaultAlertDialog setMessage(@StringRes int resId) {
        return setMessage(getActivity().getText(resId));
    }

    /** Shows the view below the title, in place of a message. */
    public DefaultAlertDialog setContentView(View content) {
        contentLayout.removeAllViews();
        contentLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLayout.setVisibility(View.VISIBLE);
        return this;
    }

    /** Padding around the content view, in px. */
    public DefaultAlertDialog setContentViewPadding(int left, int top, int right, int bottom) {
        contentLayout.setPadding(left, top, right, bottom);
        return this;
    }

    /** Whether a button click also closes the dialog (default true). */
    public DefaultAlertDialog setClickDismiss(boolean clickDismiss) {
        this.clickDismiss = clickDismiss;
        return this;
    }

    public DefaultAlertDialog setPositiveButtonTextColor(int color) {
        positiveButton.setTextColor(color);
        return this;
    }

    public DefaultAlertDialog setPositiveButton(CharSequence text, @Nullable View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
        return this;
    }

    public DefaultAlertDialog setPositiveButton(@StringRes int resId, @Nullable View.OnClickListener listener) {
        return setPositiveButton(getActivity().getText(resId), listener);
    }

    public DefaultAlertDialog setNegativeButton(CharSequence text, @Nullable View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
        return this;
    }

    public DefaultAlertDialog setNegativeButton(@StringRes int resId, @Nullable View.OnClickListener listener) {
        return setNegativeButton(getActivity().getText(resId), listener);
    }

    private void setButton(TextView button, CharSequence text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            if (clickDismiss) {
                dismiss();
            }
        });
        boolean both = negativeButton.getVisibility() == View.VISIBLE && positiveButton.getVisibility() == View.VISIBLE;
        buttonGap.setVisibility(both ? View.VISIBLE : View.GONE);
        buttonDivider.setVisibility(View.VISIBLE);
    }
}

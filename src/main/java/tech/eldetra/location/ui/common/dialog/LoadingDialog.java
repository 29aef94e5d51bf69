/*
 * Builds a small, square, non-cancelable loading dialog over a lightly dimmed background, with an
 * optional text line that stays hidden until one of the setMessage overloads fills it and shows
 * it.
 */
package tech.eldetra.location.ui.common.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import cn.wandersnail.commons.util.UiUtils;
import cn.wandersnail.widget.dialog.BaseDialog;

import tech.eldetra.location.R;

/**
 * 加载中动画
 *
 */
public class LoadingDialog extends BaseDialog<LoadingDialog> {
    private TextView messageView;

    public LoadingDialog(@NonNull Activity owner) {
        super(owner, R.layout.dialog_load);
        int ivSize = UiUtils.dp2px(120);
        setSize(ivSize, ivSize);
        setDimAmount(0.3f);
        setCancelable(false);
        messageView = view.findViewById(R.id.tvMsg);
        // GONE rather than INVISIBLE, so until setMessage is called the empty text takes no layout
        // space.
        hideMessage();
    }

    public void hideMessage() {
        messageView.setVisibility(View.GONE);
    }

    public void setMessage(@StringRes int resId) {
        messageView.setText(resId);
        messageView.setVisibility(View.VISIBLE);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }
}

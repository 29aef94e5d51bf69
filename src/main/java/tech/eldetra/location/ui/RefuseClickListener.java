/*
 * Forwards a tap on the refuse button to PrivacyPolicyDialog.onRefuse, passing the callback
 * captured at construction, which reports false and then dismisses the dialog.
 */
package tech.eldetra.location.ui;

import android.view.View;

import cn.wandersnail.commons.base.interfaces.Callback;

/**
 * 拒绝用户协议点击监听器
 */
public final class RefuseClickListener implements View.OnClickListener {

    public final PrivacyPolicyDialog dialog;
    public final Callback callback;

    public RefuseClickListener(PrivacyPolicyDialog dialog, Callback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        dialog.onRefuse(callback, v);
    }
}

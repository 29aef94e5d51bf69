/*
 * Shows a bottom-anchored, non-cancelable sheet that explains what information the app uses, with
 * links to the privacy policy and user agreement pages and with agree and refuse buttons. The
 * constructor inflates the layout, gives it a rounded white background and wires both links to
 * JumpUtils.goWebView. setCallback then puts an AgreeClickListener and a RefuseClickListener on
 * the buttons. Each listener calls back into onAgree or onRefuse, which report true or false
 * through the shared callback and then dismiss the dialog.
 */
package tech.eldetra.location.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.wandersnail.commons.base.interfaces.Callback;
import cn.wandersnail.commons.helper.SolidDrawableBuilder;
import cn.wandersnail.commons.util.UiUtils;
import cn.wandersnail.widget.dialog.BaseDialog;

import tech.eldetra.location.R;
import tech.eldetra.location.util.JumpUtils;
import tech.eldetra.location.util.Utils;

/**
 * 显示隐私政策的对话框
 *
 */
public class PrivacyPolicyDialog extends BaseDialog<PrivacyPolicyDialog> {
    private final TextView agreeButton;
    private final TextView refuseButton;


    /**
     * Reports before dismissing, so the callback runs while the dialog is still showing; a null
     * callback throws before dismiss is reached.
     */
    public void onAgree(Callback callback, View view) {
        callback.onCallback(true);
        dismiss();
    }

    public void onRefuse(Callback callback, View view) {
        callback.onCallback(false);
        dismiss();
    }

    public PrivacyPolicyDialog(@NonNull Activity owner) {
        super(owner, R.layout.privacy_policy_dialog);
        // 位于底部, 动画从底部切入
        setSize(UiUtils.getDisplayScreenWidth(), -2);
        // Back presses and outside taps do not close the dialog, which leaves the buttons as the
        // user's way out.
        setCancelable(false);
        setGravity(Gravity.BOTTOM);
        setAnimation(R.style.DialogAnimFromBottom);
        // 圆角背景
        SolidDrawableBuilder builder = new SolidDrawableBuilder();
        builder.setNormalColor(Color.WHITE);
        builder.round(UiUtils.dp2pxF(18), UiUtils.dp2pxF(18));
        view.setBackground(builder.build());
        agreeButton = view.findViewById(R.id.btnAgree);
        refuseButton = view.findViewById(R.id.btnRefuse);
        TextView tvTip = view.findViewById(R.id.tvTip);
        tvTip.setText("我们在向您提供服务时需要使用您的相关信息：读取剪切板以保证复制粘贴功能使用，获取您的设备标识符（IMEI、IDFA、Android ID、MAC、OAID、IMSI等相关信息）以便识别您的设备用于用户量统计和广告内容的正常展示，获取您的安装程序列表以便我们可以确认您是否安装了我们所推广的软件。以上信息在您同意《隐私政策》后，可能在任意情况下获取，包括静默状态或后台。请务必在仔细阅读后，返回点击“同意”按钮才能继续使用本应用。本应用运行时会向您申请必要的系统权限，具体权限使用说明请查看《隐私政策》。\n声明：本应用严格遵守合规要求，不会在用户不同意情况下收集任何个人信息。");
        View tvPolicy = view.findViewById(R.id.tvPolicy);
        tvPolicy.setOnClickListener(v -> JumpUtils.INSTANCE.goWebView(getActivity(), Utils.INSTANCE.getPolicyUrl(), getActivity().getString(R.string.private_policy)));
        View tvAgreement = view.findViewById(R.id.tvAgreement);
        tvAgreement.setOnClickListener(this::openUserAgreement);
    }

    private void openUserAgreement(View view) {
        JumpUtils.INSTANCE.goWebView(getActivity(), "https://www.location-app.example/user-agreement.html", getActivity().getString(R.string.user_agreement));
    }

    private void handleAgree(Callback callback, View view) {
        callback.onCallback(true);
        dismiss();
    }

    private void handleRefuse(Callback callback, View view) {
        callback.onCallback(false);
        dismiss();
    }

    /**
     * The constructor gives the buttons no click handlers, so this must be called for agree or
     * refuse to do anything; each call replaces both listeners.
     */
    public void setCallback(Callback<Boolean> callback) {
        agreeButton.setOnClickListener(new AgreeClickListener(this, callback));
        refuseButton.setOnClickListener(new RefuseClickListener(this, callback));
    }
}

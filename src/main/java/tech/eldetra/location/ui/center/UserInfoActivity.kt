/*
 * Profile screen: tapping the nickname or phone opens EditInfoActivity with its own request code.
 * The returned value is routed by that code to the matching view model update. A loading dialog
 * follows the view model's loading flag, and account deletion first asks for confirmation.
 */
package tech.eldetra.location.ui.center

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.wandersnail.widget.dialog.DefaultAlertDialog

import tech.eldetra.location.R
import tech.eldetra.location.databinding.UserInfoActivityBinding
import tech.eldetra.location.ui.BaseBindingActivity
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.util.JumpUtils

/**
 * 个人信息页
 */
class UserInfoActivity : BaseBindingActivity<UserInfoViewModel, UserInfoActivityBinding>() {
    /**
     * These codes tell the two edit results apart in onActivityResult.
     */
    companion object {
        private const val REQ_CODE_EDIT_NICKNAME = 100
        private const val REQ_CODE_EDIT_PHONE = 101
    }
    private val loadDialog by lazy { LoadingDialog(this) }

    override fun getLayoutId(): Int {
        return R.layout.user_info_activity
    }

    override fun getViewModelClass(): Class<UserInfoViewModel> {
        return UserInfoViewModel::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Cancelled edits and results without a "value" extra are dropped, and unknown request
        // codes are ignored.
        val value = data?.getStringExtra("value") ?: return
        when (requestCode) {
            REQ_CODE_EDIT_NICKNAME -> viewModel.updateNickname(value)
            REQ_CODE_EDIT_PHONE -> viewModel.updatePhone(value)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.nicknameTitleText.setOnClickListener {
            // Type 2 selects the nickname rules in the editor, starting from the current nickname.
            JumpUtils.goEditUserInfo(this, REQ_CODE_EDIT_NICKNAME, getString(R.string.modify_nickname), 2, viewModel.nickname.value)
        }
        binding.phoneTitleText.setOnClickListener {
            // Type 1 selects the phone rules: digits only, at most 11.
            JumpUtils.goEditUserInfo(this, REQ_CODE_EDIT_PHONE, getString(R.string.change_phone_num), 1, viewModel.phone.value)
        }
        viewModel.loading.observe(this, { loading ->
            if (loading == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        })
        binding.delAccountText.setOnClickListener {
            // The negative button only closes the dialog; deleteAccount runs only after the
            // positive button, and it receives that callback's argument.
            DefaultAlertDialog(this)
                    .setTitle("警告")
                    .setMessage("注销账户后，所有数据将被清除，是否继续？")
                    .setNegativeButton("我再想想", null)
                    .setPositiveButton("确定注销") {
                        viewModel.deleteAccount(it)
                    }
                    .show()
        }
    }
}

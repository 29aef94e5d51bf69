/*
 * Shows the user's profile and launches edits of its fields. The third and fourth buttons open the
 * shared edit screen for the nickname and the phone number, each under its own request code.
 * onActivityResult sends the returned value to the matching view model update. A loading dialog
 * follows the view model's loading flag, and the second button confirms before deleting the
 * account.
 */
package tech.priravan.location.ui.center

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import tech.priravan.location.databinding.UserInfoActivityBinding
import tech.priravan.location.ui.BaseBindingActivity
import tech.priravan.location.ui.dialog.loading.LoadingDialog
import tech.priravan.location.util.Navigator
import tech.eldetra.location.R

class UserInfoActivity : BaseBindingActivity<UserInfoViewModel, UserInfoActivityBinding>() {
    override val layoutId: Int
        get() = R.layout.user_info_activity
    override val viewModelClass: Class<UserInfoViewModel>
        get() = UserInfoViewModel::class.java

    private val loadDialog by lazy {
        LoadingDialog(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled edit, missing data or a missing value extra changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val value = data.getStringExtra("value")
            if (value != null) {
                // The request code tells which field came back: 100 updates the nickname and 101
                // the account.
                when (requestCode) {
                    REQUEST_NICKNAME -> {
                        viewModel.updateNickName(value)
                    }
                    REQUEST_PHONE -> {
                        viewModel.updateAccount(value)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            viewModel = this@UserInfoActivity.viewModel
        }
        // Type 2 makes the edit screen cap input at 20 characters and require non-empty text,
        // starting from the current nickname.
        binding.thirdButton.setOnClickListener {
            Navigator.startEditInfo(
                    this,
                    REQUEST_NICKNAME,
                    getString(R.string.modify_nickname),
                    2,
                    viewModel.nickName.value
            )
        }
        // Type 1 makes the edit screen accept digits only, at most 11, and check them as a phone
        // number, starting from the current account.
        binding.fourthButton.setOnClickListener {
            Navigator.startEditInfo(
                    this,
                    REQUEST_PHONE,
                    getString(R.string.change_phone_num),
                    1,
                    viewModel.account.value
            )
        }
        viewModel.loading.observe(this, Observer {
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        })
        binding.secondButton.setOnClickListener {
            // Deletion runs only from the positive button's callback, which hands its argument to
            // deleteAccount; the negative button is given no listener.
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

    companion object {
        private const val REQUEST_NICKNAME = 100
        private const val REQUEST_PHONE = 101
    }
}

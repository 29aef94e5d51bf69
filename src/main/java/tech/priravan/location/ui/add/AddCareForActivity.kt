/*
 * Lets the user type or pick a phone number for someone to follow. Typed or picked numbers land in
 * viewModel.username. Its observer enables the button and asks the view model to check the
 * account, but only for a valid 11-character number. Picking a contact needs READ_CONTACTS, which
 * permissionsRequester handles; that is why results from onActivityResult and
 * onRequestPermissionsResult are passed on to it. The view model's invite event and loading flag
 * drive the invite and loading dialogs.
 */
package tech.priravan.location.ui.add

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.wandersnail.commons.helper.PermissionsRequester
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import tech.priravan.location.databinding.AddCareForActivityBinding
import tech.priravan.location.entity.EventObserver
import tech.priravan.location.util.ContactParser
import tech.priravan.location.util.PhoneValidator
import tech.priravan.location.util.SessionManager
import tech.priravan.location.ui.BaseBindingActivity
import tech.priravan.location.ui.common.dialog.LoadingDialog
import tech.priravan.location.ui.main.InviteFriendsDialog
import tech.eldetra.location.R

/**
 * 添加关注
 */
class AddCareForActivity : BaseBindingActivity<AddCareForViewModel, AddCareForActivityBinding>() {
    companion object {
        /**
         * Marks the contact picker result so onActivityResult can tell it apart from other
         * results.
         */
        private const val REQUEST_PICK_CONTACT = 100
    }

    //权限请求器
    private val permissionsRequester by lazy { PermissionsRequester(this) }

    //邀请好友
    private val inviteFriendsDialog by lazy { InviteFriendsDialog(this) }
    //加载对话框
    private val loadDialog by lazy { LoadingDialog(this) }

    override fun getViewModelClass(): Class<AddCareForViewModel> {
        return AddCareForViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.add_care_for_activity
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on before the picker check, so the requester sees every returned result, not just
        // the picker's.
        permissionsRequester.onActivityResult(requestCode)
        if (requestCode == REQUEST_PICK_CONTACT && resultCode == RESULT_OK) {
            // An OK result with no data URI cannot be resolved to a contact, so it is reported the
            // same way as a failed parse.
            if (data?.data == null) {
                ToastUtils.showShort(R.string.contact_info_parse_fail)
            } else {
                val uri = data.data!!
                val contact = ContactParser.parseContact(this, uri)
                if (contact != null && contact.phones.isNotEmpty()) {
                    var phone = ""
                    // The first number that passes PhoneValidator is used. For example, for a
                    // contact with phones [A, B] where only B validates, username becomes B.
                    for (phoneNumInContact in contact.phones) {
                        if (PhoneValidator.validate(phoneNumInContact)) {
                            phone = phoneNumInContact
                            break
                        }
                    }
                    // Still empty means the contact has numbers but none of them is valid.
                    if (phone.isEmpty()) {
                        ToastUtils.showShort(R.string.not_found_phone_num)
                    } else {
                        // Setting username fires the observer registered in onCreate, which
                        // validates the number again, enables the button and starts the account
                        // check.
                        viewModel.username.value = phone
                    }
                } else {
                    ToastUtils.showShort(R.string.contact_info_parse_fail)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        (binding.titleBar.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            UiUtils.getStatusBarHeight()
        viewModel.username.observe(this) {
            // Only an 11-character value is validated. Shorter or longer input just disables the
            // button with no toast, while an invalid 11-character entry also shows
            // phone_num_error.
            if (it != null && it.length == 11) {
                if (PhoneValidator.validate(it)) {
                    viewModel.buttonEnabled.value = true
                    viewModel.checkUsernameExists()
                } else {
                    viewModel.buttonEnabled.value = false
                    ToastUtils.showShort(R.string.phone_num_error)
                }
            } else {
                viewModel.buttonEnabled.value = false
            }
        }
        permissionsRequester.setCallback(object : PermissionsRequester.Callback {
            // Opens the contact picker once the permission request reports back with nothing refused.
            override fun onRequestResult(result: MutableList<String>) {
                if (result.isNotEmpty()) return
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, REQUEST_PICK_CONTACT)
            }
        })
        binding.contactButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // If READ_CONTACTS is already granted, the picker opens directly; otherwise the
                // request runs and the callback above opens the picker.
                if (permissionsRequester.hasPermissions(mutableListOf(Manifest.permission.READ_CONTACTS))) {
                    val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                    startActivityForResult(intent, REQUEST_PICK_CONTACT)
                } else {
                    permissionsRequester.checkAndRequest(mutableListOf(Manifest.permission.READ_CONTACTS))
                }
            }
        })
        viewModel.inviteDialogEvent.observe(this, EventObserver {
            // Users with an account get the invite dialog; users without one get a register prompt
            // instead.
            if (SessionManager.hasAccount) {
                inviteFriendsDialog.show()
            } else {
                inviteFriendsDialog.showRegisterPrompt()
            }
        })
        viewModel.loading.observe(this) {
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passed on so the requester can finish its request and call the callback that opens the
        // picker.
        permissionsRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}

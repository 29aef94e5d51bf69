/*
 * Gets a phone number for a person to care for. The number can come from the contact picker, which
 * needs READ_CONTACTS and reports back through onActivityResult, and every number ends up in
 * viewModel.phone. An observer on phone checks each value and, when the number is valid, calls
 * checkExists. The model's showInvite event and loading flag drive the invite dialog and the
 * loading dialog. Both the activity-result and the permission-result callbacks must be passed on
 * to permissionsRequester for its callback to run.
 */
package tech.eldetra.location.ui.add

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import androidx.constraintlayout.widget.ConstraintLayout
import cn.wandersnail.commons.helper.PermissionsRequester
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import tech.eldetra.location.R
import tech.eldetra.location.databinding.AddCareForActivityBinding
import tech.eldetra.location.entity.EventObserver
import tech.eldetra.location.ui.BaseBindingActivity
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.ui.main.InviteFriendsDialog
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.ContactUtil
import tech.eldetra.location.util.Utils

class AddCareForActivity : BaseBindingActivity<AddCareForViewModel, AddCareForActivityBinding>() {
    companion object {
        /**
         * Tags the contact picker launch so onActivityResult can tell its result apart from
         * others.
         */
        private const val REQ_CODE_PICK_CONTACT = 100
    }

    private val permissionsRequester by lazy {
        PermissionsRequester(this)
    }
    private val inviteFriendsDialog by lazy {
        InviteFriendsDialog(this)
    }
    private val loadDialog by lazy {
        LoadingDialog(this)
    }

    override fun useFullScreenMode(): Boolean = true

    override fun getLayoutId(): Int = R.layout.add_care_for_activity

    override fun getViewModelClass(): Class<AddCareForViewModel> = AddCareForViewModel::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on for every request code, before the picker check, so the requester sees each
        // result whatever its code.
        permissionsRequester.onActivityResult(requestCode)
        if (requestCode == REQ_CODE_PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            // A missing data Intent or URI counts as a parse failure; cancelled picks were already
            // filtered out by the RESULT_OK check.
            if (data?.data == null) {
                ToastUtils.showShort(R.string.contact_info_parse_fail)
            } else {
                val contact = ContactUtil.handleContactPickResult(this, data.data!!)
                if (contact == null || contact.phones.isEmpty()) {
                    ToastUtils.showShort(R.string.contact_info_parse_fail)
                } else {
                    // Takes the first number that passes isPhoneNumRight, so phones [p1 invalid,
                    // p2 valid, p3 valid] yields p2; an empty string here means none passed.
                    var phone = ""
                    for (p in contact.phones) {
                        if (Utils.isPhoneNumRight(p)) {
                            phone = p
                            break
                        }
                    }
                    if (phone.isEmpty()) {
                        ToastUtils.showShort(R.string.not_found_phone_num)
                    } else {
                        // Setting phone fires the observer in onCreate, which checks the number
                        // again and may call checkExists.
                        viewModel.phone.value = phone
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        val lp = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        // Because useFullScreenMode returns true, the title bar is pushed down by the status bar
        // height so the status bar does not cover it.
        lp.topMargin = UiUtils.getStatusBarHeight()

        viewModel.phone.observe(this) {
            // Only 11-character values are checked. Null, shorter or longer input just marks the
            // number invalid without a toast, so an error toast appears only for a full-length
            // number that fails.
            if (it != null && it.length == 11) {
                if (Utils.isPhoneNumRight(it)) {
                    viewModel.phoneValid.value = true
                    //检查是否存在
                    viewModel.checkExists()
                } else {
                    viewModel.phoneValid.value = false
                    ToastUtils.showShort(R.string.phone_num_error)
                }
            } else {
                viewModel.phoneValid.value = false
            }
        }

        // Used once checkAndRequest succeeds; it opens the same picker as the branch below takes
        // when the permission is already held.
        permissionsRequester.setCallback {
            if (it.isNotEmpty()) return@setCallback
            startActivityForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                REQ_CODE_PICK_CONTACT
            )
        }
        binding.titleText.setOnClickListener {
            if (permissionsRequester.hasPermissions(mutableListOf(Manifest.permission.READ_CONTACTS))) {
                startActivityForResult(
                    Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI),
                    REQ_CODE_PICK_CONTACT
                )
            } else {
                permissionsRequester.checkAndRequest(mutableListOf(Manifest.permission.READ_CONTACTS))
            }
        }

        viewModel.showInvite.observe(this, EventObserver {
            // isCharge chooses between showing the invite dialog and inviting at once without it.
            if (AppUtils.isCharge()) {
                inviteFriendsDialog.show()
            } else {
                inviteFriendsDialog.inviteImmediately()
            }
        })
        viewModel.loading.observe(this) {
            // As on the about screen, null counts as not loading and dismisses the dialog.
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
        // Passing the result on lets the requester learn the outcome and run its callback.
        permissionsRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}

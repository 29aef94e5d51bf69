/*
 * Shows the signed-in user's MyAuth entries in a list and lets the user cancel one after
 * confirming in a dialog. onCreate links the binding to MyAuthViewModel, installs the adapter,
 * starts loadMyAuths and mirrors the loading LiveData with a loading dialog. List updates reach
 * the adapter through the "myauths" binding adapter. A cancel click reads the entry from the
 * tapped view's tag, needs a login id and a non-empty userId, and then passes both to
 * deleteTutelage.
 */
package tech.priravan.location.ui.myauth

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.wandersnail.widget.dialog.DefaultAlertDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import tech.priravan.location.data.entity.MyAuth
import tech.priravan.location.databinding.MyAuthActivityBinding
import tech.priravan.location.ui.BaseBindingActivity
import tech.priravan.location.ui.common.dialog.LoadingDialog
import tech.priravan.location.util.SessionManager
import tech.eldetra.location.R

class MyAuthActivity : BaseBindingActivity<MyAuthViewModel, MyAuthActivityBinding>() {
    private val loadDialog by lazy { LoadingDialog(this) }

    override fun getLayoutId() = R.layout.my_auth_activity

    override fun getViewModelClass() = MyAuthViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        // The adapter must be installed before data arrives, because updateAdapter does nothing
        // for a RecyclerView whose adapter is not a MyAuthAdapter.
        binding.recyclerView.adapter = MyAuthAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.loadMyAuths()

        viewModel.loading.observe(this, Observer {
            // Comparing with true treats a null value as not loading, so the dialog is dismissed.
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        })
    }

    companion object {
        /**
         * Data bound to "myauths" replaces the whole list in the adapter.
         */
        @BindingAdapter(value = ["myauths"], requireAll = false)
        @JvmStatic
        fun updateAdapter(recyclerView: RecyclerView, data: List<MyAuth>) {
            (recyclerView.adapter as? MyAuthAdapter)?.setNewData(data)
        }
    }

    inner class MyAuthAdapter : BaseQuickAdapter<MyAuth, BaseViewHolder>(R.layout.my_auth_item) {
        override fun convert(helper: BaseViewHolder, auth: MyAuth?) {
            if (auth == null) {
                return
            }
            // The click listener is set up once per holder, so the entry it acts on travels in the
            // view's tag, which is refreshed on every bind and stays correct when holders are
            // recycled.
            helper.getView<View>(R.id.tvCancelAuth).tag = auth
            helper.getView<TextView>(R.id.tvNickname).text = auth.nickName
            helper.getView<TextView>(R.id.tvLocationTime).text = auth.username
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            holder.getView<View>(R.id.tvCancelAuth).setOnClickListener {
                val auth = it.tag as? MyAuth ?: return@setOnClickListener
                // If there is no login data, no id or no userId, the click is ignored without any
                // message.
                val loginData = SessionManager.getLoginData() ?: return@setOnClickListener
                val id = loginData.id ?: return@setOnClickListener
                if (TextUtils.isEmpty(auth.userId)) return@setOnClickListener
                DefaultAlertDialog(this@MyAuthActivity)
                    .setMessage(R.string.cancel_location_auth_alert_msg)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok) {
                        // userId was checked to be non-empty before the dialog opened, which is
                        // what the !! relies on.
                        viewModel.deleteTutelage(auth.userId!!, id)
                    }.show()
            }
            return holder
        }
    }
}

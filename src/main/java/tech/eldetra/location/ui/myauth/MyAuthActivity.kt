/*
 * Lists the people the user has authorised to see their location and lets the user revoke one
 * after a confirmation dialog. onCreate wires the ViewModel into data binding, installs
 * MyAuthAdapter, starts loadData and maps the ViewModel's loading flag to a LoadingDialog. The
 * "myauths" binding adapter pushes each new myAuthList into the adapter. A cancel click reaches
 * the ViewModel through the inner adapter's access to the activity's viewModel.
 */
package tech.eldetra.location.ui.myauth

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.wandersnail.widget.dialog.DefaultAlertDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import tech.eldetra.location.R
import tech.eldetra.location.data.entity.MyAuth
import tech.eldetra.location.databinding.MyAuthActivityBinding
import tech.eldetra.location.ui.BaseBindingActivity
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.util.AppUtils

class MyAuthActivity : BaseBindingActivity<MyAuthViewModel, MyAuthActivityBinding>() {
    private val loadDialog by lazy {
        LoadingDialog(this)
    }
    companion object {
        /**
         * The safe cast makes an update do nothing if the RecyclerView does not hold a
         * MyAuthAdapter yet.
         */
        @JvmStatic
        @BindingAdapter(requireAll = false, value = ["myauths"])
        fun updateAdapter(recyclerView: RecyclerView, data: List<MyAuth>) {
            (recyclerView.adapter as? MyAuthAdapter)?.setNewData(data)
        }
    }
    override fun getViewModelClass(): Class<MyAuthViewModel> {
        return MyAuthViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.my_auth_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.myAuthViewModel = viewModel
        binding.recyclerView.adapter = MyAuthAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // loadData sets loading to true before the observer below is registered, but LiveData
        // still hands that latest value to the observer once the activity starts, so the dialog
        // shows.
        viewModel.loadData()
        viewModel.loading.observe(this) {
            if (it == true) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
    }

    inner class MyAuthAdapter : BaseQuickAdapter<MyAuth, BaseViewHolder>(R.layout.my_auth_item) {
        override fun convert(helper: BaseViewHolder, item: MyAuth?) {
            item?.let {
                // The tag carries the bound item, so the click listener, created once per holder,
                // acts on whatever item the recycled holder shows now.
                helper.getView<View>(R.id.tvCancelAuth).tag = it
                helper.getView<TextView>(R.id.tvNickname).text = item.nickName
                helper.getView<TextView>(R.id.tvLocationTime).text = item.username
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val viewHolder = super.onCreateViewHolder(parent, viewType)
            viewHolder.getView<View>(R.id.tvCancelAuth).setOnClickListener {
                // Returns without a dialog if there is no tagged item, no logged-in id, or an
                // empty userId.
                val auth = it.tag as? MyAuth ?: return@setOnClickListener
                val id = AppUtils.getLoginRespData()?.id ?: return@setOnClickListener
                val userId = auth.userId.takeIf { tip -> !TextUtils.isEmpty(tip) }
                    ?: return@setOnClickListener
                val positiveButton = View.OnClickListener {
                    // The authorised person's userId goes first, as tutelageId, and the current
                    // user's id second, as inTutelageId.
                    viewModel.cancelAuth(userId, id)
                }
                DefaultAlertDialog(this@MyAuthActivity)
                    .setMessage(R.string.cancel_location_auth_alert_msg)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, positiveButton)
                    .show()
            }
            return viewHolder
        }
    }
}

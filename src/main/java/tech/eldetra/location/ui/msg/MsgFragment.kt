/*
 * Lists Msg items from MsgViewModel.msgs in a RecyclerView. The adapter reads that LiveData
 * directly, and the layout's "msgs" binding adapter triggers a full refresh whenever the bound
 * value changes. EventBus is registered when the view is created and unregistered in onDestroy.
 * Incoming Msg events are filtered and prepended, and a logout action string clears the list. The
 * list reloads through getLocationReqList whenever the fragment is unhidden while logged in.
 */
package tech.eldetra.location.ui.msg

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.UiUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.eldetra.location.R
import tech.eldetra.location.databinding.MainMsgFragmentBinding
import tech.eldetra.location.databinding.MsgItemBinding
import tech.eldetra.location.entity.Msg
import tech.eldetra.location.ui.BaseBindingFragment
import tech.eldetra.location.util.AppUtils

class MsgFragment : BaseBindingFragment<MsgViewModel, MainMsgFragmentBinding>() {
    override fun getViewModelClass(): Class<MsgViewModel> {
        return MsgViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.main_msg_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.statusBar.layoutParams.height = UiUtils.getStatusBarHeight()
        // The view can be recreated on the same fragment instance, and registering twice would
        // throw; unregistering happens only once, in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = MsgAdapter()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: String) {
        if (action == "tech.eldetra.location.ACTION_ON_LOGOUT") {
            // A new empty list replaces the old one, and the binding then refreshes the adapter.
            viewModel.msgs.value = mutableListOf()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // This fires only on show/hide transactions, not on the first display.
        if (!hidden && AppUtils.isLoggedIn()) {
            viewModel.getLocationReqList()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgReceive(msg: Msg) {
        if (!AppUtils.isLoggedIn()) return
        // Messages of type 10, 7 and 6 are not shown in the list
        if (msg.msgType != "10" && msg.msgType != "7" && msg.msgType != "6") {
            // This requires msgs to already hold a list and crashes if it is null.
            val msgs = viewModel.msgs.value!!
            // A type 1 message replaces an equal one already in the list
            if (msg.msgType == "1" && msgs.contains(msg)) {
                msgs.remove(msg)
            }
            // The newest message goes on top.
            msgs.add(0, msg)
            // Reassigning the same mutated list still notifies observers, which refreshes the
            // adapter through the binding.
            viewModel.msgs.value = msgs
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private inner class MsgViewHolder(val msgBinding: MsgItemBinding) : RecyclerView.ViewHolder(msgBinding.root)

    private inner class MsgAdapter : RecyclerView.Adapter<MsgViewHolder>() {
        override fun getItemCount(): Int {
            return viewModel.msgs.value?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgViewHolder {
            val msgBinding = MsgItemBinding.inflate(layoutInflater, parent, false)
            // msgBinding.msg is read at click time, so a recycled holder acts on the item it
            // currently shows. Title clicks agree, time clicks refuse, and only messages with an
            // observerId react.
            msgBinding.titleText.setOnClickListener {
                if (msgBinding.msg?.observerId != null) {
                    viewModel.agree(msgBinding.msg!!)
                }
            }
            msgBinding.timeText.setOnClickListener {
                if (msgBinding.msg?.observerId != null) {
                    viewModel.refuse(msgBinding.msg!!)
                }
            }
            return MsgViewHolder(msgBinding)
        }

        override fun onBindViewHolder(holder: MsgViewHolder, position: Int) {
            // Like the event handler, this assumes msgs is non-null whenever the adapter reports
            // items.
            holder.msgBinding.msg = viewModel.msgs.value!![position]
            holder.msgBinding.executePendingBindings()
        }
    }

    companion object {
        /**
         * requireAll = false lets the adapter run with only this attribute set. The data argument
         * is ignored because the adapter reads the ViewModel itself. The safe cast makes this a
         * no-op before the adapter is attached.
         */
        @BindingAdapter("msgs", requireAll = false)
        @JvmStatic
        fun updateAdapter(recyclerView: RecyclerView, data: List<Msg>) {
            (recyclerView.adapter as? MsgAdapter)?.notifyDataSetChanged()
        }
    }
}

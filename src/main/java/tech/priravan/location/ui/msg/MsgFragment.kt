/*
 * Shows the message list. The fragment subscribes to EventBus Msg events and puts each one at the
 * front of viewModel.msgs. Each time it is shown again, it asks the view model to reload location
 * requests. The LiveData list is the only shared state. The inner adapter reads it directly, and
 * the "msgs" binding adapter refreshes the whole list whenever the bound value changes. Agree and
 * refuse buttons on each item forward the bound Msg to the view model.
 */
package tech.priravan.location.ui.msg

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.UiUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.priravan.location.databinding.MainMsgFragmentBinding
import tech.priravan.location.databinding.MsgItemBinding
import tech.priravan.location.entity.Msg
import tech.priravan.location.ui.BaseBindingFragment
import tech.eldetra.location.R

class MsgFragment : BaseBindingFragment<MsgViewModel, MainMsgFragmentBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.main_msg_fragment
    }

    override fun getViewModelClass(): Class<MsgViewModel> {
        return MsgViewModel::class.java
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.statusBar.layoutParams.height = UiUtils.getStatusBarHeight()
        // EventBus throws if a subscriber registers twice, so the check keeps a repeated
        // onActivityCreated call from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = MsgAdapter()
    }

    override fun onDestroy() {
        // Registration lasts until onDestroy, not onDestroyView, so events still reach the view
        // model's list while the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This fires only when the fragment is shown or hidden, so reloads follow a change in
     * visibility.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            viewModel.loadLocationRequests()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: Msg) {
        // 类型为10、7、6的消息不在消息列表展示
        if (msg.msgType == "10" || msg.msgType == "7" || msg.msgType == "6") {
            return
        }
        val mutableList = viewModel.msgs.value!!
        // For type "1" messages, any entry that Msg.equals matches is removed before the new one
        // is added, so a repeated request shows once, at the top; other types are prepended even
        // when duplicated.
        if (msg.msgType == "1") {
            if (mutableList.contains(msg)) {
                mutableList.remove(msg)
            }
        }
        mutableList.add(0, msg)
        // Setting the same list instance still dispatches to observers, and that is what triggers
        // updateAdapter and the refresh.
        viewModel.msgs.value = mutableList
    }

    private inner class MsgAdapter : RecyclerView.Adapter<MsgViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MsgViewHolder {
            val binding = MsgItemBinding.inflate(layoutInflater, parent, false)
            binding.btnAgree.setOnClickListener {
                // Clicks do nothing for messages without an observerId, since both request calls
                // send it as tutelageId.
                if (binding.msg?.observerId != null) {
                    viewModel.agreeLocationRequest(binding.msg!!)
                }
            }
            binding.btnRefuse.setOnClickListener {
                if (binding.msg?.observerId != null) {
                    viewModel.refuseLocationRequest(binding.msg!!)
                }
            }
            return MsgViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MsgViewHolder, position: Int) {
            // Positions index straight into the live list; the count and contents stay in step
            // only because every change ends in the full notifyDataSetChanged in updateAdapter.
            holder.msgBinding.msg = viewModel.msgs.value!![position]
            holder.msgBinding.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return viewModel.msgs.value?.size ?: 0
        }
    }

    private class MsgViewHolder(val msgBinding: MsgItemBinding) :
            RecyclerView.ViewHolder(msgBinding.root)

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["msgs"], requireAll = false)
        fun updateAdapter(recyclerView: RecyclerView, data: List<Msg>) {
            val adapter = recyclerView.adapter
            if (adapter is MsgAdapter) {
                adapter.notifyDataSetChanged()
            }
        }
    }
}

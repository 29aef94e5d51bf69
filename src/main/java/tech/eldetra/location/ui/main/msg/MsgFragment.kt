/*
 * Shows the user's unread messages in a list and turns taps on each row into view-model calls. The
 * fragment asks MsgViewModel to reload whenever it is shown again or resumes, and redraws every
 * row each time the messages LiveData changes. MsgAdapter reads rows straight from that LiveData,
 * picks one of three row layouts from the message type, and fills each row from JSON text stored
 * in the message's extras. Accept, reject and mark-as-read taps go back to the view model, which
 * drops a message once the server marks it read. Location and call taps start other activities.
 */
package tech.eldetra.location.ui.main.msg

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.commons.util.ToastUtil
import java.text.SimpleDateFormat
import java.util.Locale
import galbedex.lib.entity.Msg
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.AppUtils
import org.json.JSONObject
import tech.eldetra.location.R
import tech.eldetra.location.databinding.AddFriendReqMsgBinding
import tech.eldetra.location.databinding.FriendHelpMsgBinding
import tech.eldetra.location.databinding.MsgFragmentBinding
import tech.eldetra.location.databinding.NormalMsgBinding
import tech.eldetra.location.ui.main.location.ViewLocationActivity
import tech.eldetra.location.utils.ActivityNavigator

class MsgFragment : BaseBindingFragment<MsgViewModel, MsgFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.msg_fragment
    }

    override fun getViewModelClass(): Class<MsgViewModel> {
        return MsgViewModel::class.java
    }

    /**
     * Reloads each time the fragment becomes visible after being hidden, as with show/hide
     * fragment switching; the view model ignores the call while another request is pending.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.loadUnreadMessages()
        }
    }

    override fun onResume() {
        super.onResume()
        // onHiddenChanged is not called on resume, so resume goes through the same reload path and
        // a fragment that resumes while visible reloads too.
        onHiddenChanged(false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = MsgAdapter()
        // Any new list, including the one markReadAndRemove builds after a removal, redraws every
        // row, since the adapter has no item ids or diffing.
        viewModel.messages.observe(viewLifecycleOwner) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Keeps no copy of the data: count, view types and items are read from viewModel.messages on
     * every call, so that LiveData value is the only source for the rows.
     */
    private inner class MsgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            // Before the first load completes the value is null and the list shows no rows.
            return viewModel.messages.value?.size ?: 0
        }

        override fun getItemViewType(position: Int): Int {
            // The message type is used as the view type, so onCreateViewHolder receives it
            // unchanged.
            return viewModel.messages.value!![position].type
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Types 1 and 4 have their own layouts; every other type, in practice 3 and 8 after
            // the view model's filter, shares the plain layout.
            return when (viewType) {
                1 -> {
                    val binding = AddFriendReqMsgBinding.inflate(layoutInflater, parent, false)
                    AddFriendReqHolder(binding)
                }
                4 -> {
                    val binding = FriendHelpMsgBinding.inflate(layoutInflater, parent, false)
                    FriendHelpHolder(binding)
                }
                else -> {
                    val binding = NormalMsgBinding.inflate(layoutInflater, parent, false)
                    NormalMsgHolder(binding)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = viewModel.messages.value!![position]
            // With Locale.ENGLISH the digits and layout of the time text do not depend on the
            // device language.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            val sendTime = sdf.format(item.time)

            if (holder is AddFriendReqHolder) {
                holder.binding.item = item
                // Rows of every shown type require extras to be non-null JSON object text; a null
                // throws here and malformed text makes JSONObject throw.
                val json = JSONObject(item.extras!!)
                val observerNickname = json.optString("observerNickname")
                val observerUsername = json.optString("observerUsername")
                val observerId = json.optString("observerId")
                // With nickname "nick" and username "user" the label reads "nick(user)"; an empty
                // or missing nickname leaves just the username. The other row types build their
                // labels the same way.
                holder.binding.tvName.text = if (observerNickname.isNotEmpty()) "$observerNickname($observerUsername)" else observerUsername
                holder.binding.tvTime.text = sendTime
                // Listeners are set again on every bind so a recycled row acts on the message it
                // now shows, not the one it showed before.
                holder.binding.tvAgree.setOnClickListener {
                    acceptLocationRequest(observerId, item, it)
                }

                holder.binding.tvRefuse.setOnClickListener {
                    rejectLocationRequest(observerId, item, it)
                }

                holder.binding.executePendingBindings()
            } else if (holder is FriendHelpHolder) {
                holder.binding.item = item
                val json = JSONObject(item.extras!!)
                val nickname = json.optString("nickname")
                val username = json.optString("username")
                // optDouble gives NaN when the key is missing or not numeric, and the checks below
                // and openLocation treat NaN as no position.
                val lat = json.optDouble("lat")
                val lng = json.optDouble("lng")
                val addr = json.optString("addr")
                // The address line appears only when both coordinates are numbers and addr is
                // non-empty; for example lat 31.2 with no lng hides it even when addr is set.
                if (!lat.isNaN() && !lng.isNaN()) {
                    if (addr.isNotEmpty()) {
                        holder.binding.addressLayout.visibility = View.VISIBLE
                        holder.binding.addressText.text = addr
                    } else {
                        holder.binding.addressLayout.visibility = View.GONE
                    }
                } else {
                    holder.binding.addressLayout.visibility = View.GONE
                }
                holder.binding.timeText.text = sendTime
                holder.binding.viewLocationText.setOnClickListener {
                    openLocation(lat, lng, it)
                }
                holder.binding.nameText.text = if (nickname.isNotEmpty()) "$nickname($username)" else username
                // The row disappears only after the server confirms the read mark; see
                // markReadAndRemove.
                holder.binding.markAsReadText.setOnClickListener {
                    removeMessage(item, it)
                }
                holder.binding.callText.setOnClickListener {
                    // The username is what gets dialed as the phone number.
                    dialPhone(username, it)
                }
                holder.binding.executePendingBindings()
            } else if (holder is NormalMsgHolder) {
                holder.binding.item = item
                val json = JSONObject(item.extras!!)
                // Only types 3 and 8 get a title and name set here; any other type reaching this
                // holder keeps what the layout binding shows.
                when (item.type) {
                    3 -> {
                        holder.binding.tvTitle.text = "好友添加请求被拒绝"
                        val nickname = json.optString("observedNickname")
                        val username = json.optString("observedUsername")
                        holder.binding.tvName.text = if (nickname.isNotEmpty()) "$nickname($username)" else username
                    }
                    8 -> {
                        holder.binding.tvTitle.text = "好友关系解除"
                        val nickname = json.optString("nickname")
                        val username = json.optString("username")
                        holder.binding.tvName.text = if (nickname.isNotEmpty()) "$nickname($username)" else username
                    }
                }
                holder.binding.tvTime.text = sendTime
                holder.binding.tvMarkAsRead.setOnClickListener {
                    removeNormalMessage(item, it)
                }
                holder.binding.executePendingBindings()
            }
        }

        private fun acceptLocationRequest(observerId: String, message:Msg, view: View) {
            // The message id is passed so that a successful reply also marks the message read and
            // removes it from the list.
            viewModel.replyLocationRequest2(observerId, true, message.id)
        }

        private fun rejectLocationRequest(observerId: String, message:Msg, view: View) {
            viewModel.replyLocationRequest2(observerId, false, message.id)
        }

        private fun openLocation(lat: Double, lng: Double, view: View) {
            // A friend without uploaded coordinates arrives here with NaN, and a toast is shown
            // instead of opening the location screen.
            if (!lat.isNaN() && !lng.isNaN()) {
                val intent = Intent(requireContext(), ViewLocationActivity::class.java)
                intent.putExtra("latitude", lat)
                intent.putExtra("longitude", lng)
                ActivityNavigator.start(requireContext(), intent)
            } else {
                ToastUtil.show("好友未上传定位")
            }
        }

        private fun removeMessage(message: Msg, view: View) {
            viewModel.markReadAndRemove(message.id)
        }

        private fun dialPhone(username: String, view: View) {
            // Only a username that AppUtils.isPhoneNumRight accepts is dialed; ACTION_DIAL opens
            // the dialer with the number filled in and does not place the call.
            if (AppUtils.isPhoneNumRight(username)) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$username"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                ToastUtil.show("好友联系电话未知")
            }
        }

        private fun removeNormalMessage(message: Msg, view: View) {
            viewModel.markReadAndRemove(message.id)
        }
    }

    /**
     * Each holder only keeps its binding, so onBindViewHolder picks the row's views by checking
     * the holder type.
     */
    private class NormalMsgHolder(itemBinding: NormalMsgBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val binding = itemBinding
    }

    private class AddFriendReqHolder(itemBinding: AddFriendReqMsgBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    private class FriendHelpHolder(itemBinding: FriendHelpMsgBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }
}

/*
 * Shows the user's own entry and their friends in a list, each with a last known place and time,
 * and opens a path screen or a remove-friend dialog from a row. The adapter reads the view model's
 * friends LiveData and redraws all rows when that data changes, when a location event arrives on
 * the bus, or when the fragment is shown again. onViewCreated must run first, because it sets the
 * host activity, registers on the bus and installs the adapter. Half a second later a native ad
 * may be loaded into a container whose height is capped at half the screen.
 */
package tech.eldetra.location.ui.main.location

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.commons.util.ScreenUtils
import com.github.router.ad.NativeAd
import java.text.SimpleDateFormat
import java.util.Locale
import galbedex.lib.entity.Friend
import galbedex.lib.helper.AdHelper
import galbedex.lib.ui.BaseBindingFragment
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.databinding.LocationFragmentBinding
import tech.eldetra.location.databinding.LocationItemBinding
import tech.eldetra.location.entity.MapLocation
import tech.eldetra.location.ui.add.AddFriendActivity
import tech.eldetra.location.ui.main.MainActivity
import tech.eldetra.location.utils.ActivityNavigator
import tech.eldetra.location.utils.AppConfig

class LocationFragment : BaseBindingFragment<LocationViewModel, LocationFragmentBinding>() {

    /**
     * Set in onViewCreated by casting the host activity, so onHiddenChanged and onResume depend on
     * that having run.
     */
    private lateinit var mainActivity: MainActivity
    /**
     * Kept from the load callback so onCached can show through it and onDestroy can release it.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Runs the delayed ad check on the main thread; onDestroy drops every pending callback.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Inner, so it reads the fragment's viewModel and layoutInflater directly; the item count is 0
     * while the friends list is null.
     */
    private inner class FriendAdapter : RecyclerView.Adapter<ItemViewHolder>() {

        override fun getItemCount(): Int {
            return viewModel.friends.value?.size ?: 0
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val friend = viewModel.friends.value!![position]
            holder.binding.item = friend
            // The row whose id matches the signed-in user is the user themself, and its place
            // comes from the location service's current fix rather than from the friend record.
            if (friend.userId == AppUtils.getUserId()) {
                holder.binding.nickName.text = "我自己"
                holder.binding.thumb.setImageResource(R.drawable.head)
                val address = AppConfig.locationService?.currentLocation
                if (address == null) {
                    holder.binding.time.text = ""
                    holder.binding.address.text = "暂未获取到位置信息"
                } else {
                    // Month and day are unpadded, while hours and minutes are two digits.
                    holder.binding.time.text =
                            SimpleDateFormat("yyyy-M-d HH:mm", Locale.ENGLISH).format(address.time)
                    holder.binding.address.text = address.address
                }
            } else {
                // A friend with a nickname shows as nickname(username), otherwise as the username
                // alone.
                holder.binding.nickName.text =
                        if (friend.nickname.isNullOrEmpty()) friend.username else "${friend.nickname}(${friend.username})"
                holder.binding.thumb.setImageResource(R.drawable.ic_f_head)
                // A missing latitude counts as no location at all, even if other location fields
                // are set.
                if (friend.location?.lat == null) {
                    holder.binding.time.text = ""
                    holder.binding.address.text = "暂未获取到位置信息"
                } else {
                    holder.binding.time.text =
                            SimpleDateFormat("yyyy-M-d HH:mm", Locale.ENGLISH).format(
                                    friend.location!!.time
                            )
                    holder.binding.address.text = friend.location!!.address
                }
            }
            // Applies the new binding values at once, so the row is laid out with its data before
            // it is drawn.
            holder.binding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemBinding = LocationItemBinding.inflate(layoutInflater, parent, false)
            // Listeners are attached once per holder and read itemBinding.item at click time, so a
            // recycled row acts on the friend it was last bound to; the row opens the path screen
            // with showPath false and the find button with true.
            itemBinding.root.setOnClickListener {
                startPathActivity(false, itemBinding.item!!)
            }
            itemBinding.find.setOnClickListener {
                startPathActivity(true, itemBinding.item!!)
            }
            // On the user's own row nothing is shown, but returning true still consumes the long
            // press.
            itemBinding.root.setOnLongClickListener {
                val friend = itemBinding.item!!
                if (friend.userId != AppUtils.getUserId()) {
                    val friendName = if (friend.nickname.isNullOrEmpty()) friend.username
                    else "${friend.nickname}(${friend.username})"
                    AlertDialog.Builder(this@LocationFragment.requireActivity()).setTitle("警告")
                            .setMessage("确定解除与“${friendName}”的好友关系吗？")
                            .setPositiveButton("确定") { _, _ ->
                                viewModel.deleteFriend2(friend.id!!)
                            }
                            .setNegativeButton("取消", null).show()
                }
                true
            }
            return ItemViewHolder(itemBinding)
        }

        private fun startPathActivity(showPath: Boolean, friend: Friend) {
            val intent =
                    Intent(this@LocationFragment.requireContext(), LocationPathActivity::class.java)
            // The friend travels as a Gson JSON string, next to the show_path flag.
            intent.putExtra("friend", MyApplication.gson.toJson(friend))
            intent.putExtra("show_path", showPath)
            ActivityNavigator.navigate(this@LocationFragment.requireContext(), intent)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only a transition to visible reloads friends, and the service is refreshed only while
        // the activity reports it as enabled.
        if (!hidden) {
            viewModel.loadFriends()
            if (mainActivity.serviceEnabled) {
                mainActivity.getLocationService()?.refreshState()
            }
        }
    }

    /**
     * EventBus calls this on the main thread for each posted MapLocation; the value is unused, and
     * redrawing every row lets the user's own row read the service's new current location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onLocationChange(location: MapLocation) {
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Copies the activity's service flag into the view model on every resume, for the bound
        // layout.
        viewModel.enabled.value = mainActivity.serviceEnabled
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        mainActivity = activity as MainActivity
        // Guards against a second registration when the view is recreated, since unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = FriendAdapter()
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.friends.observe(viewLifecycleOwner, {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        })
        binding.addBtn.setOnClickListener {
            ActivityNavigator.navigate(requireContext(), Intent(requireContext(), AddFriendActivity::class.java))
        }
        binding.open.setOnClickListener {
            mainActivity.requestPermission()
        }
        viewModel.loadFriends()
        // The check runs 500 ms after view creation; a 1080 by 2340 screen gives about 2.17 and
        // qualifies.
        handler.postDelayed({
            // Only on screens taller than 16:9
            if (AppConfig.isMobileAreaHideAd && ScreenUtils.getScreenHeight().toFloat() / ScreenUtils.getScreenWidth() > 1.7777778f) {
                loadNativeAd()
            }
        }, 500L)
    }

    /**
     * Holds the row binding so onBindViewHolder and the click listeners can reach its views.
     */
    private class ItemViewHolder(val binding: LocationItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun getLayoutId(): Int {
        return R.layout.location_fragment
    }

    override fun getViewModelClass(): Class<LocationViewModel> {
        return LocationViewModel::class.java
    }

    private fun loadNativeAd() {
        // The ad width is the screen width less 8 dp; the remaining arguments are passed through
        // as given.
        AdHelper.loadAndShowNativeAd(requireActivity(),
                ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(8f), false, 1, 5000, {
                    nativeAd = it.ad
                }, object : NativeAd.Listener {
                    override fun onCached(ad: NativeAd.Ad) {
                        // The container is made visible before the cached ad is shown into it.
                        binding.adContainer.visibility = View.VISIBLE
                        nativeAd?.show(binding.adContainer, ad)
                    }

                    override fun onClicked(adView: View) {
                        // Click, close and failure each clear and hide the container in the same
                        // way.
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                    }

                    override fun onClosed(adView: View) {
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                    }

                    override fun onFail() {
                        binding.adContainer.removeAllViews()
                        binding.adContainer.visibility = View.GONE
                    }

                    override fun onShow(adView: View) {
                        // After another 500 ms the container is measured without limits; if its
                        // natural height exceeds half the screen, the layout height is fixed at
                        // that half, for example 1200 px on a 2400 px screen.
                        binding.adContainer.postDelayed({
                            binding.adContainer.measure(
                                    View.MeasureSpec.UNSPECIFIED,
                                    View.MeasureSpec.UNSPECIFIED
                            )
                            var measuredHeight = binding.adContainer.measuredHeight
                            if (measuredHeight > ScreenUtils.getScreenHeight() * 0.5) {
                                measuredHeight = (ScreenUtils.getScreenHeight() * 0.5).toInt()
                                val layoutParams = binding.adContainer.layoutParams
                                layoutParams.height = measuredHeight
                                binding.adContainer.layoutParams = layoutParams
                            }
                        }, 500L)
                    }

                    // The loaded list is ignored; display waits for onCached.
                    override fun onLoad(list: List<NativeAd.Ad>) {
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated; pending handler work and the ad are
        // released here as well.
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        nativeAd?.destroy()
    }
}

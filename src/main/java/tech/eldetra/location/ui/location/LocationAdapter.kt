/*
 * Shows the cared-for entries in a RecyclerView, one care_for_item row per entry. refresh replaces
 * the whole list. onBindViewHolder gives each holder its entry, which the click listeners set up
 * once in init read later. Tapping the row or its path button opens the path screen for that
 * entry's user when logged in, and otherwise opens login. updateViews chooses the name, address,
 * visibility and time each row shows, and handles the logged-in user's own entry separately.
 */
package tech.eldetra.location.ui.location

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Locale

import tech.eldetra.location.MyApplication
import tech.eldetra.location.R
import tech.eldetra.location.data.entity.CareForEntry
import tech.eldetra.location.util.AppUtils
import tech.eldetra.location.util.JumpUtils

class LocationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = mutableListOf<CareForEntry>()

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CareForViewHolder) {
            val careForEntry = data[position]
            // Stored because the listeners installed in init stay with the holder across
            // recycling, so they must act on whichever entry is bound now.
            holder.entry = careForEntry
            holder.updateViews(careForEntry)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CareForViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.care_for_item, parent, false))
    }

    /**
     * Copies the items instead of keeping the caller's list, so the caller's later changes appear
     * only after the next refresh. Every row is rebound.
     */
    fun refresh(list: List<CareForEntry>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    class CareForViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvNickname = view.findViewById<TextView>(R.id.tvNickname)
        private val tvLocationTime = view.findViewById<TextView>(R.id.tvLocationTime)
        private val tvLocation = view.findViewById<TextView>(R.id.tvLocation)
        private val layoutLocate = view.findViewById<View>(R.id.layoutLocate)
        private val tvNoLocationYet = view.findViewById<TextView>(R.id.tvNoLocationYet)
        var entry: CareForEntry? = null

        init {
            // Both listeners pass the same arguments except the last flag: false here and true for
            // a tap on the whole row. A null userId or username makes the !! throw, and the
            // nickname falls back to username.
            view.findViewById<View>(R.id.tvPath).setOnClickListener {
                if (AppUtils.isLoggedIn()) {
                    entry?.apply {
                        JumpUtils.goPath(
                            view.context,
                            userId!!,
                            username!!,
                            nickName ?: username!!,
                            currentLocation?.lat,
                            currentLocation?.lng,
                            false,
                        )
                    }
                } else {
                    JumpUtils.goLogin(it.context)
                }
            }
            view.setOnClickListener {
                if (AppUtils.isLoggedIn()) {
                    entry?.apply {
                        JumpUtils.goPath(
                            view.context,
                            userId!!,
                            username!!,
                            nickName ?: username!!,
                            currentLocation?.lat,
                            currentLocation?.lng,
                            true,
                        )
                    }
                } else {
                    JumpUtils.goLogin(it.context)
                }
            }
        }

        fun updateViews(careForEntry: CareForEntry) {
            // With no login data the right side is null, so only an entry with a null userId takes
            // the own-entry branch. Here the address is shown without the VIP check.
            if (careForEntry.userId == AppUtils.getLoginRespData()?.id) {
                tvLocation.text = careForEntry.currentLocation?.address
                tvNickname.setText(R.string.myself)
                // A null or empty address hides the locate controls and shows the placeholder. The
                // time view goes INVISIBLE, not GONE, so it keeps its space.
                if (TextUtils.isEmpty(careForEntry.currentLocation?.address)) {
                    layoutLocate.visibility = View.GONE
                    tvLocationTime.visibility = View.INVISIBLE
                    tvNoLocationYet.visibility = View.VISIBLE
                } else {
                    layoutLocate.visibility = View.VISIBLE
                    tvLocationTime.visibility = View.VISIBLE
                    tvNoLocationYet.visibility = View.GONE
                }
            } else {
                if (TextUtils.isEmpty(careForEntry.currentLocation?.address)) {
                    tvLocation.text = ""
                    tvLocationTime.visibility = View.INVISIBLE
                    layoutLocate.visibility = View.GONE
                    tvNoLocationYet.visibility = View.VISIBLE
                } else {
                    // The full address is shown to a VIP when charging is on, or to anyone when
                    // charging is off and ads can't show. For example, with charging on and no
                    // VIP, the fixed text appears instead.
                    tvLocation.text =
                        if ((AppUtils.isVip() && AppUtils.isCharge()) ||
                            (!AppUtils.isCharge() && !MyApplication.instance.canAdShow())
                        ) {
                            careForEntry.currentLocation?.address
                        } else {
                            "VIP可查看详细地址"
                        }
                    tvLocationTime.visibility = View.VISIBLE
                    layoutLocate.visibility = View.VISIBLE
                    tvNoLocationYet.visibility = View.GONE
                }
                // Only a null nickName falls back to username; an empty nickName is shown as is.
                tvNickname.text = careForEntry.nickName ?: careForEntry.username
            }
            // Runs only when both the location and its time are non-null; otherwise the text is
            // left empty. The format is minute precision on a 24-hour clock.
            tvLocationTime.text = ""
            careForEntry.currentLocation?.time?.apply {
                tvLocationTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(this)
            }
        }

    }

}

/*
 * Shows each care-for entry as one row and labels the logged-in user's own row as themselves.
 * `refresh` replaces the whole backing list and redraws every row. `onBindViewHolder` stores the
 * entry on the holder before binding it. The click listeners are attached once in `init`, so they
 * act on whichever entry the recycled row shows at click time. Binding sets the address text, the
 * timestamp and whether the locate controls or the no-location placeholder are visible, and clicks
 * open the map through `Navigator`.
 */
package tech.priravan.location.ui.location

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import tech.priravan.location.MyApplication
import tech.priravan.location.data.entity.CareForEntry
import tech.priravan.location.i.Navigator
import tech.priravan.location.i.SessionManager
import tech.eldetra.location.R

class LocationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only `refresh` changes this list; `addAll` copies the caller's element references into it,
     * but the entries themselves stay shared objects.
     */
    private val items = ArrayList<CareForEntry>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // `onCreateViewHolder` builds only this holder type, so this check passes for every holder
        // the adapter creates.
        if (holder is CareForViewHolder) {
            val entry = items[position]
            // This must be set before binding because the `init` listeners read `currentEntry`
            // when clicked; without it, a recycled holder would open the entry from an earlier
            // bind.
            holder.currentEntry = entry
            holder.bindEntry(entry)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CareForViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.care_for_item, parent, false))
    }

    /**
     * Contents are replaced wholesale, and `notifyDataSetChanged` rebinds every row without
     * diffing; an empty list clears the view.
     */
    fun refresh(list: List<CareForEntry>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class CareForViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val nicknameView: TextView = view.findViewById(R.id.tvNickname)
        private val timeView: TextView = view.findViewById(R.id.tvLocationTime)
        private val addressView: TextView = view.findViewById(R.id.tvLocation)
        /**
         * This is null until the first bind, and the click listeners do nothing while it is null.
         */
        var currentEntry: CareForEntry? = null
        private val locateLayout: View = view.findViewById(R.id.layoutLocate)
        private val noLocationView: TextView = view.findViewById(R.id.tvNoLocationYet)

        fun bindEntry(careForEntry: CareForEntry) {
            // If there is no login data, the right side is null, so only an entry whose `userId`
            // is also null takes this branch.
            if (careForEntry.userId == SessionManager.AppSettings.getLoginData()?.id) {
                addressView.text = careForEntry.currentLocation?.address
                nicknameView.setText(R.string.myself)
                // A null or empty address hides the locate controls (`GONE`) and the time. The
                // time uses `INVISIBLE`, so it keeps its layout space.
                if (TextUtils.isEmpty(careForEntry.currentLocation?.address)) {
                    locateLayout.visibility = View.GONE
                    timeView.visibility = View.INVISIBLE
                    noLocationView.visibility = View.VISIBLE
                } else {
                    locateLayout.visibility = View.VISIBLE
                    timeView.visibility = View.VISIBLE
                    noLocationView.visibility = View.GONE
                }
            } else {
                // Other users' rows clear the address explicitly when none is known.
                if (TextUtils.isEmpty(careForEntry.currentLocation?.address)) {
                    addressView.text = ""
                    timeView.visibility = View.INVISIBLE
                    locateLayout.visibility = View.GONE
                    noLocationView.visibility = View.VISIBLE
                } else {
                    // The full address is shown to VIP users, or in free mode when ads cannot be shown
                    addressView.text = if ((SessionManager.AppSettings.isVip() && SessionManager.AppSettings.isVipRequired()) ||
                            (!SessionManager.AppSettings.isVipRequired() && !MyApplication.getInstance().canAdShow())) {
                        // Example: if VIP is not required but ads can show, the placeholder text
                        // appears, just as it does for a non-VIP user when VIP is required.
                        careForEntry.currentLocation?.address
                    } else {
                        "VIP可查看详细地址"
                    }
                    timeView.visibility = View.VISIBLE
                    locateLayout.visibility = View.VISIBLE
                    noLocationView.visibility = View.GONE
                }
                // An empty but non-null nickname is still used; only null falls back to the
                // username.
                nicknameView.text = if (careForEntry.nickName != null) careForEntry.nickName else careForEntry.username
            }
            // The time is formatted to the minute with an English locale, independent of the
            // device locale.
            if (careForEntry.currentLocation?.time != null) {
                timeView.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(careForEntry.currentLocation!!.time!!)
            }
        }

        init {
            // Both listeners pass the same fields and differ only in the last flag: false for the
            // path button, true for a tap on the whole row.
            view.findViewById<View>(R.id.tvPath).setOnClickListener {
                currentEntry?.let {
                    Navigator.openMap(view.context, it.userId!!, it.username!!,
                            it.nickName ?: it.username!!, it.currentLocation?.lat, it.currentLocation?.lng, false)
                }
            }
            view.setOnClickListener {
                currentEntry?.let {
                    Navigator.openMap(view.context, it.userId!!, it.username!!,
                            it.nickName ?: it.username!!, it.currentLocation?.lat, it.currentLocation?.lng, true)
                }
            }
        }
    }
}

/*
 * Shows a list of permission entries, each marked with whether the app currently holds that
 * permission and coloured by a PermissionItemAttr. Callers fill the backing list through setData,
 * and onViewCreated wraps that same mutable list in the adapter. Every bind rechecks the
 * permission state, and onResume forces a full rebind, so changes made in system settings show up
 * when the user returns. Colours are applied only when a row's view holder is created, so attr
 * changes after that do not restyle existing rows.
 */
package galbedex.lib.ui.permission

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import galbedex.lib.R
import galbedex.lib.databinding.PermissionFragmentBinding
import galbedex.lib.databinding.PermissionItemBinding
import galbedex.lib.entity.PermissionItem
import galbedex.lib.entity.PermissionItemAttr
import galbedex.lib.ui.BaseSimpleBindingFragment
import galbedex.lib.utils.AppUtils
import galbedex.lib.utils.PermissionUtil

@Keep
class PermissionFragment : BaseSimpleBindingFragment<PermissionFragmentBinding>() {
    /**
     * The adapter shares this list by reference. setData only appends and never clears, so calling
     * it twice duplicates the entries.
     */
    private val list: MutableList<PermissionItem> = ArrayList()
    private var attr: PermissionItemAttr = PermissionItemAttr()

    override val layoutId: Int
        get() = R.layout.permission_fragment

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // A full rebind re-runs hasPermission for every row, so a permission granted on the
        // app-detail screen appears as allowed after returning.
        binding.d.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.d.layoutManager = LinearLayoutManager(requireContext())
        binding.d.adapter = PermissionAdapter(list)
    }

    fun setData(list: List<PermissionItem>) {
        this.list.addAll(list)
    }

    /**
     * This changes only bgColor on the current attr object and keeps its other colours.
     */
    fun setData(bgColor: Int, list: List<PermissionItem>) {
        this.list.addAll(list)
        attr.bgColor = bgColor
    }

    /**
     * This swaps the whole attr object, but it affects only rows whose holders are created
     * afterwards.
     */
    fun setData(attr: PermissionItemAttr, list: List<PermissionItem>) {
        this.attr = attr
        this.list.addAll(list)
    }

    private class PermissionViewHolder(val binding: PermissionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class PermissionAdapter(private val list: List<PermissionItem>) :
        RecyclerView.Adapter<PermissionViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            val binding = PermissionItemBinding.inflate(layoutInflater, parent, false)
            // Every row opens the same app-detail screen whatever its item is, and the clicked
            // view is not used.
            binding.root.setOnClickListener { v: View -> openAppDetail(v) }
            binding.root.setBackgroundColor(attr.bgColor)
            // A null tint means no tint, so any existing colour filter is cleared.
            if (attr.arrowTintColor != null) {
                binding.e.setColorFilter(attr.arrowTintColor!!)
            } else {
                binding.e.clearColorFilter()
            }
            binding.d.setBackgroundColor(attr.dividerColor)
            binding.g.setTextColor(attr.nameColor)
            binding.f.setTextColor(attr.descriptionColor)
            binding.h.setTextColor(attr.stateColor)
            return PermissionViewHolder(binding)
        }

        private fun openAppDetail(view: View) {
            AppUtils.jumpToSysAppDetail(requireContext())
        }

        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            val item = list[position]
            holder.binding.item = item
            // The state is computed fresh from item.name on each bind and is never cached.
            holder.binding.allowed = PermissionUtil.hasPermission(requireContext(), item.name)
            holder.binding.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return list.size
        }
    }
}

/*
 * Builds the urgent-help tab from data already held in the application's netInfo. It shows a list
 * of text banners that open a detail URL, a list of recommended apps that open in an app store,
 * and an entry card whose action depends on login, VIP and sharing state. Each non-empty list
 * makes its section visible and gets its own adapter with a vertical LinearLayoutManager. A
 * recommended app first tries an installed store that matches the device ROM, then any installed
 * store named in its markets string, then its detail URL.
 */
package tech.priravan.location.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.wandersnail.commons.util.RomUtils
import cn.wandersnail.commons.util.SystemUtils
import cn.wandersnail.commons.util.UiUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import tech.priravan.location.MyApplication
import tech.priravan.location.data.entity.RecommendApp
import tech.priravan.location.data.entity.TextBanner
import tech.priravan.location.databinding.MainUrgentFragmentBinding
import tech.priravan.location.ad.AdHelper
import tech.priravan.location.util.Navigator
import tech.priravan.location.util.SessionManager
import tech.priravan.location.ui.BaseBindingFragment
import tech.eldetra.location.R

class UrgentFragment : BaseBindingFragment<UrgentViewModel, MainUrgentFragmentBinding>() {

    override fun getLayoutId() = R.layout.main_urgent_fragment

    override fun getViewModelClass() = UrgentViewModel::class.java


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        // Sizes the spacer view to the status bar height so the content below starts under it.
        binding.statusBar.layoutParams.height = UiUtils.getStatusBarHeight()
        val textBanners = MyApplication.instance.netInfo.textBanners
        // Visibility is only ever set to VISIBLE here, so a null or empty list leaves the section
        // in whatever state the layout defines.
        if (!textBanners.isNullOrEmpty()) {
            binding.layoutGoodThings.visibility = View.VISIBLE
            val list = mutableListOf<ListItem>()
            textBanners.forEach {
                // A null title becomes empty text. The banner itself is kept as the payload for
                // the click handler.
                list.add(ListItem(it.iconUrl, it.title ?: "", it))
            }
            val adapter = UrgentItemAdapter(list)
            binding.goodThingsRecyclerView.adapter = adapter
            binding.goodThingsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // position indexes the same list handed to the adapter, so this cast matches
                    // the object stored above.
                    val banner = list[position].payload as TextBanner
                    // Any exception from parsing or starting the view intent is swallowed, so a
                    // bad link makes the tap do nothing.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.detailUrl)))
                    } catch (ignored: Exception) {

                    }
                }
            })
        }

        val apps = MyApplication.instance.netInfo.recommendApps
        if (!apps.isNullOrEmpty()) {
            binding.layoutApps.visibility = View.VISIBLE
            val list = mutableListOf<ListItem>()
            apps.forEach {
                // Apps are labelled by descriptionCn, with null shown as empty text.
                list.add(ListItem(it.iconUrl, it.descriptionCn ?: "", it))
            }
            val adapter = UrgentItemAdapter(list)
            binding.appRecyclerView.adapter = adapter
            binding.appRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    val app = list[position].payload as RecommendApp
                    launchRecommendedApp(requireContext(), app)
                }
            })
        }
        binding.layoutFirst.setOnClickListener {
            if (SessionManager.AppSettings.isLoggedIn()) {
                // Logged-in users who are VIP or currently sharing see VipDialog. Other logged-in
                // users go to the coupons screen.
                if (SessionManager.AppSettings.isVip() || MyApplication.instance.isSharing()) {
                    VipDialog(requireActivity()).show()
                } else {
                    Navigator.openCoupons(requireContext())
                }
            } else {
                // Logged-out users go through the "for_help" ad call, which is handed a Runnable
                // that shows VipDialog.
                AdHelper.showAd(requireActivity(), "for_help", 0L, Runnable {
                    VipDialog(requireActivity()).show()
                })
            }
        }
    }

    private fun launchRecommendedApp(context: Context, app: RecommendApp) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Markets are matched by substring. A null value becomes empty and matches nothing, so
            // both stages yield null and the detail-URL fallback runs.
            val markets = app.markets ?: ""
            // First stage: prefer the store that belongs to the device's own ROM. It is used only
            // if markets names it and it is installed; otherwise the result is null.
            val pkgName = if (RomUtils.isEMUI() && markets.contains("huawei")) {
                if (SystemUtils.isAppInstalled(context, "com.huawei.appmarket")) {
                    "com.huawei.appmarket"
                } else null
            } else if (RomUtils.isMIUI() && markets.contains("xiaomi")) {
                if (SystemUtils.isAppInstalled(context, "com.xiaomi.market")) {
                    "com.xiaomi.market"
                } else null
            } else if (RomUtils.isVivoOS() && markets.contains("vivo")) {
                if (SystemUtils.isAppInstalled(context, "com.bbk.appstore")) {
                    "com.bbk.appstore"
                } else null
            } else if (RomUtils.isOppoOS() && markets.contains("oppo")) {
                if (SystemUtils.isAppInstalled(context, "com.oppo.market")) {
                    "com.oppo.market"
                } else null
            } else null
            // Second stage: collect every store named in markets in this fixed order and take the
            // first installed one. Example: if markets names two stores and only the second in
            // this order is installed, that second package is chosen.
            val realPkgName = pkgName ?: run {
                val list = mutableListOf<String>()
                if (markets.contains("huawei")) list.add("com.huawei.appmarket")
                if (markets.contains("xiaomi")) list.add("com.xiaomi.market")
                if (markets.contains("vivo")) list.add("com.bbk.appstore")
                if (markets.contains("oppo")) list.add("com.oppo.market")
                if (markets.contains("tencent")) list.add("com.tencent.android.qqdownloader")
                if (markets.contains("baidu")) list.add("com.baidu.appsearch")
                if (markets.contains("wandoujia")) list.add("com.wandoujia.phoenix2")
                if (markets.contains("pp")) list.add("com.pp.assistant")
                list.firstOrNull { SystemUtils.isAppInstalled(context, it) }
            }
            intent.data = Uri.parse("market://details?id=${app.packageName}")
            // Installation is checked again before targeting the store. With no package, the
            // explicit throw sends control to the fallback in the catch.
            if (realPkgName != null && SystemUtils.isAppInstalled(context, realPkgName)) {
                intent.setPackage(realPkgName)
                context.startActivity(intent)
            } else {
                throw Exception()
            }
        } catch (e: Exception) {
            // Fallback opens the web detail page. A null or unhandled URL throws, and that
            // exception is ignored.
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(app.detailUrl)
                context.startActivity(intent)
            } catch (ignored: Exception) {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Shared by both lists. It sets each row's text and loads its icon with Glide into the
     * recommand_item layout.
     */
    private class UrgentItemAdapter(list: MutableList<ListItem>?) :
        BaseQuickAdapter<ListItem, BaseViewHolder>(R.layout.recommand_item, list) {

        override fun convert(helper: BaseViewHolder, item: ListItem) {
            helper.setText(R.id.tvTitle, item.text)
            val imageView = helper.getView<ImageView>(R.id.ivIcon)
            Glide.with(imageView.context).load(item.iconUrl).into(imageView)
        }
    }

    /**
     * payload keeps the source TextBanner or RecommendApp, so click handlers can cast it back by
     * position.
     */
    private class ListItem(val iconUrl: String?, val text: String, var payload: Any)
}

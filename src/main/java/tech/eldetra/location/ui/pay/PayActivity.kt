/*
 * Payment screen on top of the library's AbstractPayActivity: it lists purchasable goods from
 * PayViewModel in a three-column grid, lets the user pick one, and places an order when pay is
 * tapped. The view model owns the goods LiveData, and the adapter reads its current value directly
 * for each count and bind. Selection is written into the items' checked flags before the whole
 * grid is redrawn. Outcomes arrive through base-class callbacks: onPayRequested returns RESULT_OK
 * and closes, while onQueryRequested blocks with a dialog that offers logout. Loading feedback
 * goes to a lazily built dialog.
 */
package tech.eldetra.location.ui.pay

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.dormedor.pay.AbstractPayActivity

import tech.eldetra.location.ui.common.dialog.LoadingDialog as LoadDialog

import galbedex.lib.utils.AppUtils

import org.greenrobot.eventbus.EventBus

import tech.eldetra.location.R
import tech.eldetra.location.databinding.GoodsItemBinding
import tech.eldetra.location.databinding.PayActivityBinding
import tech.eldetra.location.utils.ActivityNavigator

/**
 * 支付页面
 * 展示可购买商品列表，支持单选
 */
class PayActivity : AbstractPayActivity<PayViewModel, PayActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.pay_activity
    override fun getViewModelClass(): Class<PayViewModel> = PayViewModel::class.java
    override fun getWebView(): WebView = binding.webView
    override fun shouldAutoPay(): Boolean = true

    /**
     * Built on the first showLoading or hideLoading call.
     */
    private val loadDialog by lazy {
        LoadDialog(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = GoodsAdapter()

        // 监听商品列表数据变化，刷新RecyclerView
        viewModel.getGoodsList().observe(this) {
            // Any change redraws every cell, because the adapter keeps no copy of the list and
            // cannot diff.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        // 点击支付按钮
        binding.btnPay.setOnClickListener {
            viewModel.placeOrderByAppGoods(this)
        }

        // 点击查看用户协议
        binding.ivHelp.setOnClickListener {
            ActivityNavigator.openWebPage(
                this,
                AppUtils.getAgreementUrl(),
                "用户协议"
            )
        }
    }

    override fun onPayRequested() {
        // Reports success to the caller before the page closes.
        setResult(RESULT_OK)
        finish()
    }

    override fun onQueryRequested() {
        AlertDialog.Builder(this)
            .setMessage("支付结果查询失败，请重新登录查看结果，请勿重复支付。")
            .setPositiveButton("退出登录") { _, _ ->
                ActivityNavigator.logout(this)
                finish()
                // Posts a plain String on the default bus, so subscribers match this exact value
                // to close the main screen as well.
                EventBus.getDefault().post("tech.eldetra.location.ACTION_ON_FINISH_MAIN_ACTIVITY")
            }
            .setNegativeButton("取消") { _, _ ->
                onBackPressed()
            }
            .setCancelable(false)
            .show()
    }

    override fun showLoading(message: String) {
        loadDialog.setMessage(message)
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.dismiss()
    }

    override fun initViews() {
        // Exposes the view model to the layout's data-binding expressions.
        binding.setViewModel(viewModel)
    }

    override fun useLightMode(): Boolean = false

    /**
     * 商品列表适配器
     */
    private inner class GoodsAdapter : RecyclerView.Adapter<GoodsViewHolder>() {

        @SuppressLint("NotifyDataSetChanged")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val itemBinding =
                GoodsItemBinding.inflate(layoutInflater, parent, false)
            // Attached once per holder but reads itemBinding.goods at click time, so it acts on
            // whichever item was last bound to that holder.
            itemBinding.root.setOnClickListener {
                // 更新所有商品的选中状态：将当前项设为选中，其余取消
                val list = viewModel.getGoodsList().value
                // Single choice, for example ids 1, 2, 3 with id 2 clicked give checked false,
                // true, false. If the list is null nothing changes, but the grid still redraws.
                list?.forEach { appGoods ->
                    appGoods.checked = (appGoods.id == itemBinding.goods!!.id)
                }
                notifyDataSetChanged()
            }
            return GoodsViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            // getItemCount returns 0 for a null list, so binds only happen once the value is set.
            val goods = viewModel.getGoodsList().value!![position]
            holder.binding.setGoods(goods)
            // 为原价添加删除线
            holder.binding.tvOriginalPrice.paint.flags =
                holder.binding.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        override fun getItemCount(): Int {
            val list = viewModel.getGoodsList().value
            return list?.size ?: 0
        }
    }

    private inner class GoodsViewHolder(val binding: GoodsItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

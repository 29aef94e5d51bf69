/*
 * Membership purchase screen that shows goods in a horizontal list, lets the user pick one item
 * and a payment method, and drives ordering and payment through SelectVipViewModel. The view
 * model's LiveData fields hold the state, and this activity observes them: loading shows or hides
 * a dialog, orderCreateSuccess passes the order to Alipay or WeChat Pay by payMethod, paySuccess
 * closes the screen, and payResultQueryFail warns before closing. The adapter reads goods straight
 * from the view model, and the goods binding adapter refreshes it when data binding pushes a new
 * list.
 */
package tech.eldetra.location.ui.vip

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import com.alipay.sdk.app.EnvUtils
import tech.eldetra.location.R
import tech.eldetra.location.data.entity.Goods
import tech.eldetra.location.data.entity.OrderData
import tech.eldetra.location.databinding.SelectVipActivityBinding
import tech.eldetra.location.databinding.VipGoodsItemBinding
import tech.eldetra.location.entity.EventObserver
import tech.eldetra.location.ui.BaseBindingActivity
import tech.eldetra.location.ui.common.dialog.LoadingDialog
import tech.eldetra.location.util.AppUtils

class SelectVipActivity : BaseBindingActivity<SelectVipViewModel, SelectVipActivityBinding>() {
    private val loadDialog by lazy {
        LoadingDialog(this)
    }

    override fun getViewModelClass(): Class<SelectVipViewModel>
        = SelectVipViewModel::class.java
    override fun getLayoutId(): Int
        = R.layout.select_vip_activity

    override fun useFullScreenMode(): Boolean {
        return true
    }

    override fun useLightMode(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.vipList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.vipList.adapter = GoodsAdapter()
        viewModel.goods.observe(this) {
            // The restore button is hidden while the goods list is empty.
            binding.restoreButton.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        // Default method index mirrors the payMethod branch below, where 0 goes to Alipay and 1 to
        // WeChat; if neither is supported checkedType is left untouched.
        if (AppUtils.supportAlipay()) {
            viewModel.checkedType.value = 0
        } else if (AppUtils.supportWechatPay()) {
            viewModel.checkedType.value = 1
        }
        viewModel.loading.observe(this) {
            if (it) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        }
        viewModel.orderCreateSuccess.observe(this, EventObserver<OrderData> { data ->
            if (!TextUtils.isEmpty(data.paymentBody) && !TextUtils.isEmpty(data.orderId)) {
                when (data.payMethod) {
                    0 -> {
                        viewModel.payWithAli(this, data.orderId!!, data.paymentBody!!)
                    }
                    1 -> {
                        viewModel.payWithWechat(this, data.orderId!!, data.paymentBody!!)
                    }
                    else -> {
                        ToastUtils.showShort(R.string.order_create_fail_try_later)
                    }
                }
            } else {
                ToastUtils.showShort(R.string.order_create_fail_try_later)
            }
        })
        viewModel.paySuccess.observe(this, EventObserver {
            finish()
        })
        viewModel.payResultQueryFail.observe(this, EventObserver {
            // The dialog cannot be cancelled, so OK, which closes the screen, is the only way out.
            DefaultAlertDialog(this).setMessage("支付结果查询失败，点击确定后退出支付，请查看会员状态是否变化。如果没有变化，请重新登录。重新登录后仍没有变化，请联系客服。").setPositiveButton(
                R.string.ok
            ) {
                finish()
            }.setCancelable(false).show()
        })
        // The environment is switched only when debugMode is true; otherwise sandbox changes are
        // ignored.
        viewModel.sandbox.observe(this) { isSandbox ->
            if (viewModel.debugMode.value == true) {
                // 切换支付宝环境
                EnvUtils.setEnv(if (isSandbox) EnvUtils.EnvEnum.SANDBOX else EnvUtils.EnvEnum.ONLINE)
            }
        }
        binding.backImage.setOnClickListener { finish() }
        viewModel.loadGoods()
        // 优先使用支付宝，未安装支付宝且支持微信支付时使用微信支付
        if (!AppUtils.supportAlipay() && AppUtils.supportWechatPay() || AppUtils.supportAlipay() && !AppUtils.isAlipayInstalled(
                this
            ) && AppUtils.supportWechatPay()
        ) {
            // Example: Alipay supported but not installed and WeChat supported makes the second
            // clause true, so WeChat is shown and selected, overriding the checkedType of 0 set
            // earlier.
            viewModel.supportWXPay.value = true
            viewModel.checkedType.value = 1
        } else if (AppUtils.supportAlipay()) {
            viewModel.supportAlipay.value = true
        }
    }

    private inner class GoodsAdapter : RecyclerView.Adapter<GoodsViewHolder>() {

        override fun getItemCount(): Int {
            // Reports no rows while goods is still null.
            return viewModel.goods.value?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val binding = VipGoodsItemBinding.inflate(layoutInflater, parent, false)
            // Marks only the goods whose id matches this row's bound item as checked, then redraws
            // every row so the previous selection clears.
            binding.root.setOnClickListener {
                viewModel.goods.value?.forEach {
                    it.checked = it.id == binding.goods!!.id
                }
                notifyDataSetChanged()
            }
            return GoodsViewHolder(binding)
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            // Every row gets 10dp left padding and the last row also gets 10dp right, so the list
            // ends with the same gap; with 3 goods, positions 0 and 1 get left only and position 2
            // gets both.
            if (position != (viewModel.goods.value?.size ?: 0) - 1) {
                holder.itemView.setPadding(UiUtils.dp2px(10f), 0, 0, 0)
            } else {
                holder.itemView.setPadding(
                    UiUtils.dp2px(10f),
                    0,
                    UiUtils.dp2px(10f),
                    0
                )
            }
            // 将textView中的内容加上删除线
            holder.goodsBinding.originalPriceText.paint.flags = holder.goodsBinding.originalPriceText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            // getItemCount returns 0 while goods is null, so this is only reached once a list
            // exists.
            holder.goodsBinding.goods = viewModel.goods.value!![position]
            // Applies the new goods now instead of on the next frame, so a recycled row never
            // shows its old item.
            holder.goodsBinding.executePendingBindings()
        }

    }

    private inner class GoodsViewHolder(val goodsBinding: VipGoodsItemBinding) :
        RecyclerView.ViewHolder(goodsBinding.root)

    companion object {
        /**
         * Called by data binding for a RecyclerView with a goods attribute; the adapter reads the
         * list from the view model itself, so this only triggers a full refresh.
         */
        @BindingAdapter(requireAll = false, value = ["goods"])
        @JvmStatic
        fun updateAdapter(recyclerView: RecyclerView, data: List<Goods>) {
            val adapter = recyclerView.adapter
            if (adapter is GoodsAdapter) {
                adapter.notifyDataSetChanged()
            }
        }
    }
}

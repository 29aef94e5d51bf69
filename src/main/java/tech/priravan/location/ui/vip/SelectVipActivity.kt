/*
 * Lets the user pick a VIP goods item from a horizontal list and pay for it with Alipay or WeChat
 * Pay, driven by SelectVipViewModel LiveData through data binding. onCreate registers every
 * observer and calls loadData last. A pay button asks the view model to create an order with a
 * pay-method code. The orderCreated event then passes the order id and payment body to the
 * matching pay call, and finish or failure events close the screen. The current selection lives in
 * the isChecked flags of the shared goods list.
 */
package tech.priravan.location.ui.vip

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wandersnail.commons.util.ToastUtils
import cn.wandersnail.commons.util.UiUtils
import cn.wandersnail.widget.dialog.DefaultAlertDialog
import com.alipay.sdk.app.EnvUtils
import tech.priravan.location.data.entity.Goods
import tech.priravan.location.databinding.SelectVipActivityBinding
import tech.priravan.location.databinding.VipGoodsItemBinding
import tech.priravan.location.entity.EventObserver
import tech.priravan.location.ui.BaseBindingActivity
import tech.priravan.location.ui.widget.dialog.LoadingDialog
import tech.priravan.location.util.SessionManager.AppSettings
import tech.eldetra.location.R

class SelectVipActivity : BaseBindingActivity<SelectVipViewModel, SelectVipActivityBinding>() {
    private val loadDialog by lazy { LoadingDialog(this) }

    companion object {
        /**
         * The adapter reads the view model's goods directly, so a new list only needs a full
         * refresh, and the data argument itself goes unused.
         */
        @BindingAdapter(value = ["goods"], requireAll = false)
        @JvmStatic
        fun updateAdapter(recyclerView: RecyclerView, data: List<Goods>) {
            (recyclerView.adapter as? GoodsAdapter)?.notifyDataSetChanged()
        }
    }

    override val layoutId: Int
        get() = R.layout.select_vip_activity
    override val viewModelClass: Class<SelectVipViewModel>
        get() = SelectVipViewModel::class.java

    override fun isImmersive(): Boolean = true

    override fun shouldUseLightStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.model = viewModel
        // The first visibility uses INVISIBLE, which keeps layout space. Once goods arrive, the
        // observer switches disabled methods to GONE, or both buttons when the list is empty.
        binding.tvPayByAli.visibility = if (AppSettings.isAliPayEnabled()) View.VISIBLE else View.INVISIBLE
        binding.tvPayByWechat.visibility = if (AppSettings.isWechatPayEnabled()) View.VISIBLE else View.INVISIBLE
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = GoodsAdapter()
        viewModel.goods.observe(this, Observer {
            if (it.isEmpty()) {
                binding.tvPayByAli.visibility = View.GONE
                binding.tvPayByWechat.visibility = View.GONE
            } else {
                binding.tvPayByAli.visibility = if (AppSettings.isAliPayEnabled()) View.VISIBLE else View.GONE
                binding.tvPayByWechat.visibility = if (AppSettings.isWechatPayEnabled()) View.VISIBLE else View.GONE
            }
        })
        // Pay method codes: 0 = Alipay, 1 = WeChat Pay
        binding.tvPayByWechat.setOnClickListener {
            viewModel.createOrder(1)
        }
        binding.tvPayByAli.setOnClickListener {
            viewModel.createOrder(0)
        }
        viewModel.loading.observe(this, Observer {
            if (it) {
                loadDialog.show()
            } else {
                loadDialog.dismiss()
            }
        })
        viewModel.orderCreated.observe(this, EventObserver {
            // The payment body and the order id must both be non-empty before paying, and this
            // check is what lets the !! below hold.
            if (TextUtils.isEmpty(it.paymentBody) || TextUtils.isEmpty(it.orderId)) {
                ToastUtils.showShort(R.string.order_create_fail_try_later)
                return@EventObserver
            }
            // payMethod is matched against the same codes the buttons send: 0 routes to payByAli,
            // 1 to payByWechat, and any other value shows the failure toast.
            when (it.payMethod) {
                0 -> {
                    viewModel.payByAli(this, it.orderId!!, it.paymentBody!!)
                }
                1 -> {
                    viewModel.payByWechat(this, it.orderId!!, it.paymentBody!!)
                }
                else -> {
                    ToastUtils.showShort(R.string.order_create_fail_try_later)
                }
            }
        })
        viewModel.finishEvent.observe(this, EventObserver {
            finish()
        })
        viewModel.queryPayResultFailed.observe(this, EventObserver {
            // The dialog cannot be cancelled, so the user must press OK, and that closes the
            // screen instead of leaving an unknown payment state open.
            DefaultAlertDialog(this)
                .setMessage("支付结果查询失败，点击确定后退出支付，请查看会员状态是否变化。如果没有变化，请重新登录。重新登录后仍没有变化，请联系客服。")
                .setPositiveButton(R.string.ok) {
                    finish()
                }
                .setCancelable(false)
                .show()
        })
        // The sandbox flag changes the Alipay environment only while envSwitchEnabled is true.
        // Otherwise the environment stays as it was.
        viewModel.useSandbox.observe(this, Observer {
            if (viewModel.envSwitchEnabled.value == true) {
                if (it) {
                    EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX)
                } else {
                    EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE)
                }
            }
        })
        binding.back.setOnClickListener {
            finish()
        }
        viewModel.loadData()
    }

    private inner class GoodsAdapter : RecyclerView.Adapter<GoodsViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            // The click listener reads the binding's goods at click time, so a recycled holder
            // always selects the goods it currently shows.
            val binding = VipGoodsItemBinding.inflate(layoutInflater, parent, false).also { binding ->
                binding.root.setOnClickListener {
                    // This keeps a single selection: for example, tapping id 3 among ids 1, 2 and
                    // 3 checks only 3, and then the whole list redraws.
                    viewModel.goods.value?.forEach {
                        it.isChecked = it.id == binding.goods!!.id
                    }
                    notifyDataSetChanged()
                }
            }
            return GoodsViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return viewModel.goods.value?.size ?: 0
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            // Every item gets 10dp left padding and only the last also gets 10dp right padding, so
            // the row has equal margins at both ends. With one item, lastIndex is 0 and that item
            // gets both.
            val lastIndex = (viewModel.goods.value?.size ?: 0) - 1
            if (position != lastIndex) {
                holder.itemView.setPadding(UiUtils.dp2px(10f), 0, 0, 0)
            } else {
                holder.itemView.setPadding(UiUtils.dp2px(10f), 0, UiUtils.dp2px(10f), 0)
            }
            // Strike-through is added to the paint's other flags, which crosses out the original
            // price.
            holder.goodsBinding.tvOriginPrice.paint.flags = holder.goodsBinding.tvOriginPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.goodsBinding.goods = viewModel.goods.value!![position]
            holder.goodsBinding.executePendingBindings()
        }
    }

    private inner class GoodsViewHolder(val goodsBinding: VipGoodsItemBinding) : RecyclerView.ViewHolder(goodsBinding.root)
}

/*
 * Drives an in-app payment screen from an AbstractPayViewModel: payLoading and queryLoading are
 * mirrored into the subclass's loading UI, and pay-success and query-fail events are forwarded to
 * subclass hooks. If a WebView is supplied, each h5PayEvent loads the order's paymentBody with a
 * Referer header, and any WeChat wap-pay link is handed to another app. launchedExternal records
 * that handoff. When the activity resumes after a handoff, a PayResultDialog lets the user query,
 * retry or cancel, and each choice clears the flag.
 */
package com.github.dormedor.pay

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import com.github.commons.util.LogUtil
import tech.eldetra.location.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

abstract class AbstractPayActivity<VM : AbstractPayViewModel, B : ViewDataBinding> :
    BaseBindingActivity<VM, B>() {
    /**
     * 标识是否调用其他应用跳转支付
     */
    protected var launchedExternal: Boolean = false

    /**
     * The lint suppression covers the javaScriptEnabled setting below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews runs before any observer is registered, so subclass views exist before
        // showLoading, hideLoading or getWebView are called.
        initViews()

        // Both loading streams drive one indicator, so whichever emits last wins: a false here
        // hides a spinner shown for a running query too.
        viewModel.payLoading.observe(this) { loading ->
            if (loading == true) {
                showLoading("支付中...")
            } else {
                hideLoading()
            }
        }

        viewModel.queryLoading.observe(this) { loading ->
            if (loading == true) {
                showLoading("支付结果查询中...")
            } else {
                hideLoading()
            }
        }

        // getDefaultPayType returns null unless a subclass overrides it.
        if (shouldAutoPay()) {
            viewModel.loadGoods(getDefaultPayType())
        }

        viewModel.paySuccessEvent.observe(this, EventObserver {
            onPayRequested()
        })

        viewModel.queryFailEvent.observe(this, EventObserver {
            onQueryRequested()
        })

        // Without a WebView, the settings and the h5PayEvent observer are skipped, so H5 payment
        // events are never handled.
        getWebView()?.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.settings.allowFileAccess = true
            webView.settings.useWideViewPort = true
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            webView.settings.loadWithOverviewMode = true

            viewModel.h5PayEvent.observe(this, EventObserver {
                webView.requestFocus()
                val headers: MutableMap<String, String> = HashMap()
                // With no order or no wapUrl the event is dropped before loading; paymentBody is
                // then used as the URL to load.
                val order = viewModel.order ?: return@EventObserver
                val referer = order.wapUrl ?: return@EventObserver
                headers["Referer"] = referer
                webView.loadUrl(order.paymentBody!!, headers)
                // The client is set after loadUrl and replaced on every h5PayEvent; it captures
                // this event's order and headers.
                webView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        if (url?.startsWith("weixin://wap/pay?") == true || url?.startsWith("http://weixin/wap/pay") == true) {
                            LogUtil.d(TAG, "调起微信支付")
                            // The flag is set only after startActivity returns, so when no app
                            // handles the link it stays false and a later link can try again.
                            if (!launchedExternal) {
                                try {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                    launchedExternal = true
                                } catch (e: ActivityNotFoundException) {
                                    LogUtil.d(TAG, "未找到可处理支付链接的应用")
                                }
                            }
                        } else {
                            // Other non-empty URLs are not followed; the original paymentBody is
                            // reloaded with the same Referer instead, unless an external launch
                            // already happened.
                            if (!url.isNullOrEmpty()) {
                                LogUtil.info(TAG, "shouldOverrideUrlLoading，url = $url")
                                if (!launchedExternal) {
                                    // 设置 'Referer' 头部以模拟来自特定来源的请求
                                    view?.loadUrl(order.paymentBody!!, headers)
                                }
                            }
                        }
                        // Returning true for every URL, null included, means the WebView never
                        // navigates on its own.
                        return true
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // The request-based overload just forwards the URL string to the handler
                        // above.
                        return shouldOverrideUrlLoading(view, request?.url?.toString())
                    }
                }
            })
        }
    }

    abstract fun initViews()

    abstract fun shouldAutoPay(): Boolean

    open fun getDefaultPayType(): Int? = null

    abstract fun showLoading(message: String)

    abstract fun hideLoading()

    abstract fun onQueryRequested()

    abstract fun onPayRequested()

    abstract fun getWebView(): WebView?

    override fun onResume() {
        super.onResume()
        // When the user returns with a pay spinner still up and no query running, the spinner is
        // cleared.
        if (viewModel.queryLoading.value != true && viewModel.payLoading.value == true) {
            viewModel.payLoading.value = false
        }
        val orderId = viewModel.order?.orderId
        // The dialog appears only after a handoff to another app and only for an order with a
        // non-empty id.
        if (launchedExternal && !orderId.isNullOrEmpty()) {
            PayResultDialog(this).run {
                setListener(object : PayResultDialog.PayCallback {
                    override fun onQuery() {
                        // Every dialog choice clears the flag, so the dialog is not shown again on
                        // the next onResume.
                        launchedExternal = false
                        viewModel.queryPayResult(viewModel.order!!.orderId!!)
                    }

                    override fun onRetry() {
                        launchedExternal = false
                        viewModel.retryPay(this@AbstractPayActivity)
                    }

                    override fun onCancel() {
                        launchedExternal = false
                    }

                })
                show()
            }
        }
    }

    companion object {
        private const val TAG = "AbstractPayActivity"
    }
}

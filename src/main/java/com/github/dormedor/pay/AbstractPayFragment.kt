/*
 * Fragment twin of AbstractPayActivity: observers are bound to viewLifecycleOwner and registered
 * in onViewCreated. Loading state is mirrored into subclass UI, and pay-success and query-fail
 * events go to subclass hooks. If a WebView is supplied, the order's H5 payment page is loaded
 * with a Referer header, and WeChat wap-pay links are opened in another app. launchedExternal
 * marks that handoff, and onResume then offers a PayResultDialog.
 */
package com.github.dormedor.pay

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import com.github.commons.util.LogUtil
import tech.eldetra.location.entity.EventObserver
import galbedex.lib.ui.BaseBindingFragment

abstract class AbstractPayFragment<VM : AbstractPayViewModel, B : ViewDataBinding> :
    BaseBindingFragment<VM, B>() {
    /**
     * 标识是否调用其他应用跳转支付
     */
    protected var launchedExternal: Boolean = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initViews runs after the base view setup and before the observers, so hooks and
        // getWebView see initialised views.
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed rather than
        // the fragment.
        viewModel.payLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                showLoading("支付中...")
            } else {
                hideLoading()
            }
        }

        viewModel.queryLoading.observe(viewLifecycleOwner) { loading ->
            if (loading == true) {
                showLoading("支付结果查询中...")
            } else {
                hideLoading()
            }
        }

        // loadGoods runs each time the view is created when auto-pay is on, with a null pay type
        // unless getDefaultPayType is overridden.
        if (shouldAutoPay()) {
            viewModel.loadGoods(getDefaultPayType())
        }

        viewModel.paySuccessEvent.observe(viewLifecycleOwner, EventObserver {
            onPayRequested()
        })

        viewModel.queryFailEvent.observe(viewLifecycleOwner, EventObserver {
            onQueryRequested()
        })

        // Without a WebView, no settings are applied and h5PayEvent is not observed.
        getWebView()?.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.settings.allowFileAccess = true
            webView.settings.useWideViewPort = true
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            webView.settings.loadWithOverviewMode = true

            viewModel.h5PayEvent.observe(viewLifecycleOwner, EventObserver {
                webView.requestFocus()
                val headers: MutableMap<String, String> = HashMap()
                // A missing order or wapUrl ends handling silently; paymentBody is then used as
                // the URL.
                val order = viewModel.order ?: return@EventObserver
                val referer = order.wapUrl ?: return@EventObserver
                headers["Referer"] = referer
                webView.loadUrl(order.paymentBody!!, headers)
                // A new client replaces the previous one on each event and captures this event's
                // order and headers.
                webView.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        if (url?.startsWith("weixin://wap/pay?") == true || url?.startsWith("http://weixin/wap/pay") == true) {
                            LogUtil.d(TAG, "调起微信支付")
                            if (!launchedExternal) {
                                // Setting the flag before startActivity and clearing it in the
                                // catch means a failed launch leaves it false, so the next wap-pay
                                // link is tried again.
                                launchedExternal = true
                                try {
                                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                } catch (e: ActivityNotFoundException) {
                                    launchedExternal = false
                                    LogUtil.d(TAG, "未找到可处理支付链接的应用")
                                }
                            }
                        } else {
                            // Any other non-empty URL triggers a reload of paymentBody with the
                            // Referer header instead of navigation, unless an external app was
                            // already launched.
                            if (!url.isNullOrEmpty()) {
                                LogUtil.info(TAG, "shouldOverrideUrlLoading，url = $url")
                                if (!launchedExternal) {
                                    // 设置 'Referer' 头部以模拟来自特定来源的请求
                                    view?.loadUrl(order.paymentBody!!, headers)
                                }
                            }
                        }
                        // Returning true for every URL keeps the WebView from navigating itself.
                        return true
                    }

                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // The newer overload forwards to the string-based handler.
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
        // A pay spinner left running while no query is active is cleared when the fragment
        // resumes.
        if (viewModel.queryLoading.value != true && viewModel.payLoading.value == true) {
            viewModel.payLoading.value = false
        }
        val orderId = viewModel.order?.orderId
        if (launchedExternal && !orderId.isNullOrEmpty()) {
            // requireActivity is used for the dialog context and for retryPay, so both need the
            // fragment to be attached.
            PayResultDialog(requireActivity()).run {
                setListener(object : PayResultDialog.PayCallback {
                    override fun onQuery() {
                        // Each choice clears the flag so the dialog is not shown again on the next
                        // resume.
                        launchedExternal = false
                        viewModel.queryPayResult(viewModel.order!!.orderId!!)
                    }

                    override fun onRetry() {
                        launchedExternal = false
                        viewModel.retryPay(requireActivity())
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
        private const val TAG = "AbstractPayFragment"
    }
}

/*
 * Shows a web page in a WebView with a title bar, a loading dialog and back navigation that stops
 * at the starting page. onCreate reads the url and title extras, configures the view through
 * initWebView and loads the page. The two clients record each navigated address in currentUrl,
 * trimmed of one trailing slash so that it can be compared with url. onBackPressed steps back
 * through history while that comparison differs, and closes the activity once the starting page is
 * shown.
 */
package tech.eldetra.location.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import tech.eldetra.location.ui.common.dialog.LoadingDialog as LoadDialog
import galbedex.lib.ui.BaseSimpleBindingActivity
import tech.eldetra.location.R
import tech.eldetra.location.databinding.WebViewActivityBinding

class WebViewActivity : BaseSimpleBindingActivity<WebViewActivityBinding>() {

    /**
     * Starting address without a trailing slash. If it is empty, onCreate finishes the activity.
     */
    private var url = ""
    /**
     * Address the view is taken to be showing, normalized the same way as url. Each back press
     * compares it with url.
     */
    private var currentUrl = ""
    private val loadDialog by lazy {
        LoadDialog(this)
    }

    override fun getLayoutId() = R.layout.web_view_activity

    override fun onBackPressed() {
        if (currentUrl != url) {
            if (binding.webView.canGoBack()) {
                val history = binding.webView.copyBackForwardList()
                // Records the previous history entry's address, trimmed the same way, before going
                // back, so the next press compares against the right page.
                currentUrl = history.getItemAtIndex(history.currentIndex - 1).url.removeSuffix("/")
                binding.webView.goBack()
            } else {
                // When a different page is shown but no history is left, this reloads the starting
                // page instead of leaving.
                currentUrl = url
                binding.webView.loadUrl(url)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        url = intent.getStringExtra("url") ?: ""
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length - 1)
        }
        currentUrl = url

        binding.apply {
            tvTitle.text = intent.getStringExtra("title")
            // webViewClient and chromeClient are property initializers, so they already exist here
            // even though they are declared further down.
            initWebView(webView, webViewClient, chromeClient)
            // The dialog stays up until chromeClient reports a progress of 100.
            loadDialog.show()
            webView.loadUrl(url)
            ivBack.setOnClickListener { finish() }
        }
    }

    override fun onDestroy() {
        loadDialog.dismiss()
        binding.webView.destroy()
        super.onDestroy()
    }

    private val webViewClient = object : WebViewClient() {
        // This overload records the trimmed address and loads it in the same view itself. It
        // returns true so that the WebView does not load the page a second time.
        override fun shouldOverrideUrlLoading(view: WebView?, urlString: String?): Boolean {
            currentUrl = urlString ?: ""
            if (currentUrl.endsWith("/")) {
                currentUrl = currentUrl.substring(0, currentUrl.length - 1)
            }
            view?.loadUrl(currentUrl)
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentUrl = request?.url.toString()
                if (currentUrl.endsWith("/")) {
                    currentUrl = currentUrl.substring(0, currentUrl.length - 1)
                }
                true
            } else {
                false
            }.run {
                super.shouldOverrideUrlLoading(view, request?.url.toString())
            }
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress >= 100) {
                loadDialog.dismiss()
            }
        }
    }

    companion object {

        @SuppressLint("SetJavaScriptEnabled")
        fun initWebView(webView: WebView, webViewClient: WebViewClient, webChromeClient: WebChromeClient) {
            webView.settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                // File access stays on, but scripts in file URLs may not read other files or other
                // origins.
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                cacheMode = WebSettings.LOAD_NO_CACHE
                setSupportZoom(true)
                useWideViewPort = true
                domStorageEnabled = true
                loadWithOverviewMode = true
                // Pinch zoom works, but the on-screen zoom buttons are hidden.
                builtInZoomControls = true
                displayZoomControls = false
                javaScriptCanOpenWindowsAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                setSupportMultipleWindows(true)
            }
            webView.apply {
                setWebChromeClient(webChromeClient)
                setWebViewClient(webViewClient)
            }
        }
    }
}

/*
 * Shows a web page whose address comes from the "url" intent extra and closes at once when that
 * extra is missing or empty; an optional "title" extra sets the title bar. UrlOverrideClient
 * records each intercepted link in currentUrl. onBackPressed compares currentUrl with initialUrl
 * to choose between stepping back through history, reloading the start page, or leaving.
 * ProgressChromeClient drives the progress bar, and the shared initWebView helper applies the
 * settings and attaches both clients before the first load.
 */
package tech.priravan.location.ui.common.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import tech.priravan.location.ui.BaseActivity
import tech.priravan.location.widget.TitleBar
import tech.eldetra.location.R

class WebViewActivity : BaseActivity() {
    /**
     * Both start empty; onCreate sets currentUrl to initialUrl, and from then on it tracks each
     * link the client intercepts.
     */
    private var initialUrl = ""
    private var currentUrl = ""
    private val webClient = UrlOverrideClient()
    private val chromeClient = ProgressChromeClient()

    // Walks back through the page history; once it is exhausted, returns to the start page before leaving
    override fun onBackPressed() {
        if (currentUrl != initialUrl) {
            if (findViewById<WebView>(R.id.webView).canGoBack()) {
                findViewById<WebView>(R.id.webView).goBack()
            } else {
                // Resetting currentUrl before reloading makes the next back press reach super and
                // close the activity.
                currentUrl = initialUrl
                findViewById<WebView>(R.id.webView).loadUrl(initialUrl)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // A missing extra becomes empty, so both cases end in finish before the title bar and
        // WebView are set up.
        initialUrl = intent.getStringExtra("url") ?: ""
        if (TextUtils.isEmpty(initialUrl)) {
            finish()
            return
        }
        currentUrl = initialUrl
        intent.getStringExtra("title")?.let {
            findViewById<TitleBar>(R.id.titleBar).setTitle(it)
        }
        findViewById<ImageView>(R.id.ivRefresh).setColorFilter(ContextCompat.getColor(this, R.color.textColor))
        // Refresh clears the cache and returns to the start page rather than the current one, and
        // it leaves currentUrl unchanged.
        findViewById<ImageView>(R.id.ivRefresh).setOnClickListener {
            findViewById<WebView>(R.id.webView).clearCache(true)
            findViewById<WebView>(R.id.webView).loadUrl(initialUrl)
        }

        initWebView(findViewById<WebView>(R.id.webView), webClient, chromeClient)
        findViewById<WebView>(R.id.webView).loadUrl(initialUrl)
    }

    override fun onDestroy() {
        // The WebView is destroyed before super, so its page is released together with the
        // activity.
        findViewById<WebView>(R.id.webView).destroy()
        super.onDestroy()
    }

    private inner class UrlOverrideClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // From API N the WebView calls this overload. It records the address and returns the
            // base String handler's result, false, which lets the WebView load the link itself.
            // The String overload below serves older versions, where it loads the URL into this
            // view and returns true.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                currentUrl = request?.url.toString()
                super.shouldOverrideUrlLoading(view, request?.url.toString())
            } else {
                super.shouldOverrideUrlLoading(view, request?.url.toString())
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null URL becomes empty and is still passed to loadUrl.
            currentUrl = url ?: ""
            view?.loadUrl(currentUrl)
            return true
        }
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // At 100 the bar is made invisible, which keeps its layout space. Any lower value
            // shows it and sets that same number as its progress, so 45 shows 45.
            if (newProgress >= 100) {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
            } else {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.progressBar).progress = newProgress
            }
        }
    }

    companion object {
        @SuppressLint("SetJavaScriptEnabled")
        fun initWebView(webView: WebView, webViewClient: WebViewClient, webChromeClient: WebChromeClient) {
            webView.settings.let {
                it.javaScriptEnabled = true
                // File access stays on, while pages loaded from file URLs are kept from reading
                // other files or other origins. JavaScript, DOM storage, gesture zoom without
                // on-screen controls, and script-opened windows are all enabled.
                it.allowFileAccess = true
                it.allowFileAccessFromFileURLs = false
                it.allowUniversalAccessFromFileURLs = false
                it.setSupportZoom(true)
                it.useWideViewPort = true
                it.domStorageEnabled = true
                it.loadWithOverviewMode = true
                it.builtInZoomControls = true
                it.displayZoomControls = false
                it.javaScriptCanOpenWindowsAutomatically = true
                it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                it.setSupportMultipleWindows(true)
            }
            // The clients are attached after the settings, and callers load a URL only after this
            // returns.
            webView.webChromeClient = webChromeClient
            webView.webViewClient = webViewClient
        }
    }
}

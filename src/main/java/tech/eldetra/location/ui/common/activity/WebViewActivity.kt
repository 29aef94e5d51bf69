/*
 * Shows a web page whose address and optional title come from the launching intent, and finishes
 * at once if no address is given. Two fields drive navigation: rootUrl holds the page the activity
 * was opened with, and currentUrl holds the last address the WebView client intercepted. Together
 * they decide what Back does: step back in history, reload the root, or close. A refresh icon
 * clears the cache and reloads the root. The WebView is looked up by id each time it is needed,
 * and the companion's initWebView applies the shared settings and attaches both clients.
 */
package tech.eldetra.location.ui.common.activity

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
import tech.eldetra.location.R
import tech.eldetra.location.R as ResourceIds
import tech.eldetra.location.ui.BaseActivity
import tech.eldetra.location.widget.TitleBar

class WebViewActivity : BaseActivity() {

    private var rootUrl = ""
    private var currentUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        // A missing extra becomes an empty string. The next check treats it like an empty extra
        // and finishes the activity.
        rootUrl = intent.getStringExtra("url") ?: ""
        if (TextUtils.isEmpty(rootUrl)) {
            finish()
            return
        }
        // Both addresses start out equal, so Back on the first page leaves the activity.
        currentUrl = rootUrl
        intent.getStringExtra("title")?.let { title ->
            findViewById<TitleBar>(ResourceIds.id.titleBar).setTitle(title)
        }
        findViewById<ImageView>(ResourceIds.id.ivRefresh).setColorFilter(ContextCompat.getColor(this, R.color.textColor))
        findViewById<ImageView>(ResourceIds.id.ivRefresh).setOnClickListener {
            // The cache is cleared before loading so that the root page is fetched again rather
            // than served from cache.
            findViewById<WebView>(ResourceIds.id.webView).clearCache(true)
            findViewById<WebView>(ResourceIds.id.webView).loadUrl(rootUrl)
        }
        // The clients are member properties. Their initialisers run during construction, so both
        // already exist when onCreate reaches this call.
        initWebView(findViewById(ResourceIds.id.webView), webViewClient, webChromeClient)
        findViewById<WebView>(ResourceIds.id.webView).loadUrl(rootUrl)
    }

    override fun onDestroy() {
        findViewById<WebView>(ResourceIds.id.webView).destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // On a page other than the root, Back goes back in history when possible and otherwise
        // reloads the root directly. For example, after following a link from the root, currentUrl
        // differs from rootUrl, so Back returns toward the root instead of closing.
        if (currentUrl != rootUrl) {
            if (findViewById<WebView>(ResourceIds.id.webView).canGoBack()) {
                if (!findViewById<WebView>(ResourceIds.id.webView).canGoBackOrForward(-2)) {
                    currentUrl = rootUrl
                }
                findViewById<WebView>(ResourceIds.id.webView).goBack()
            } else {
                currentUrl = rootUrl
                findViewById<WebView>(ResourceIds.id.webView).loadUrl(rootUrl)
            }
        } else {
            super.onBackPressed()
        }
    }

    private val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // On API 24 and above the WebView calls this overload. It records the address and
            // delegates to the base String implementation, which returns false, so the WebView
            // loads the page itself.
            if (Build.VERSION.SDK_INT >= 24) {
                currentUrl = request?.url.toString()
            }
            return super.shouldOverrideUrlLoading(view, request?.url.toString())
        }

        // On older versions the WebView calls this overload instead. It records the address (a
        // null url becomes an empty string), loads it in the same view and returns true to mark
        // the navigation as handled.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            currentUrl = url ?: ""
            view?.loadUrl(currentUrl)
            return true
        }
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress runs from 0 to 100. The bar is hidden once the value reaches 100 and is
            // otherwise shown with the current value.
            if (newProgress >= 100) {
                findViewById<ProgressBar>(ResourceIds.id.progressBar).visibility = View.INVISIBLE
            } else {
                findViewById<ProgressBar>(ResourceIds.id.progressBar).visibility = View.VISIBLE
                findViewById<ProgressBar>(ResourceIds.id.progressBar).progress = newProgress
            }
        }
    }

    companion object {

        /**
         * File URLs may load but may not read other files or other origins. Pinch zoom works while
         * the on-screen zoom buttons stay hidden. Wide viewport combined with overview mode fits
         * the page width to the screen.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun initWebView(webView: WebView, webViewClient: WebViewClient, webChromeClient: WebChromeClient) {
            webView.settings.javaScriptEnabled = true
            webView.settings.allowFileAccess = true
            webView.settings.allowFileAccessFromFileURLs = false
            webView.settings.allowUniversalAccessFromFileURLs = false
            webView.settings.setSupportZoom(true)
            webView.settings.useWideViewPort = true
            webView.settings.domStorageEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.builtInZoomControls = true
            webView.settings.displayZoomControls = false
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webView.settings.setSupportMultipleWindows(true)
            webView.webChromeClient = webChromeClient
            webView.webViewClient = webViewClient
        }
    }
}

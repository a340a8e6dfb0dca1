/*
 * Shows a web page from a URL passed in the launch intent, under a toolbar whose title comes from
 * the intent or, failing that, from the loaded page. onCreate builds the views first and only then
 * loads the URL, because the lateinit webView and its clients must exist before loading starts.
 * Back presses step through the WebView history before the activity closes.
 */
package ru.syredex.android.common.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import moxy.MvpAppCompatActivity
import ru.syredex.android.R
import unnamed.AppUtils

class WebViewActivity : MvpAppCompatActivity(R.layout.activity_document) {

    companion object {

        /**
         * Both extras are always written, so the title extra is at least an empty string, which
         * onPageFinished treats as a cue to use the page title.
         */
        fun createIntent(context: Context, url: String, title: String = ""): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("extra_url", url)
            intent.putExtra("extra_title", title)
            return intent
        }
    }

    private lateinit var webView: WebView

    private fun initViews() {
        val toolbar = findViewById<Toolbar>(R.id.app_toolbar).apply {
            setNavigationOnClickListener { onBackPressed() }
            title = intent.getStringExtra("extra_title")
        }
        val progressBar = findViewById<View>(R.id.progress_bar)
        webView = findViewById<WebView>(R.id.web_view).apply {
            // The WebView stays hidden behind the progress bar until a page finishes loading.
            visibility = View.GONE
            webChromeClient = WebChromeClient()
            settings.run {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
            }
            webViewClient = object : WebViewClient() {
                // This runs after every navigation, but once the title has been filled it is no
                // longer empty, so later pages keep the first title.
                override fun onPageFinished(view: WebView, url: String) {
                    progressBar.visibility = View.GONE
                    webView.visibility = View.VISIBLE
                    // Fall back to the page title when no title was passed
                    if (toolbar.title.isEmpty()) {
                        toolbar.title = webView.title
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // An index above 0 means there are earlier pages: after following a link from the first
        // page the index is 1, so back returns to index 0, and the next back press closes the
        // activity.
        if (webView.copyBackForwardList().currentIndex > 0) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
		AppUtils.setupActivity(this)
		
        initViews()
        val url = intent.getStringExtra("extra_url") ?: ""
        webView.loadUrl(url)
    }
}

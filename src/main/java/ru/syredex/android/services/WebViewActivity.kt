/*
 * Shows a web page in a WebView under a toolbar, where back steps through the page history before
 * closing the screen. Callers build the launch intent with createIntent, which stores the URL and
 * an optional title as extras. onCreate calls setupViews before loadUrl because webView is only
 * assigned there. The WebView stays hidden behind the progress bar until a page finishes, and an
 * empty toolbar title is then filled from the page's own title.
 */
package ru.syredex.android.services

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

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.setupWindow(this)

        setupViews()

        // A missing URL extra becomes an empty string, since loadUrl takes a non-null String.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    override fun onBackPressed() {
        // Index 0 is the first page loaded, so after following one link the index is 1 and back
        // returns to the start page.
        val historyList = webView.copyBackForwardList()
        // Check if there is a previous page to go back to.
        if (historyList.currentIndex > 0) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun setupViews() {
        val toolbar: Toolbar = findViewById(R.id.app_toolbar)
        // The navigation icon takes the same path as the back key, so it also walks page history
        // first.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.title = intent.getStringExtra(EXTRA_TITLE)

        val progressBar = findViewById<View>(R.id.progress_bar)

        webView = findViewById(R.id.web_view)
        // Kept hidden until onPageFinished, so only the progress bar shows while the first page
        // loads.
        webView.visibility = View.GONE
        webView.webChromeClient = WebChromeClient()
        webView.settings.apply {
            javaScriptEnabled = true
            // Together with overview mode, pages laid out for wide screens are zoomed out to fit
            // the screen width.
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            // Pinch zoom stays available without the on-screen zoom buttons.
            displayZoomControls = false
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                progressBar.visibility = View.GONE
                webView.visibility = View.VISIBLE

                // A title passed to createIntent is kept, and only the default empty title is
                // replaced by the page title.
                if (toolbar.title.isEmpty()) {
                    toolbar.title = webView.title
                }
            }
        }
    }

    companion object {

        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"

        fun createIntent(context: Context, url: String, title: String = ""): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            return intent
        }
    }
}

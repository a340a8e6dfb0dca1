/*
 * Shows a document page in a WebView under a toolbar title, with a progress bar. The presenter is
 * built from the launch extras, or an empty bundle, and drives the screen through WebPageView:
 * title, loading state, the URL to load, errors and going back. The page client tells it when each
 * page finishes loading. Views are looked up in onCreate, and the presenter's view calls rely on
 * that having run.
 */
package ru.syredex.android.document

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.AppUtils
import unnamed.WebPageView

class DocumentActivity : MvpAppCompatActivity(R.layout.activity_document), WebPageView {

    companion object IntentFactory {

        fun createIntent(context: Context, title: String, type: DocumentType) =
                Intent(context, DocumentActivity::class.java).apply {
                    putExtra("extra_title", title)
                    // The type is stored as its Int value, which DocumentType.fromValue maps back
                    // to the enum.
                    putExtra("extra_type", type.value)
                }

    }

    private lateinit var toolbar: Toolbar
    private lateinit var progressBar: View
    private lateinit var webView: WebView

    private val presenter: DocumentPresenter by moxyPresenter {
        App.appComponent.documentPresenter().apply {
            initArguments(intent?.extras ?: Bundle.EMPTY)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        toolbar = findViewById(R.id.app_toolbar)
        progressBar = findViewById(R.id.progress_bar)
        webView = findViewById(R.id.web_view)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        webView.webChromeClient = WebChromeClient()
        webView.settings.javaScriptEnabled = true
        // A wide viewport with overview mode fits a wide page to the screen width; pinch zoom
        // stays on while the on-screen zoom buttons are hidden.
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                presenter.onPageLoaded()
            }
        }
    }

    override fun showContent() {
        progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun setTitle(title: String) {
        toolbar.title = title
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's own history and leaves the screen only when there
        // is none; goBack from the presenter takes the same path.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.setupActivity(this)
        initViews()
    }

    fun handlePayload(payload: Bundle) {
        // payloads are not used on this screen
    }

    override fun showError(errorBundle: Bundle) {
        // When the bundle has no "error_message" string, the toast falls back to the generic
        // open-app error text.
        Toast.makeText(this, errorBundle.getString("error_message", getString(R.string.error_open_app)), Toast.LENGTH_LONG).show()
    }

    override fun goBack() {
        onBackPressed()
    }

    enum class DocumentType(val value: Int) {
        OFFER(0),
        PRIVACY_POLICY(1);

        companion object {

            /**
             * For example, 1 gives PRIVACY_POLICY; a value with no matching constant makes first
             * throw NoSuchElementException.
             */
            fun fromValue(value: Int): DocumentType = values().first { it.value == value }

        }
    }

}

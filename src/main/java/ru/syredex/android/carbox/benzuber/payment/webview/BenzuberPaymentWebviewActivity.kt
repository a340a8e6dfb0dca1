/*
 * Hosts the card payment or card binding web page and reports its outcome to the calling screen.
 * The Moxy presenter is created with the intent's arguments. The activity forwards page finishes,
 * redirect URLs, back presses and close clicks to the presenter. The presenter calls back to show
 * progress, dialogs and the title, to load the URL, or to finish. The result always leaves as
 * RESULT_OK with a PaymentResult extra.
 */
package ru.syredex.android.carbox.benzuber.payment.webview

import utils.WebViewHelper
import utils.isRedirectUrl
import unnamed.orThrow
import base.BaseBindingActivity
import dialog.AlertDialogBuilder
import paymentview.BenzuberPaymentWebviewView
import paymentview.DialogParams
import databinding.ActivityBenzuberPaymentWebviewBinding
import extensions.put
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.view.isVisible
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.R.string as Strings
import ru.syredex.android.common.app.App

class BenzuberPaymentWebviewActivity : BaseBindingActivity<ActivityBenzuberPaymentWebviewBinding>(),
    BenzuberPaymentWebviewView {

    companion object {
        /**
         * Builds the launch intent, attaching the screen arguments through the put extension.
         */
        fun createIntent(context: Context, args: BenzuberPaymentCardArgs): Intent =
            Intent(context, BenzuberPaymentWebviewActivity::class.java)
                .put(args)
    }

    /**
     * setArgs runs inside the factory, before Moxy attaches the view, so onFirstViewAttach already
     * sees the arguments.
     */
    private val presenter: BenzuberPaymentWebviewPresenter by moxyPresenter {
        App.INJECTOR.benzuberPaymentWebviewPresenter().apply {
            // SDK 33 added the typed getParcelableExtra; older versions use the deprecated untyped
            // call and a safe cast, which yields null on a type mismatch.
            val cardArgs = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("args_key", BenzuberPaymentCardArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("args_key") as? BenzuberPaymentCardArgs
            }
            setArgs(cardArgs.orThrow())
        }
    }

    override fun inflateBinding() = ActivityBenzuberPaymentWebviewBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        setupWebView()
        // Replaces the default back behaviour: back opens the presenter's confirmation dialog
        // instead of closing the screen.
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
    }

    private fun initToolbar() = with(binding) {
        // The navigation icon is removed; closing goes through closeButton, which the presenter
        // logs as a cancel click before showing the dialog.
        toolbar.navigationIcon = null
        closeButton.setOnClickListener { presenter.onCloseRequested() }
    }

    private fun setupWebView() {
        binding.webView.also { webViewWidget ->
            WebViewHelper.configure(webViewWidget)
            // Pop-up windows requested by the page are delegated to WebViewHelper.openPopup, whose
            // return value tells WebView whether a window was created.
            webViewWidget.webChromeClient = object : WebChromeClient() {
                override fun onCreateWindow(
                    view: WebView,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message,
                ): Boolean = WebViewHelper.openPopup(this@BenzuberPaymentWebviewActivity, resultMsg)
            }
            webViewWidget.webViewClient = object : WebViewClient() {
                // Runs for every finished page, so each load reveals the web view and hides the
                // progress overlay again.
                override fun onPageFinished(view: WebView, url: String) {
                    presenter.onPageFinished()
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?,
                ) {
                    WebViewHelper.handleSslError(this@BenzuberPaymentWebviewActivity, handler, error)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // A null request or URL returns false, leaving WebView to load the navigation
                    // itself.
                    val url = request?.url?.toString() ?: return false
                    // Redirect URLs are consumed by returning true and decided by the presenter.
                    // Any other navigation goes to WebViewHelper.openExternal, whose result
                    // decides whether WebView still loads it.
                    return if (url.isRedirectUrl()) {
                        presenter.onRedirectUrl(url)
                        true
                    } else {
                        WebViewHelper.openExternal(this@BenzuberPaymentWebviewActivity, request)
                    }
                }
            }
        }
    }

    override fun showProgress(shouldShow: Boolean) {
        binding.flProgress.isVisible = shouldShow
    }

    /**
     * The positive button ends the screen with CANCEL; the negative button has no listener and
     * only dismisses the dialog.
     */
    override fun showDialog(dialogParams: DialogParams) {
        AlertDialogBuilder(this, R.style.SyredexTheme_MaterialAlertDialog)
            .setTitle(dialogParams.title)
            .setMessage(dialogParams.message)
            .setPositiveButton(dialogParams.positiveButton) { _, _ ->
                finishWithResult(PaymentResult.CANCEL)
            }
            .setNegativeButton(Strings.common_cancel, null)
            .create()
            .show()
    }

    override fun finishWithResult(result: PaymentResult) {
        // RESULT_OK is used for every outcome, so the caller must read the PaymentResult extra to
        // tell success, failure and cancel apart.
        setResult(Activity.RESULT_OK, Intent().put(result))
        finish()
    }

    override fun showWebView() {
        // Swaps the placeholder content for the web view once a page has finished.
        binding.content.clContent.isVisible = false
        binding.webView.isVisible = true
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun setTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun onDestroy() {
        // Destroys the WebView before the base teardown so its resources are released with the
        // activity.
        binding.webView.destroy()
        super.onDestroy()
    }
}

/*
 * Shows a payment page in a WebView, driven by a presenter obtained through moxyPresenter that
 * calls the view methods here. showCertificateError sets up the WebView with a client holding the
 * given TrustManagerFactory and loads the URL. showMessage opens a dialog whose buttons call back
 * into the presenter. Screen args are read lazily from the fragment arguments and cached. WebView
 * state goes through the saved instance state, and onResume and onPause log analytics events
 * depending on presenter state.
 */
package unnamed

import android.os.BadParcelableException
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import javax.net.ssl.TrustManagerFactory
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import androidx.activity.result.contract.ActivityResultContracts
import ru.syredex.android.R
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.payment_v2.web.PaymentV2WebPresenter

class PaymentV2WebFragment : BaseFragment(R.layout.fragment_payment_v2_web), NotificationView, ArgsHolder<PaymentV2WebArgs> {

    /**
     * The factory result is cast to PaymentV2WebPresenter, so a presenter of any other type throws
     * ClassCastException here.
     */
    val presenter by moxyPresenter { PaymentV2PresenterFactory(0, this).invoke() as PaymentV2WebPresenter }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; every result, whatever its code, just calls
     * presenter.onActivityResult().
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { presenter.onActivityResult() }

    override var args: PaymentV2WebArgs by ArgsDelegate(this)

    /**
     * Both views are lateinit, so any method that touches them before setupViews assigns them
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView
    private lateinit var pbLoad: ProgressBar

    override fun setupViews(view: View) {
        webView = view.findViewById(R.id.webView)
        pbLoad = view.findViewById(R.id.progressBar)
        view.findViewById<Toolbar>(R.id.toolbar).run {
            setTitle(R.string.payment_v2_title)
            // Clearing the icon leaves the toolbar without a navigation button.
            navigationIcon = null
        }
    }

    override fun isWelcomeScreen(): Boolean {
        // The flag is cleared before exiting, so the onPause check on isPaymentStarted does not
        // log for this exit; the method returns true in every case.
        presenter.isPaymentStarted = false
        presenter.router.exit()
        return true
    }

    override fun setLoading(isLoading: Boolean) {
        pbLoad.isVisible = isLoading
    }

    override fun setRefreshEnabled(isEnabled: Boolean) {
        webView.settings.useWideViewPort = isEnabled
    }

    override fun showCertificateError(url: String, certManager: TrustManagerFactory) {
        webView.run {
            // All settings are applied before the client is set and the URL is loaded, so the
            // first load already uses them.
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.domStorageEnabled = true
            settings.allowContentAccess = true
            settings.setSupportZoom(false)
            settings.textZoom = 100
            webViewClient = PaymentV2WebViewClient(certManager, this@PaymentV2WebFragment)
            android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            // Appended to the existing user agent rather than replacing it, so the default WebView
            // identification is kept.
            settings.userAgentString = settings.userAgentString + " AutoFines/3.97.1"
            webChromeClient = WebChromeClient()
            settings.setAllowUniversalAccessFromFileURLs(false)
            android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            // Loading is the last step, after the client that receives certManager and this
            // fragment is attached.
            loadUrl(url)
        }
    }

    override fun showError(src: String) {
        // Opens src as a PDF document through the launcher, so closing that screen comes back to
        // presenter.onActivityResult().
        val documentIntent = AppUtils.createDocumentIntent(requireContext(), src, "application/pdf")
        activityLauncher.launch(documentIntent)
    }

    override fun hideKeyboard() {
        // Dismisses the LoadingDialog that showMessageRes shows on the same childFragmentManager.
        LoadingDialog.dismiss(childFragmentManager)
    }

    /** The page sent the app back: the web view is hidden while the status is checked. */
    override fun showEmpty() {
        webView.isVisible = false
    }

    override fun showMessageRes(resId: Int) {
        LoadingDialog.show(childFragmentManager, getString(resId))
    }

    override fun showMessage(message: String, canRetry: Boolean) {
        // Once the fragment is detached there is no context, and no dialog is shown.
        val context = context ?: return
        // Neither the back button nor a touch outside closes the dialog, so it ends only through a
        // button; OK calls presenter.processSuccess().
        AlertDialog.Builder(context)
            .setTitle(R.string.payment_v2_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.ok_0) { dialog, _ -> dialog.dismiss(); presenter.processSuccess() }
            .setCancelable(false)
            .apply {
                // The second button, which calls presenter.retry(), exists only when canRetry is
                // true.
                if (canRetry) {
                    setNegativeButton(R.string.payments_one_time) { dialog, _ -> dialog.dismiss(); presenter.retry() }
                }
            }
            .create()
            .apply {
                setCanceledOnTouchOutside(false)
                show()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True only when the fragment is recreated from saved state; on a first start the bundle
        // is null.
        presenter.isRestored = savedInstanceState != null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores the pages saved by onSaveInstanceState; nothing happens on a first start.
        savedInstanceState?.run {
            webView.restoreState(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check keeps saving from throwing if this fragment's view was never set up.
        if (::webView.isInitialized) {
            webView.saveState(outState)
        }
    }

    override fun onResume() {
        super.onResume()
        // With no pending payment no event is logged.
        if (presenter.pendingPayment != null) {
            presenter.analyticsManager.logEvent(presenter.analyticsParams(), 2131952246)
        }
    }

    override fun onPause() {
        // Logged before super.onPause(), while the presenter flag still reflects the running
        // payment.
        if (presenter.isPaymentStarted) {
            presenter.analyticsManager.logEvent(presenter.analyticsParams(), 2131952245)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the base view teardown; a recreated view gets a new one
        // from setupViews.
        webView.destroy()
        super.onDestroyView()
    }

    fun restoreArgs(args: PaymentV2WebArgs) {
        this.args = args
    }

    fun saveArgs(): PaymentV2WebArgs? {
        // Reading args goes through ArgsDelegate, which throws IllegalArgumentException instead of
        // returning null when none are found.
        return args
    }

    fun destroyWebView() {
        webView.destroy()
    }

    // Reads the screen args from the fragment arguments and caches them once found.
    private class ArgsDelegate(fragment: Fragment) : FragmentArgsDelegate<PaymentV2WebArgs>(fragment) {

        /**
         * Once set, later reads return this value without reading the Bundle again.
         */
        private var cachedArgs: PaymentV2WebArgs? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): PaymentV2WebArgs {
            cachedArgs?.let { return it }
            val arguments = fragment.arguments
            val value = if (arguments != null) {
                try {
                    // The class loader is set so that the Parcelable can be rebuilt as
                    // PaymentV2WebArgs when the Bundle is unparceled.
                    arguments.classLoader = PaymentV2WebArgs::class.java.classLoader
                    arguments.getParcelableCompat("args_key", PaymentV2WebArgs::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Only a successful read is cached, so after a failure the next access reads the
            // arguments again.
            return requireNotNull(value).also { cachedArgs = it }
        }
    }
}

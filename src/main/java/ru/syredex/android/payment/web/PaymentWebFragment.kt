/*
 * Shows a payment page in a WebView and serves as the Moxy view for a presenter that decides what
 * happens next. The fragment forwards lifecycle, page-load, URL-override, back and permission
 * events to the presenter, and it carries out the presenter's commands: load a URL, show dialogs,
 * or switch to a success or error screen. The presenter gets the fragment arguments as soon as it
 * is created. WebView settings are applied only when the presenter asks for a URL to be loaded.
 * The WebView's history is saved into, and restored from, the fragment's saved-state bundle.
 */
package ru.syredex.android.payment.web

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.ktx.moxyPresenter
import pro.userx.UserX
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.entities.PaymentMethod
import ru.syredex.android.payment.error.PaymentErrorFragment
import ru.syredex.android.payment.error.PaymentErrorFragmentNew
import ru.syredex.android.payment.success.PaymentSuccessFragment
import ru.syredex.android.payment.success.PaymentSuccessFragmentNew

class PaymentWebFragment : BaseFragment(R.layout.fragment_payment_web), PaymentWebView {
    companion object {
        private const val EXTRA_PAYMENT_DATA = "extra_payment_data"
        private const val EXTRA_PAYMENT_NUMBER_INFO = "extra_payment_number_info"

        /**
         * Checked in onRequestPermissionsResult, so that only the result of this fragment's
         * storage request reaches the presenter.
         */
        private const val REQUEST_ACCESS_WRITE_EXTERNAL_STORAGE = 66

        /**
         * Both values go into the arguments bundle, and the presenter reads them through
         * setArguments; number may be null.
         */
        fun newInstance(paymentData: PaymentData, number: PaymentNumberInfo?): PaymentWebFragment =
            PaymentWebFragment().apply {
                arguments = bundleOf(
                    EXTRA_PAYMENT_DATA to paymentData,
                    EXTRA_PAYMENT_NUMBER_INFO to number
                )
            }
    }

    /**
     * The factory hands over the fragment arguments before it returns the presenter, so the
     * payment data is in place before any presenter call made from this fragment.
     */
    private val presenter by moxyPresenter {
        App.get().paymentWebPresenter().also { it.setArguments(arguments) }
    }

    /**
     * Both views are assigned in onInitView; touching either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webView: WebView
    private lateinit var pbLoad: ProgressBar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // True when the fragment is recreated from saved state, so the presenter can tell a first
        // creation from a recreation.
        val isRestore = savedInstanceState != null

        presenter.onViewCreated(isRestore)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The bundle is null on a first start, so nothing is restored; otherwise it holds the
        // history written by onSaveInstanceState.
        savedInstanceState?.let {
            webView.restoreState(it)
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        // The presenter is notified before the superclass pause runs, the reverse of the order
        // used in onResume.
        presenter.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    /**
     * Always returns false after telling the presenter, so this fragment never reports the back
     * press as consumed.
     */
    override fun shouldConsumeBack(): Boolean {
        presenter.onBackPressed()
        return false
    }

    /**
     * with(view) makes the findViewById calls resolve against the fragment's root view.
     */
    override fun onInitView(view: View): Unit = with(view) {
        webView = findViewById(R.id.webView)
        pbLoad = findViewById(R.id.pvLoadWebView)

        UserX.setWebView(webView)

        val toolbar = findViewById<Toolbar>(R.id.app_toolbar)
        toolbar.setTitle(R.string.prepay_title)
        // Removes the toolbar's navigation icon, so the only back path goes through
        // shouldConsumeBack.
        toolbar.navigationIcon = null
    }

    /**
     * Runs on every loadUrl call, so the client, settings and cookie policy are applied again
     * before each load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(webView) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            with(settings) {
                javaScriptEnabled = true
                // Wide viewport together with overview mode makes the page lay out at its own
                // viewport width and zoom out to fit the screen; setWideViewPort can change the
                // first flag later.
                setUseWideViewPort(true)
                setLoadWithOverviewMode(true)
                setSupportZoom(false)
            }
            // Forwards page events to the presenter; callbacks with a null URL are dropped.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    url?.let { presenter.onPageStarted(it) }
                }

                override fun onPageFinished(webView: WebView, url: String?) {
                    super.onPageFinished(webView, url)
                    url?.let { presenter.onPageFinished(false, it) }
                }

                // Returning true stops the WebView from loading the URL itself, so the presenter
                // decides which navigations go ahead.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return presenter.shouldOverrideUrlLoading(url)
                }
            }

            // Appends the token to the current user agent instead of replacing it.
            settings.userAgentString = settings.userAgentString + " AutoFines/3.38"
            webChromeClient = WebChromeClient()
            // Scripts on file URLs get no access to other file URLs or to other origins.
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccessFromFileURLs = false

            val cookieManager = CookieManager.getInstance()
            // Third-party cookies are accepted for this WebView only.
            cookieManager.setAcceptThirdPartyCookies(webView, true)
        }
    }

    override fun showLoading() {
        LoadingDialog.show(childFragmentManager)
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(childFragmentManager)
    }

    /**
     * Differs from showPaymentSuccess only in the fragment class it opens; both fix the payment
     * method to CARD.
     */
    override fun showPaymentSuccessNew(
        paymentData: PaymentData,
        transactionId: String,
        number: PaymentNumberInfo?,
        preSuccess: Boolean
    ) {
        showFragment(
            PaymentSuccessFragmentNew.newInstance(
                paymentData,
                transactionId,
                number,
                preSuccess,
                PaymentMethod.CARD
            )
        )
    }

    override fun showPaymentSuccess(
        paymentData: PaymentData,
        transactionId: String,
        number: PaymentNumberInfo?,
        preSuccess: Boolean
    ) {
        showFragment(
            PaymentSuccessFragment.newInstance(
                paymentData,
                transactionId,
                number,
                preSuccess,
                PaymentMethod.CARD
            )
        )
    }

    override fun showPaymentError(paymentData: PaymentData, transactionId: String?, number: PaymentNumberInfo?) {
        showFragment(PaymentErrorFragment.newInstance(paymentData, transactionId, number))
    }

    override fun showPaymentErrorNew(paymentData: PaymentData, transactionId: String?, number: PaymentNumberInfo?) {
        showFragment(PaymentErrorFragmentNew.newInstance(paymentData, transactionId, number))
    }

    /**
     * Replaces whatever fragment is in the activity's flContainer; commit is asynchronous, so the
     * swap happens on a later main-thread pass.
     */
    private fun showFragment(fragment: Fragment) {
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commit()
    }

    override fun navigateBack() {
        // Does nothing while the fragment is detached from an activity.
        activity?.onBackPressed()
    }

    override fun showDownloadStartMessage() {
        // With no context (the fragment is detached), no toast is shown.
        context?.let { context ->
            showToast(context, context.getString(R.string.app_message_start_downloading))
        }
    }

    override fun showError(errorMessage: String, showTryAgainButton: Boolean) {
        // The dialog cannot be cancelled, by back or by touching outside, so it closes only
        // through a button: OK exits and try again retries.
        context?.let { context ->
            val dialogBuilder = MaterialAlertDialogBuilder(context)
                .setTitle(R.string.app_error)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.app_ok, ::onErrorAcknowledged)
                .setCancelable(false)

            if (showTryAgainButton) {
                dialogBuilder.setNegativeButton(R.string.try_again, ::onTryAgainClick)
            }
            val dialog = dialogBuilder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    private fun onErrorAcknowledged(dialogInterface: DialogInterface, which: Int) {
        presenter.exit()
    }

    private fun onTryAgainClick(dialogInterface: DialogInterface, which: Int) {
        presenter.onTryAgainClick()
    }

    /**
     * Retry and cancel are the only ways out, because cancelling and outside touches are both
     * turned off.
     */
    override fun showSessionExpiredDialog() {
        activity?.let { activity ->
            val dialog =
                MaterialAlertDialogBuilder(activity).setTitle(R.string.session_expired_title)
                    .setMessage(R.string.session_expired_message)
                    .setPositiveButton(R.string.try_again, ::onExitClick)
                    .setNegativeButton(R.string.app_cancel, ::onCancelClick)
                    .setCancelable(false)
                    .create()

            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    private fun onCancelClick(dialogInterface: DialogInterface, which: Int) {
        presenter.exit()
    }

    /**
     * Despite its name, this handles the try-again button and asks the presenter to retry the
     * session.
     */
    private fun onExitClick(dialogInterface: DialogInterface, which: Int) {
        presenter.onSessionRetryClick()
    }

    override fun setProgressVisible(show: Boolean) {
        // GONE also removes the bar from layout instead of only hiding it.
        pbLoad.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun loadUrl(url: String) {
        // Settings and clients are set up again before each load.
        setupWebView()
        webView.loadUrl(url)
    }

    override fun setWideViewPort(isUse: Boolean) {
        webView.settings.useWideViewPort = isUse
    }

    override fun destroyWebView() {
        // A destroyed WebView must not be used again, so loadUrl and the other WebView calls are
        // invalid after this.
        webView.destroy()
    }

    override fun requestStoragePermission() {
        // The fragment version of requestPermissions, so the answer arrives in this fragment's
        // onRequestPermissionsResult.
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_ACCESS_WRITE_EXTERNAL_STORAGE
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is requested, so checking the first result is enough; a denial or an
        // empty result (request interrupted) is not reported to the presenter.
        if (requestCode == REQUEST_ACCESS_WRITE_EXTERNAL_STORAGE && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            presenter.onStoragePermissionGranted()
        }
    }
}

/*
 * Hosts a WebView for the prepay page and acts as the view for its presenter. The presenter is
 * taken from the app component and given the fragment arguments. It then drives URL loading, the
 * progress bar, error dialogs and navigation, either to the payment screen or to the SBP bank
 * dialog. Every WebView navigation is routed through the presenter's `handleUri`. Back steps
 * through the web history and closes the activity once there is none.
 */
package ru.syredex.android.prepay.web

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.BaseMvpFragment
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.payment.PaymentFragment
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.prepay.entity.SbpPaymentData
import ru.syredex.android.prepay.paymethod.SelectSbpBankDialog
import ru.syredex.android.uin.entity.UinInfoNumberData
import sj.WebUrlHelper
import unnamed.hideKeyboard
import vn.PrepayWebView
import xj.PrepayWebBinding

class PrepayWebFragment : BaseMvpFragment<PrepayWebBinding>(), PrepayWebView {

    /**
     * Built lazily by Moxy; the arguments are passed in before the presenter's first attach, and
     * an empty bundle is used when the fragment has none.
     */
    private val presenter by moxyPresenter {
        App.AppComponent.component().prepayWebPresenter().apply {
            setArguments(arguments ?: Bundle.EMPTY)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PrepayWebBinding.inflate(inflater, container, false)

    override fun initView() {
        setupWebView()
    }

    /**
     * Loading is stopped while the binding still exists, before the base class tears the view
     * down.
     */
    override fun onDestroyView() {
        withNotNulBinding {
            webView.stopLoading()
        }
        super.onDestroyView()
    }

    /**
     * Always returns true, so the back press counts as handled here and never falls through to
     * default handling.
     */
    override fun onBackPressed(): Boolean {
        goBackOrClose()
        return true
    }

    /**
     * Hides the keyboard first so it does not stay open while the activity finishes.
     */
    override fun closeScreen() {
        requireActivity().apply {
            hideKeyboard()
            finish()
        }
    }

    /**
     * When the page has no history, this finishes the activity directly, without the keyboard
     * hiding that `closeScreen` does.
     */
    override fun goBackOrClose() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            requireActivity().finish()
        }
    }

    override fun hideKeyboard() {
        requireActivity().hideKeyboard()
    }

    /**
     * The dialog cannot be cancelled or dismissed by an outside tap, so the OK button is the only
     * way out, and it always notifies the presenter.
     */
    override fun showError(message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.app_error)
            .setMessage(message)
            .setPositiveButton(R.string.app_ok) { _, _ -> presenter.onErrorOkClicked() }
            .setCancelable(false)
            .create()
            .also { it.setCanceledOnTouchOutside(false) }
            .show()
    }

    override fun setLoading(loading: Boolean) {
        binding.pbLoading.isVisible = loading
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun openPayment(paymentData: PaymentData, checkData: UinInfoNumberData?) {
        findNavController().navigate(
            R.id.action_prepayWebFragment_to_paymentFragment,
            PaymentFragment.createArguments(
                paymentData,
                checkData,
                PaymentFragment.PaymentType.PAYMENT_TYPE_WEB
            )
        )
    }

    /**
     * An empty bank list shows an information dialog instead of opening the bank dialog.
     */
    override fun openBankSelection(paymentData: SbpPaymentData) {
        if (paymentData.banks.isNotEmpty()) {
            findNavController().navigate(
                R.id.action_prepayWebFragment_to_selectBankDialog,
                SelectSbpBankDialog.SelectSbpBankArgs.createArgs(paymentData, false)
            )
        } else {
            showNoBanksDialog()
        }
    }

    @Suppress("DEPRECATION")
    private fun setupWebView() {
        with(binding.webView) {
            settings.apply {
                // Page scripts and DOM storage are turned on. A wide viewport with overview mode
                // fits the page to the screen width, and zoom works by gesture with no on-screen
                // controls.
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false

                domStorageEnabled = true
                databaseEnabled = true

                allowFileAccess = true
                // With multiple windows off, window-open requests from scripts load in this same
                // WebView instead of a new window.
                setSupportMultipleWindows(false)
                javaScriptCanOpenWindowsAutomatically = true
            }

            webViewClient = object : WebViewClient() {
                // The presenter decides whether the app handles the URL itself
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest) =
                    presenter.handleUri(request.url)

                // Runs through `withNotNulBinding` because the callback can arrive after the view
                // is destroyed. It hides the progress bar whatever state the presenter last set.
                override fun onPageFinished(view: WebView, url: String) {
                    withNotNulBinding {
                        pbLoading.isGone = true
                    }
                }

                // SSL errors are handed to `WebUrlHelper`, which gets the handler and error as
                // received, either of which may be null.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    WebUrlHelper.handleSslError(requireContext(), handler, error)
                }
            }
        }

    }

    /**
     * OK only dismisses this dialog; unlike `showError`, the presenter is not told.
     */
    private fun showNoBanksDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.prepay_sbp_banks_not_found_title)
            .setMessage(R.string.prepay_sbp_banks_not_found_text)
            .setPositiveButton(R.string.app_ok) { dialog, _ -> dialog.dismiss() }
            .setCancelable(false)
            .create()
            .also { it.setCanceledOnTouchOutside(false) }
            .show()
    }

    companion object

}

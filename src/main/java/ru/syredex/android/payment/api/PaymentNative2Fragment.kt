/*
 * Runs the card-payment form: masked inputs for card number, expiry date and CVV, plus a pay bar,
 * an offer link and an embedded WebView. Field events and WebView URLs go to a presenter, and the
 * presenter drives this screen back through the PaymentNativeView overrides. Those overrides flag
 * errors, collapse the number field, show a saved card mask, set the amount, load URLs and swap in
 * success or error screens. The presenter is created lazily from the fragment's arguments. The
 * lateinit views exist only after initViews, so any view override called before then throws
 * UninitializedPropertyAccessException.
 */
package ru.syredex.android.payment.api

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import moxy.ktx.moxyPresenter

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.BottomBar
import ru.syredex.android.common.ui.widget.Payment2TextInputLayout
import ru.syredex.android.common.utils.PaymentSystems
import ru.syredex.android.common.utils.colorOf
import unnamed.getErrorMessage
import unnamed.log
import unnamed.tint
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.order.entity.OrderPayment
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.error.PaymentErrorFragment
import ru.syredex.android.payment.success.PaymentSuccessFragment

class PaymentNative2Fragment : BaseFragment(R.layout.fragment_payment_native2), PaymentNativeView {

    companion object Factory {
        private const val EXTRA_PAYMENT_DATA: String = "extra_payment_data"
        private const val EXTRA_PAYMENT_NUMBER_INFO: String = "extra_payment_number_info"

        /**
         * Both values go into the arguments bundle under the two private keys, where readArguments
         * later picks them up. A null paymentNumberInfo is stored as null, and bundleOf throws
         * IllegalArgumentException for a value type a Bundle cannot hold.
         */
        fun newInstance(paymentData: PaymentData, paymentNumberInfo: OrderPayment?): PaymentNative2Fragment {
            log(3, paymentData.toString())
            return PaymentNative2Fragment().apply {
                arguments = bundleOf(
                    EXTRA_PAYMENT_DATA to paymentData,
                    EXTRA_PAYMENT_NUMBER_INFO to paymentNumberInfo
                )
            }
        }
    }

    /**
     * moxyPresenter builds the presenter on first access and hands it this fragment's arguments,
     * so arguments must be set, as newInstance does, before that first access.
     */
    private val presenter by moxyPresenter {
        App.component.paymentNativePresenter().apply {
            readArguments(arguments)
        }
    }

    private lateinit var numberInput: Payment2TextInputLayout
    private lateinit var dateInput: Payment2TextInputLayout
    private lateinit var cvvInput: Payment2TextInputLayout

    private lateinit var arrowLayout: FrameLayout

    private lateinit var bottomBar: BottomBar
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching the presenter here is what first creates it, so the arguments are read at this
        // point, before any view exists.
        presenter.loadOwners()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)

        // Each URL that starts loading goes to checkRedirectHost. Each URL the WebView asks about
        // goes to onPageFinished, and returning super's false lets the WebView load that URL
        // itself.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                presenter.checkRedirectHost(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                presenter.onPageFinished(url)
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        webView.webChromeClient = WebChromeClient()

        val manager = CookieManager.getInstance()
        // Third-party cookies are accepted for this WebView only.
        manager.setAcceptThirdPartyCookies(webView, true)
    }

    override fun View.initViews() {
        val toolbar = findViewById<Toolbar>(R.id.app_toolbar)
        toolbar.setTitle(R.string.payment_a3_title)
        toolbar.setContentInsetStartWithNavigation(0)
        toolbar.setLogo(R.drawable.ic_payment_safety)
        toolbar.logo.tint(toolbar.context, R.color.text_toolbar)
        toolbar.setNavigationOnClickListener { presenter.onClose() }

        arrowLayout = findViewById(R.id.flArrow)
        // Tapping the arrow resends the current number text through the same presenter call as
        // input completion.
        arrowLayout.setOnClickListener { presenter.onNumberChanged(numberInput.text) }

        numberInput = findViewById(R.id.tilNumber)
        dateInput = findViewById(R.id.tilDate)
        cvvInput = findViewById(R.id.tilCvv)
        val cvvLayout: FrameLayout = findViewById(R.id.flCvv)

        numberInput.apply {
            setType(Payment2TextInputLayout.InputType.NUMBER)
            setMask(getString(R.string.payment_a3_number_mask))
            setHint(R.string.payment_a3_number_hint)
            setTitle(R.string.payment_a3_number)
            // The fields are chained number, date, CVV; a null marks each end of the chain.
            setNextLayout(null, dateInput)

            setInputCompletionListener {
                presenter.onNumberChanged(numberInput.text)
            }
            // When expanded, the date and CVV fields are shown and the arrow hidden; when
            // collapsed, the reverse.
            setCollapseListener { expand ->
                dateInput.isVisible = expand
                cvvLayout.isVisible = expand
                arrowLayout.isVisible = !expand
            }
            // Every text change recomputes the mask from the detected payment system, then the
            // arrow visibility.
            setTextWatcher { _, _, _, _ ->
                updateNumberMask(this@apply)
                updateArrowVisibility(this@apply)
            }
        }

        dateInput.apply {
            setType(Payment2TextInputLayout.InputType.DATE)
            setMask(getString(R.string.payment_a3_date_mask))
            setHint(R.string.payment_a3_date_hint)
            setTitle(R.string.payment_a3_date)
            setNextLayout(numberInput, cvvInput)

            setInputCompletionListener {
                presenter.onDateChanged(dateInput.text)
            }
        }

        cvvInput.apply {
            setType(Payment2TextInputLayout.InputType.CVV)
            // The CVV is shown as password dots.
            isPasswordInput = true
            setMask(getString(R.string.payment_a3_cvv_mask))
            setHint(R.string.payment_a3_cvv_hint)
            setTitle(R.string.payment_a3_cvv)
            setNextLayout(dateInput, null)

            setInputCompletionListener {
                presenter.onCvvChanged(cvvInput.text)
            }
        }

        val tvOffer: TextView = findViewById(R.id.tvOffer)
        setupOfferLink(tvOffer)

        val cvvHelp: ImageView = findViewById(R.id.ivCvvHelp)
        cvvHelp.setOnClickListener { presenter.onHelpClicked() }

        bottomBar = findViewById(R.id.bbPay)
        bottomBar.setOnClickListener {
            // All three field texts are sent together in one call, whatever their current error
            // state.
            presenter.submitCardData(numberInput.text, dateInput.text, cvvInput.text)
        }

        // webView must be assigned before setupWebView, which dereferences it straight away.
        webView = findViewById(R.id.webView)
        setupWebView()
    }

    private fun setupOfferLink(textView: TextView) {
        val linkText = SpannableString(getString(R.string.payment_a3_offer))

        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                activity?.let {
                    val title = getString(R.string.registration_offer_title)
                    startActivity(DocumentActivity.launcher.createIntent(it, title, DocumentActivity.DocumentType.OFFER))
                }
            }
        }

        val spanText = getString(R.string.payment_a3_offer_span)
        // The span text must occur inside the offer text: indexOf gives -1 otherwise, and setSpan
        // rejects a negative start.
        val startIndex = linkText.indexOf(spanText)
        linkText.setSpan(clickSpan, startIndex, startIndex + spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the link from flashing a colored background when tapped.
        textView.highlightColor = Color.TRANSPARENT
        textView.text = linkText
    }

    // The arrow is shown once the card number has reached its full length
    private fun updateArrowVisibility(inputLayout: Payment2TextInputLayout) {
        // Any error on the number field hides the arrow regardless of length.
        if (numberInput.hasError) {
            arrowLayout.isVisible = false
        } else {
            // Spaces from the mask are stripped before counting, so "4111 1111 1111 1111" counts
            // 16 and shows the arrow. A Maestro number shows it from 13 digits on.
            val length = inputLayout.text.replace(" ", "").length
            if (numberInput.paymentSystem == PaymentSystems.PaymentSystem.MAESTRO) {
                arrowLayout.isVisible = length >= 13
            } else {
                arrowLayout.isVisible = length == 16
            }
        }
    }

    private fun updateNumberMask(inputLayout: Payment2TextInputLayout) {
        // Maestro numbers get their own mask; every other payment system uses the default number
        // mask.
        val mask = if (numberInput.paymentSystem == PaymentSystems.PaymentSystem.MAESTRO) {
            getString(R.string.payment_a3_number_maestro_mask)
        } else {
            getString(R.string.payment_a3_number_mask)
        }

        inputLayout.setMask(mask)
    }

    /**
     * Each flag is inverted, so a false validity turns the matching field's error on and a true
     * one clears it.
     */
    override fun setValidity(isNumberValid: Boolean, isDateValid: Boolean, isCvvValid: Boolean) {
        numberInput.setError(!isNumberValid)
        dateInput.setError(!isDateValid)
        cvvInput.setError(!isCvvValid)
    }

    /**
     * A valid number only collapses the field; it does not clear an earlier error.
     */
    override fun setNumberValid(isNumberValid: Boolean) {
        if (isNumberValid) {
            numberInput.collapse()
        } else {
            numberInput.setError(true)
        }
    }

    /**
     * A valid date moves focus on to the next field in the chain instead of changing its error
     * state.
     */
    override fun setDateValid(isDateValid: Boolean) {
        if (isDateValid) {
            dateInput.requestNextFocus()
        } else {
            dateInput.setError(true)
        }
    }

    override fun setCvvValid(isCvvValid: Boolean) {
        cvvInput.setError(!isCvvValid)
    }

    /**
     * Only the number and date are reset, and setCard("") clears the card on the number field; the
     * CVV keeps its text.
     */
    override fun clearInputs() {
        numberInput.apply {
            clearInput()
            setCard("")
        }
        dateInput.clearInput()
    }

    override fun showCardMask(cardMask: String) {
        // The mask is grouped by four characters, so "411111******1111" becomes "4111 11** ****
        // 1111".
        numberInput.setInputText(cardMask.chunked(4).joinToString(" "))
        numberInput.collapse()

        // The date gets a fixed placeholder, and focus moves on to the CVV field.
        dateInput.setInputText("** / **")
        dateInput.requestNextFocus()

        // Delete listeners are installed only once a card mask is shown; a delete in either field
        // calls the same presenter method.
        numberInput.setDeleteListener { presenter.deleteSymbolNumberOrDate() }
        dateInput.setDeleteListener { presenter.deleteSymbolNumberOrDate() }
    }

    override fun setAmount(amount: String) {
        bottomBar.setAmount(amount)
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun setWebViewVisible(isVisible: Boolean) {
        webView.isVisible = isVisible
    }

    override fun setWideViewPort(isUse: Boolean) {
        webView.settings.useWideViewPort = isUse
    }

    override fun showError(payload: Bundle) {
        // If the fragment has no context, the message falls back to an empty string.
        val message = context?.let { payload.getErrorMessage(it) } ?: ""

        activity?.let {
            // The dialog can be closed only with its OK button, and any dismissal calls
            // presenter.onClose. Without an activity, nothing is shown.
            MaterialAlertDialogBuilder(it)
                .setTitle(R.string.app_error)
                .setMessage(message)
                .setPositiveButton(R.string.app_ok, null)
                .setOnDismissListener { presenter.onClose() }
                .setCancelable(false)
                .create()
                .apply {
                    setCanceledOnTouchOutside(false)
                    show()
                }
        }
    }

    override fun showCvvHelp() {
        activity?.let {
            val dialog = MaterialAlertDialogBuilder(it)
                .setTitle(R.string.payment_a3_cvv_help_title)
                .setMessage(R.string.payment_a3_cvv_help_message)
                .setView(R.layout.dialog_payment_cvv_help)
                .setPositiveButton(R.string.app_ok, null)
                .create()
            dialog.show()
            // The button color is set after show(), because getButton returns null until the
            // dialog has been shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(dialog.context.colorOf(R.color.base_blue))
        }
    }

    override fun showSuccess(paymentData: PaymentData, transactionId: String, number: OrderPayment?, preSuccess: Boolean) {
        showFragment(PaymentSuccessFragment.newInstance(paymentData, transactionId, number, preSuccess))
    }

    override fun showPaymentError(paymentData: PaymentData, transactionId: String?, number: OrderPayment?) {
        showFragment(PaymentErrorFragment.newInstance(paymentData, transactionId, number))
    }

    override fun showLoading() {
        // With no fragment manager, as when the fragment is detached, this does nothing;
        // hideLoading behaves the same way.
        fragmentManager?.let { LoadingDialog.launcher.show(it) }
    }

    override fun hideLoading() {
        fragmentManager?.let { LoadingDialog.launcher.dismiss(it) }
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun destroyWebView() {
        // After destroy, the WebView must not be used again, including by loadUrl or
        // setWebViewVisible.
        webView.destroy()
    }

    private fun showFragment(fragment: Fragment) {
        // The replace is not added to the back stack, so going back from the result screen does
        // not return to this form.
        fragmentManager?.beginTransaction()?.apply {
            replace(R.id.flContainer, fragment)
            commit()
        }
    }

    override fun handleBackPressed(): Boolean {
        // The presenter is asked to check the payment result, and false is returned whatever that
        // check does.
        presenter.onCheckPaymentResult()
        return false
    }
}

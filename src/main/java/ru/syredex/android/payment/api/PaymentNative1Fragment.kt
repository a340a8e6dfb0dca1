/*
 * Card-entry screen for a payment: it collects card number, expiry date and CVV, sends each field
 * and the final submit to a Moxy presenter, and applies whatever the presenter calls back through
 * PaymentNativeView. Those callbacks mark fields valid or invalid, move focus, show loading and
 * error dialogs, and swap in the success or error fragment. A WebView is configured here too. Its
 * page starts and URL overrides are reported to the presenter, which then drives loading,
 * visibility and destruction. The presenter is built from the arguments set in newInstance, and it
 * is first touched in onCreate, before initViews assigns the lateinit views.
 */
package ru.syredex.android.payment.api

import android.annotation.SuppressLint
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.Visibility
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.fragment.BaseFragment
import ru.syredex.android.common.ui.widget.BottomBar
import ru.syredex.android.common.ui.widget.PaymentTextInputLayout
import unnamed.AppUtils
import ru.syredex.android.common.utils.PaymentSystems.PaymentSystem
import ru.syredex.android.document.DocumentActivity
import ru.syredex.android.loading.LoadingDialog
import ru.syredex.android.order.entity.OrderPayment
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.error.PaymentErrorFragment
import ru.syredex.android.payment.success.PaymentSuccessFragment

class PaymentNative1Fragment : BaseFragment(R.layout.fragment_payment_native1), PaymentNativeView {
    /**
     * Created lazily on first access. readArguments reads the bundle built in newInstance, so
     * arguments must already be set, which newInstance guarantees.
     */
    private val presenter by moxyPresenter {
        App.component.paymentNativePresenter().apply {
            readArguments(arguments)
        }
    }

    private lateinit var paymentSystemsLayout: LinearLayout
    private lateinit var numberInputLayout: PaymentTextInputLayout
    private lateinit var dateInputLayout: PaymentTextInputLayout
    private lateinit var cvvInputLayout: PaymentTextInputLayout
    private lateinit var bottomBar: BottomBar
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access of presenter builds it during onCreate, before any view exists.
        presenter.loadOwners()
    }

    /**
     * Runs as an extension on the inflated root, so each findViewById searches this layout. Every
     * lateinit field is assigned here, and any earlier read of one throws.
     */
    override fun View.initViews() {
        findViewById<Toolbar>(R.id.app_toolbar).apply {
            setTitle(R.string.payment_a3_title)
            setContentInsetStartWithNavigation(0)
            setLogo(R.drawable.ic_payment_safety)
            AppUtils.tintDrawable(logo, context, R.color.text_toolbar)
            setNavigationOnClickListener { presenter.onClose() }
        }

        paymentSystemsLayout = findViewById(R.id.llPaymentSystems)

        numberInputLayout = findViewById(R.id.tilNumber)
        dateInputLayout = findViewById(R.id.tilDate)
        cvvInputLayout = findViewById(R.id.tilCvv)

        bottomBar = findViewById<BottomBar>(R.id.bbPay).apply {
            // Submits the current text of all three fields together, whatever per-field validation
            // has already reported.
            setOnClickListener {
            presenter
                .submitCardData(numberInputLayout.text, dateInputLayout.text, cvvInputLayout.text)
        } }

        numberInputLayout.apply {
            setType(PaymentTextInputLayout.InputType.NUMBER)
            setMask(getString(R.string.payment_a3_number_mask))
            setHint(R.string.payment_a3_number_hint)
            setTitle(R.string.payment_a3_number)
            // Fields are chained as number, date, cvv, with null at both ends. The moveToNext
            // calls in setNumberValid and setDateValid follow this order.
            setNeighbours(null, dateInputLayout)
            // Runs when the detected payment system changes. It updates the logo row and swaps the
            // mask: Maestro gets its own mask and every other system, UNDEFINED included, gets the
            // standard one.
            setPaymentSystemListener {
                updatePaymentSystems(it)
                setMask(
                    getString(
                        when (it) {
                            PaymentSystem.MAESTRO -> R.string.payment_a3_number_maestro_mask
                            else -> R.string.payment_a3_number_mask
                        }
                    )
                )
            }
            // A completed entry is sent for checking. The answer comes back through
            // setNumberValid.
            setInputCompletionListener {
                presenter.onNumberChanged(text)
            }
            setFocusLossListener {
                // Empty text is not sent, so tabbing through an untouched field raises no error.
                val number = text; if (number.isNotEmpty()) presenter.onNumberChanged(number)
            }
        }

        dateInputLayout.apply {
            setType(PaymentTextInputLayout.InputType.DATE)
            setMask(getString(R.string.payment_a3_date_mask))
            setHint(R.string.payment_a3_date_hint)
            setTitle(R.string.payment_a3_date)
            setNeighbours(numberInputLayout, cvvInputLayout)
            setInputCompletionListener {
                presenter.onDateChanged(text)
            }
            setFocusLossListener {
                // As with the number, leaving an empty date sends nothing.
                val date = text; if (date.isNotEmpty()) presenter.onDateChanged(date)
            }
        }

        cvvInputLayout.apply {
            setType(PaymentTextInputLayout.InputType.CVV)
            setMask(getString(R.string.payment_a3_cvv_mask))
            setHint(R.string.payment_a3_cvv_hint)
            setTitle(R.string.payment_a3_cvv)
            setNeighbours(dateInputLayout, null)
            // The CVV is entered as hidden password text.
            setPasswordInput(true)
            setInputCompletionListener {
                presenter.onCvvChanged(text)
            }
            setFocusLossListener {
                // Only a non-empty CVV is checked on focus loss. The result returns through
                // setCvvValid.
                val cvv = text; if (cvv.isNotEmpty()) presenter.onCvvChanged(cvv)
            }
        }

        findViewById<TextView>(R.id.tvOffer).setupOfferText()
        findViewById<ImageView>(R.id.ivCvvHelp).setOnClickListener { presenter.onHelpClicked() }

        webView = findViewById(R.id.webView)
        setupWebView()
    }

    /**
     * Makes the first occurrence of the span string inside the offer text clickable. Example: in
     * "accept the offer" with span "offer", indexOf gives 11, so the span covers 11..16. The span
     * string must occur in the offer text, or indexOf returns -1 and setSpan rejects the range.
     */
    private fun TextView.setupOfferText() {
        val text = SpannableString(getString(R.string.payment_a3_offer))
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // If the fragment is detached, activity is null and the tap is ignored.
                activity?.let {
                    val title = getString(R.string.registration_offer_title)
                    startActivity(DocumentActivity.createIntent(it, title, DocumentActivity.DocumentType.OFFER))
                }
            }
        }
        val link = getString(R.string.payment_a3_offer_span)
        text.setSpan(span, text.indexOf(link), link.length + text.indexOf(link), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan receives no taps. The transparent highlight
        // removes the tap background.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        setText(text)
    }

    /**
     * The presenter calls this when it no longer needs the page.
     */
    override fun destroyWebView() = webView.destroy()

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        webView.apply {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            // Enabling JavaScript is what the SuppressLint annotation above refers to.
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.setSupportZoom(false)

            webViewClient = object : WebViewClient() {
                // Every URL that starts loading, redirects included, is passed to the presenter
                // for its host check.
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    presenter.checkRedirectHost(url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // The intercepted URL is reported as onPageFinished. super returns false, so
                    // the WebView still loads the URL itself.
                    presenter.onPageFinished(url)
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }

            webChromeClient = WebChromeClient()

            // Third-party cookies are accepted for this WebView only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }
    }

    override fun loadUrl(url: String) = webView.loadUrl(url)

    override fun setWebViewVisible(isVisible: Boolean) {
        webView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setWideViewportEnabled(isUse: Boolean) {
        webView.settings.useWideViewPort = isUse
    }

    override fun showSuccess(paymentData: PaymentData, transactionId: String, number: OrderPayment?, isPreSuccess: Boolean) =
        showFragment(PaymentSuccessFragment.newInstance(paymentData, transactionId, number, isPreSuccess))

    override fun showPaymentError(paymentData: PaymentData, transactionId: String?, number: OrderPayment?) =
        showFragment(PaymentErrorFragment.newInstance(paymentData, transactionId, number))

    override fun showError(payload: Bundle) {
        // If the fragment has no context, the dialog shows an empty message.
        val message = context?.let { AppUtils.errorMessage(payload, it) } ?: ""
        activity?.run {
            // The dialog cannot be cancelled by back or an outside touch. It closes only through
            // OK, and any dismissal calls presenter.onClose.
            MaterialAlertDialogBuilder(this)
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

    override fun showLoading() {
        // Skipped when the fragment is detached and has no fragmentManager, and the same holds for
        // hide.
        fragmentManager?.let { LoadingDialog.launcher.show(it) }
    }

    override fun hideLoading() {
        fragmentManager?.let { LoadingDialog.launcher.hide(it) }
    }

    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun showCvvHelp() {
        activity?.run {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.payment_a3_cvv_help_title)
                .setMessage(R.string.payment_a3_cvv_help_message)
                .setView(R.layout.dialog_payment_cvv_help)
                .setPositiveButton(R.string.app_ok, null)
                .create()
                .apply {
                    show()
                    // AlertDialog buttons exist only once the dialog is shown, so the colour is
                    // set after show().
                    getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(AppUtils.getColor(context, R.color.base_blue))
                }
        }
    }

    override fun setAmount(amount: String) {
        bottomBar.setAmount(amount)
    }

    /**
     * Sets all three at once, so valid fields also have their error cleared.
     */
    override fun setFieldsValidity(isNumberValid: Boolean, isDateValid: Boolean, isCvvValid: Boolean) {
        numberInputLayout.setError(!isNumberValid)
        dateInputLayout.setError(!isDateValid)
        cvvInputLayout.setError(!isCvvValid)
    }

    override fun setNumberValid(isNumberValid: Boolean) {
        // A valid result never clears an error here. It only advances focus, and only if this
        // field still holds it, so a check triggered by focus loss does not pull focus back.
        if (isNumberValid) {
            if (numberInputLayout.hasInputFocus()) {
                numberInputLayout.moveToNext()
            }
        } else {
            numberInputLayout.setError(true)
        }
    }

    override fun setDateValid(isDateValid: Boolean) {
        if (isDateValid) {
            if (dateInputLayout.hasInputFocus()) {
                dateInputLayout.moveToNext()
            }
        } else {
            dateInputLayout.setError(true)
        }
    }

    override fun setCvvValid(isCvvValid: Boolean) {
        // The CVV is last in the chain, so validity only toggles the error.
        cvvInputLayout.setError(!isCvvValid)
    }

    override fun showCardMask(cardMask: String) {
        AppUtils.log(4, cardMask)
        // The mask is split into groups of four. Example: "123456******7890" becomes "1234 56**
        // **** 7890". The date shows a fixed placeholder.
        numberInputLayout.setText(cardMask.chunked(4).joinToString(" "))
        dateInputLayout.setText("** / **")
        // These listeners are attached after the prefill, so later edits to either prefilled field
        // reach the presenter.
        numberInputLayout.setTextChangeListener(presenter::deleteSymbolNumberOrDate)
        dateInputLayout.setTextChangeListener(presenter::deleteSymbolNumberOrDate)
    }

    override fun clearNumberAndDate() {
        AppUtils.log(4, "clearNumberAndDate")
        // Empties both fields, the counterpart to the prefill in showCardMask.
        numberInputLayout.clear()
        dateInputLayout.clear()
    }

    override fun handleBackPressed(): Boolean {
        // Each back press first asks the presenter to check the payment result.
        presenter.onCheckPaymentResult()
        return false
    }

    private fun showFragment(fragment: Fragment) {
        // Replaces whatever is in flContainer. Nothing is added to the back stack, so back does
        // not return to this form.
        fragmentManager?.commit {
            replace(R.id.flContainer, fragment)
        }
    }

    private fun updatePaymentSystems(system: PaymentSystem) {
        // Started before the visibility changes so they animate with PaymentTransition.
        TransitionManager.beginDelayedTransition(paymentSystemsLayout, PaymentTransition())
        if (system == PaymentSystem.UNDEFINED) {
            // When no system is detected, every logo is shown.
            paymentSystemsLayout.forEach { it.isVisible = true }
        } else {
            PaymentSystem.values()
                .forEach { paymentSystem ->
                    val i = getPaymentSystemIndex(paymentSystem)
                    // Only the matching logo stays visible. For example, MIR leaves index 1 shown
                    // and hides 0, 2 and 3. The layout's children must follow the order in
                    // getPaymentSystemIndex.
                    if (i != -1) paymentSystemsLayout[i].isVisible = paymentSystem == system
                }
        }
    }

    // Fades the logos out, moves them, then fades them back in, one step after another
    private class PaymentTransition : TransitionSet() {

        init {
            // Sequential ordering runs fade-out, move and fade-in one after another, 100 + 200 +
            // 100 = 400 ms in total.
            ordering = TransitionSet.ORDERING_SEQUENTIAL
            addTransition(Fade(Visibility.MODE_OUT).apply { duration = 100 })
            addTransition(ChangeBounds().apply { duration = 200 })
            addTransition(Fade(Visibility.MODE_IN).apply { duration = 100 })
        }
    }

    private fun getPaymentSystemIndex(paymentSystem: PaymentSystem) =
        when (paymentSystem) {
            PaymentSystem.VISA -> 0
            PaymentSystem.MIR -> 1
            PaymentSystem.MAESTRO -> 2
            PaymentSystem.MASTER_CARD -> 3
            PaymentSystem.UNDEFINED -> -1
        }

    companion object {
        fun newInstance(paymentData: PaymentData, number: OrderPayment?) = PaymentNative1Fragment().apply {
            // These keys are the ones readArguments receives. number may be null and is stored as
            // null.
            arguments = bundleOf(
                "extra_payment_data" to paymentData,
                "extra_payment_number_info" to number
            )
        }
    }
}

/*
 * Drives a payment-failure screen. After the accrual check for the payment type finishes, it shows
 * the amount, error text and transaction ID from the held args state. It then asks the device tag
 * store for other payment methods and renders them as selectable items. showMethodInfo styles and
 * enables the pay button for a chosen method. A registered result listener sends a bank picked on
 * the SBP screen onward, and only URL links are opened through the view.
 */
package ru.syredex.android.payment.error

import android.os.BadParcelableException
import androidx.core.os.BundleCompat
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.payment.error.usecase.PaymentMethod
import ru.syredex.android.support.SupportPresenter
import unnamed.AppSelectAction
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.LinkClickHandler
import unnamed.PaymentErrorArgs
import unnamed.PaymentErrorRouter
import unnamed.PaymentErrorType
import unnamed.PaymentErrorView
import unnamed.PaymentMethodVO
import unnamed.PaymentSbpArgs
import unnamed.ResourceFormatter
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.SbpSelectionResult
import unnamed.checkAccrualSpi
import unnamed.formatMoney

internal class PaymentErrorPresenter(
    private val eventTracker: EventTracker,
    private val featureToggles: FeatureToggles,
    private val resourceFormatter: ResourceFormatter,
    private val paymentErrorRouter: PaymentErrorRouter,
    private val deviceTagStore: DeviceTagStore?,
    dispatchers: DispatcherProvider
) : BaseCoroutinePresenter<PaymentErrorView>(dispatchers), ReviewListenerRegistry by ResultRegistry(PaymentErrorPresenter::class.java.name),
    LinkClickHandler,
    ArgsHolder<PaymentErrorArgs> by ArgsHolder2() {

    override val errorCodes: List<Int> = listOf(10501)
    lateinit var promoBannersProducer: PromoDataPresenter

    /**
     * Holds the last list given to showPaymentMethods; each call replaces it rather than merging.
     */
    private var paymentMethods: List<PaymentMethod> = emptyList()
    var supportPresenter: SupportPresenter? = null

    /**
     * Compared by equality in showPaymentMethods to mark the checked item; showMethodInfo does not
     * update it.
     */
    var selectedPaymentMethod: PaymentMethod? = null

    // Handles the bank picked on the SBP selection screen
    private val onSelectSbpBankResult = registerResultListener(null) { _, bundle ->
        val result = try {
            // Setting the class loader first lets the parcelable be unmarshalled with the class
            // that defines it.
            bundle.classLoader = SbpSelectionResult::class.java.classLoader
            BundleCompat.getParcelable(bundle, "KEY_DATA", SbpSelectionResult::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        // A BadParcelableException or a missing "KEY_DATA" entry leaves result null, and
        // requireNotNull then throws IllegalArgumentException.
        requireNotNull(result)
        presenterScope.launch {
            when (result.action) {
                AppSelectAction.SELECT_APP -> {
                    val appInfo = result.appInfo
                    // A SELECT_APP result without appInfo ends here with no navigation, just like
                    // DISMISS.
                    if (appInfo != null) {
                        // Payment data and source come from the current state, so the SBP screen
                        // carries on with the same payment.
                        paymentErrorRouter.router.navigateTo(
                            PaymentSbpArgs(state.paymentData, appInfo, state.source)
                        )
                    }
                }

                AppSelectAction.DISMISS -> Unit
            }
        }
    }

    override fun onFirstViewAttach() {
        presenterScope.launch {
            // Suspends until the check returns, so nothing is rendered before it completes.
            awaitPaymentCheck()

            viewState.setListeners()
            viewState.initAdapter()
            viewState.showAmount(formatMoney(state.paymentData.amount, resourceFormatter, true))
            // A missing title or description is shown as an empty string, while the transaction ID
            // is set only when present.
            viewState.showError(state.errorTitle.orEmpty(), state.errorDescription.orEmpty())
            state.transactionId?.let(viewState::setTransactionId)

            // Launches its own coroutine and returns at once, so scrolling and banner loading run
            // before the methods arrive.
            loadPaymentInfo()

            viewState.scrollBottom()

            promoBannersProducer.loadBanners()

            // 2131952227 is the string resource of the analytics event
            eventTracker.trackPaymentError(2131952227, state.paymentData)
        }
    }

    private suspend fun awaitPaymentCheck() {
        checkAccrualSpi(featureToggles, state.paymentData.paymentType)
    }

    private fun loadPaymentInfo() {
        // A null error code is sent as 0.
        val code = state.errorCode ?: 0
        val paymentType = state.paymentData.paymentType.value
        presenterScope.launch {
            // Nothing is shown if the store is null or returns null.
            deviceTagStore?.getPaymentMethods(code, paymentType)?.let(::showPaymentMethods)
        }
    }

    fun showPaymentMethods(methods: List<PaymentMethod>) {
        paymentMethods = methods
        // Every call rebuilds all items, so a change to selectedPaymentMethod shows only after the
        // list is passed in again.
        val vos = methods.map { method ->
            PaymentMethodVO(selectedPaymentMethod == method, method)
        }
        viewState.showItems(vos)
    }

    fun showMethodInfo(method: PaymentMethod) {
        // SBP and POST leave the button's look unchanged, yet every branch still reaches
        // setEnablePayButton(true).
        when (method.paymentMethod) {
            PaymentErrorType.COUPON -> {
                val buttonText = resourceFormatter.getString(R.string.payment_error_coupon_button)
                viewState.setPayButton(
                    R.color.background_pay_sbp_button,
                    android.R.color.transparent,
                    buttonText,
                    null,
                    method.iconUrl
                )
            }

            PaymentErrorType.ACTIVATE_COUPON -> {
                // The formatted payment amount is inserted into the button title.
                val buttonText = resourceFormatter.getFormattedArg(
                    R.string.payment_error_activate_coupon_title,
                    formatMoney(state.paymentData.amount, resourceFormatter, true)
                )
                viewState.setPayButton(
                    R.color.background_payment_button,
                    R.color.ic_payment_method,
                    buttonText,
                    null,
                    method.iconUrl
                )
            }

            PaymentErrorType.CARD -> {
                // Only the last four characters are checked: "Visa 1234" parses to 1234 and gets
                // the tinted icon from iconUrl, while "New card" gives "card", which is not a
                // number, so generic icon text is shown with no icon URL.
                if (method.title.takeLast(4).toIntOrNull() == null) {
                    val buttonText = resourceFormatter.getString(R.string.payment_error_card_button)
                    val iconText = resourceFormatter.getString(R.string.payment_error_card_title)
                    viewState.setPayButton(
                        R.color.background_payment_button,
                        android.R.color.transparent,
                        buttonText,
                        iconText,
                        null
                    )
                } else {
                    val buttonText = resourceFormatter.getString(R.string.payment_error_card_button)
                    viewState.setPayButton(
                        R.color.background_payment_button,
                        R.color.ic_payment_method,
                        buttonText,
                        null,
                        method.iconUrl
                    )
                }
            }

            PaymentErrorType.SBP, PaymentErrorType.POST -> Unit
        }
        viewState.setEnablePayButton(true)
    }

    /**
     * Only URLs are opened and reported with true; phone, email and deeplink return false.
     */
    override fun onOpenPhone(phone: String): Boolean = false

    override fun onOpenEmail(email: String): Boolean = false

    override fun onOpenUrl(url: String): Boolean {
        viewState.openUrl(url)
        return true
    }

    override fun onOpenDeeplink(link: String): Boolean = false

    /**
     * The given keys are ignored; nothing is restored.
     */
    override fun restoreKeys(keys: ArrayList<String>) {
    }

}

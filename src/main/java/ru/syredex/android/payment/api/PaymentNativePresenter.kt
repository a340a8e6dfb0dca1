/*
 * Runs a native card-payment screen. readArguments supplies the payment data, and loadOwners
 * fetches owners and creates the payment. The PaymentResponse that comes back is kept and reused
 * by the later steps. Card fields are checked as the user types and again on submit. The card is
 * then encrypted with the response's public key and paid. A result carrying a gate URL goes
 * through a 3-D Secure page, and each finished page load re-checks the status; otherwise the
 * status is checked and confirmed at once. Success or error is shown, and success also triggers
 * syncs.
 */
package ru.syredex.android.payment.api

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.PaymentType
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.network.sync.FineSyncModel
import ru.syredex.android.common.network.sync.TaxSyncModel
import ru.syredex.android.common.utils.PaymentSystems
import ru.syredex.android.common.utils.formatPaymentTitle
import unnamed.log
import ru.syredex.android.feed.widget.WidgetSyncModel
import ru.syredex.android.loading.LoadingObserver
import ru.syredex.android.order.entity.OrderPayment
import ru.syredex.android.payment.api.PaymentNativeModel.Status
import ru.syredex.android.payment.entities.CardData
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.entities.PaymentResponse
import ru.syredex.android.payment.web.PaymentWebModel
import unnamed.EventTracker as AnalyticsManager

class PaymentNativePresenter(private val context: Context,
                             private val nativeModel: PaymentNativeModel,
                             private val webModel: PaymentWebModel,
                             private val taxSyncModel: TaxSyncModel,
                             private val fineSyncModel: FineSyncModel,
                             private val widgetSyncModel: WidgetSyncModel,
                             private val analyticsManager: AnalyticsManager) : BasePresenter<PaymentNativeView>() {

    /**
     * Set only by readArguments; every method that reads it throws if the bundle was null or never
     * passed.
     */
    private lateinit var paymentData: PaymentData
    /**
     * Optional order details passed through unchanged to the success and error views.
     */
    private var orderInfo: OrderPayment? = null
    /**
     * Raised when a payment URL is shown and consumed once by onResume, so the after-payment view
     * appears only on the first return.
     */
    private var hasPendingViewUpdate = false
    /**
     * Set by loadOwners and replaced by each handled status, so later status checks, redirect
     * checks and card-number comparisons use the latest response.
     */
    private lateinit var paymentResponse: PaymentResponse
    private var disposable: Disposable? = null

    private fun onAttach() {
    }

    /**
     * Loading is switched off before processCardPayment starts its own loading subscription.
     */
    private fun finishCardPayment(cardData: CardData) {
        viewState.setLoading(false)
        processCardPayment(cardData, paymentResponse)
    }

    fun submitCardData(number: String, date: String, cvv: String) {
        val saneNumber = number.trim()
        val isNumberValid = isValidCardNumber(saneNumber)
        val isDateValid = isValidDate(date)
        val isCvvValid = isValidCvv(cvv)

        if (isNumberValid && isDateValid && isCvvValid) {
            // A number equal to the stored card number, compared without spaces, is sent as a null
            // id, so the already known card is reused.
            val id = if (saneNumber.stripSpaces() == paymentResponse.cardNumber) null else saneNumber.stripSpaces()
            // The masked date becomes a null expiry; otherwise "08 / 27" splits into ["08", "27"],
            // is reversed and is joined into "2708", with year first.
            val validDate = if (date == "** / **") null else date.split(" / ").reversed().joinToString("")
            finishCardPayment(CardData(id, validDate, cvv))
        } else viewState.setFieldValidation(isNumberValid, isDateValid, isCvvValid)
    }

    fun onHelpClicked() {
        viewState.showHelp()
        // The event differs only by the state of the feature toggle.
        val eventResource = if (App.instance.featureToggles.isEnabled(21))
            R.string.event_payment_screen_native_b_helper else R.string.event_payment_screen_native_c_helper
        analyticsManager.logEvent(eventResource)
    }

    fun loadOwners() {
        viewState.setTitle(paymentData.amount.formatPaymentTitle(context))
        onAttach()

        // The owners result feeds createPayment, so the payment is created only after the owners
        // are known; paymentData must already be read.
        val source = webModel.getOwners(paymentData.type, paymentData.fineIds, paymentData.taxIds, paymentData.payerInfo)
                .flatMap { webModel.createPayment(paymentData, it) }

        subscribeWithLoading(source, object : LoadingObserver<PaymentResponse>({ viewState }) {
            override fun onNext(t: PaymentResponse) {
                paymentResponse = t
                log(Log.DEBUG, paymentResponse.cardNumber)

                // An empty card number shows nothing, and no after-payment update is queued.
                if (paymentResponse.cardNumber.isNotEmpty()) {
                    viewState.showPaymentUrl(paymentResponse.cardNumber)
                    hasPendingViewUpdate = true
                }
            }
        })
    }

    fun onResume() {
        if (hasPendingViewUpdate) {
            hasPendingViewUpdate = false
            viewState.showAfterPayment()
        }
    }

    fun onClose() = viewState.close()

    fun onCheckPaymentResult() {
        sendPaymentStatus()
    }

    /**
     * The status from checkStatus is held while confirmStatus completes, then emitted again and
     * paired with the response it belongs to.
     */
    private fun checkStatus(response: PaymentResponse): Single<Pair<PaymentResponse, Status>> =
            nativeModel.checkStatus(response.paymentId, paymentData.isBatchPayment, paymentData.type.value)
                    .flatMap { nativeModel.confirmStatus(response.paymentId, paymentData.isBatchPayment, paymentData.type.value).andThen(Single.just(it)) }
                    .map { Pair(response, it) }

    fun checkRedirectHost(url: String) {
        // Only hosts are compared, so different paths or queries on the gate host still count as a
        // match.
        val desiredHost = Uri.parse(paymentResponse.gateURL).host
        val actualHost = Uri.parse(url).host
        viewState.setRedirectMatch(desiredHost == actualHost)
    }

    fun processCardPayment(cardData: CardData, payment: PaymentResponse) {
        val source = nativeModel.getUserId()
                .flatMap { nativeModel.encryptCard(cardData, payment.publicKey, payment.publicKeyId, it.id.toString()) }
                .flatMap { nativeModel.pay(payment.paymentId, it, paymentData.type.value) }
                .flatMap {
                    // A non-empty gate URL means 3-D Secure is needed, so the status is not
                    // checked yet; the page loads trigger checks later.
                    if (it.gateURL.isNotEmpty()) Single.just(Pair(it, Status.THREE_DS))
                    else checkStatus(it)
                }

        subscribeWithLoading(source, object : LoadingObserver<Pair<PaymentResponse, Status>>({ viewState }) {
            override fun onNext(t: Pair<PaymentResponse, Status>) = handlePaymentStatus(t.first, t.second)
        })
    }

    fun handlePaymentStatus(payment: PaymentResponse, status: Status) {
        paymentResponse = payment
        // The 3-D Secure state keeps the subscription; every final status disposes it.
        if (status != Status.THREE_DS) disposeSubscription()

        when (status) {
            Status.PRE_SUCCESS -> {
                // PRE_SUCCESS and SUCCESS differ only in the extra true flag passed to
                // showSuccess.
                viewState.showSuccess(paymentData, payment.paymentInfo, orderInfo, true)
                refreshAfterPayment()
            }

            Status.SUCCESS -> {
                viewState.showSuccess(paymentData, payment.paymentInfo, orderInfo)
                refreshAfterPayment()
            }

            Status.ERROR -> viewState.showError(paymentData, payment.paymentInfo, orderInfo)
            Status.THREE_DS -> {
                // Loading stays on while the 3-D Secure page is shown.
                viewState.setLoading(true)
                viewState.showThreeDs(payment.gateURL)
            }
        }
    }

    fun readArguments(bundle: Bundle?) {
        bundle?.let {
            // A missing payment-data parcel fails fast; the order info may be absent.
            paymentData = it.getParcelable("extra_payment_data") ?: throw IllegalArgumentException()
            orderInfo = it.getParcelable("extra_payment_number_info")
            logPaymentScreen(paymentData)
        }
    }

    fun onPageFinished(url: String) {
        // Every finished page load checks the status of the stored response, not only the step3
        // page.
        if (url.contains("step3.jsp")) viewState.showStep3()
        checkStatusWithLoading(paymentResponse)
    }

    fun onCvvChanged(cvv: String) {
        val isValid = isValidCvv(cvv)
        viewState.setCvvValid(isValid)
    }

    fun onDateChanged(date: String) {
        val isValid = isValidDate(date)
        viewState.setDateValid(isValid)
    }

    fun onNumberChanged(number: String) {
        val isValid = isValidCardNumber(number.trim())
        viewState.setNumberValid(isValid)
    }

    private fun disposeSubscription() {
        // Disposes only when a live subscription exists; null or already disposed does nothing.
        if (disposable?.isDisposed == false) disposable?.dispose()
    }

    private fun checkStatusWithLoading(response: PaymentResponse) =
            subscribeWithLoading(checkStatus(response), object : LoadingObserver<Pair<PaymentResponse, Status>>({ viewState }) {
                override fun onNext(t: Pair<PaymentResponse, Status>) = handlePaymentStatus(t.first, t.second)
            })

    private fun sendPaymentStatus() {
        // Nothing is sent before a payment response exists. The call runs on the io scheduler;
        // its result is ignored and an error is only logged.
        if (::paymentResponse.isInitialized) {
            nativeModel.sendStatus(paymentResponse.paymentId, paymentData.isBatchPayment, paymentData.type.value)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { log(Log.ERROR, it.toString()) })
        }
    }

    private fun refreshAfterPayment() {
        // Fines and taxes each sync their own list, other types sync none, and the widget syncs
        // for every type.
        when (paymentData.type) {
            PaymentType.FINE -> fineSyncModel.sync()
            PaymentType.TAX -> taxSyncModel.sync()
            else -> {
            }
        }
        widgetSyncModel.sync()
    }

    private fun logPaymentScreen(paymentData: PaymentData) {
        val titleResource =
                if (App.instance.featureToggles.isEnabled(21)) R.string.event_payment_screen_native_b
                else R.string.event_payment_screen_native_c
        // TAX with isFssp maps to FSSP, TAX without it maps to TAXES, and every other payment type
        // maps to FINES.
        val category =
                if (paymentData.type == PaymentType.TAX) {
                    if (paymentData.isFssp) AnalyticsManager.Category.FSSP
                    else AnalyticsManager.Category.TAXES
                } else AnalyticsManager.Category.FINES
        analyticsManager.logEvent(titleResource, mapOf("category" to category.value, "card_type" to if (paymentData.is3ds) AnalyticsManager.CardType.IS_3DS.value else AnalyticsManager.CardType.NOT_3DS.value))
    }

    private fun String.stripSpaces() = this.replace(" ", "")

    /**
     * Only the length is compared with the mask; the characters themselves are not checked.
     */
    private fun isValidCvv(cvv: String): Boolean = cvv.length == context.getString(R.string.payment_a3_cvv_mask).length

    private fun isValidDate(date: String): Boolean =
            date.length == context.getString(R.string.payment_a3_date_mask).length && (isExpiryInRange(date) || date == "** / **")

    /**
     * Accepted when the length and Luhn checks both pass, or when the spaceless number equals
     * paymentResponse.cardNumber. Maestro length is measured on the digits, spaces excluded.
     * Needs paymentResponse set, or lateinit access throws.
     */
    private fun isValidCardNumber(number: String): Boolean {
        // The detected system decides whether the mask length or the Maestro digit range applies.
        val type = PaymentSystems.detect(number)

        // The trimmed number is compared with spaces included. A 12-digit Maestro number fails the
        // 13..19 range even if its Luhn sum is valid.
        val isCorrectLength = number.length == context.getString(R.string.payment_a3_number_mask).length
        log(Log.DEBUG, isCorrectLength)
        log(Log.DEBUG, number.isLuhnValid())
        log(Log.DEBUG, paymentResponse.cardNumber.ifEmpty { null } == number)
        log(Log.INFO, paymentResponse.cardNumber)
        log(Log.INFO, number.takeLast(4))

        // Maestro numbers are checked against a length range instead of the number mask
        return !(((if (type == PaymentSystems.PaymentSystem.MAESTRO) number.stripSpaces().length !in maestroLengthRange else !isCorrectLength) || !number.isLuhnValid()) &&
                (paymentResponse.cardNumber.ifEmpty { null } != number.stripSpaces()))
    }

    /**
     * Non-numeric parts are dropped before indexing. So "** / **" yields no values and passes,
     * while "ab / 30" checks 30 as a month and fails.
     */
    private fun isExpiryInRange(date: String): Boolean = date.split(" / ")
            .asSequence()
            .mapNotNull { it.toIntOrNull() }
            .mapIndexed { index, value -> index isPairValid value }
            .all { it } && !isPastMonth(date)

    /**
     * Rejects only a month earlier than the current one in the current two-digit year; years
     * before that are left to isPairValid.
     */
    private fun isPastMonth(date: String): Boolean {
        val parts = date.split(" / ").map { it.toIntOrNull() }
        val month = parts.getOrNull(0) ?: return false
        val year = parts.getOrNull(1) ?: return false
        val now = Calendar.getInstance()
        return year == now[Calendar.YEAR] - 2_000 && month < now[Calendar.MONTH] + 1
    }

    /**
     * Index 0 is the month (1..12) and index 1 is the two-digit year, which must not be before
     * shortYear; any further parts pass.
     */
    private infix fun Int.isPairValid(value: Int): Boolean = when (this) {
        0 -> value in 1..12
        1 -> value >= shortYear
        else -> true
    }

    // Luhn checksum, digits counted from the right
    private fun String.isLuhnValid(): Boolean = this.stripSpaces().split("")
            .reversed()
            .asSequence()
            .mapNotNull { it.toIntOrNull() }
            .mapIndexed { i, digit ->
                when {
                    // split("") adds empty strings at both ends, and mapNotNull drops them. For
                    // 79927398713 the doubled digits add 28 and the rest add 42, so the total is
                    // 70, which is valid.
                    i % 2 == 1 -> digit.times(2).let { if (it > 9) it - 9 else it }
                    else -> digit
                }
            }
            .sum() % 10 == 0

    companion object {
        /**
         * Computed once when the class loads, so it does not move on to a new year within a
         * running process.
         */
        val shortYear = Calendar.getInstance()[Calendar.YEAR] - 2_000
        private val maestroLengthRange = (13..19)
    }
}

/*
 * Drives a Google Pay payment for the debts in PaymentData. It looks up owners, submits the
 * payment and stores the response, then polls the status until it reaches a final result or a
 * 30-second timeout. The resulting Status, together with the feature toggle checked at that
 * moment, picks the new or old success or error screen, and any success also starts fine, tax and
 * widget syncs. readArguments must fill paymentData before onFirstViewAttach starts the flow. Back
 * presses call retryCheck, which re-sends a status check only once a payment response exists.
 */
package ru.syredex.android.payment.googlepay

import android.content.Context
import android.os.Bundle
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.FeatureToggles as FeatureManager
import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.R
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.network.InternalServerException
import ru.syredex.android.common.network.sync.FineSyncModel
import ru.syredex.android.common.network.sync.TaxSyncModel
import unnamed.orThrow
import ru.syredex.android.feed.widget.WidgetSyncModel
import ru.syredex.android.loading.LoadingSubscriber
import ru.syredex.android.order.entity.PaymentNumberInfo
import ru.syredex.android.payment.entities.PaymentData
import ru.syredex.android.payment.entities.PaymentResponse
import ru.syredex.android.payment.entities.PaymentStatusResponse.PaymentStatus
import ru.syredex.android.payment.web.PaymentModel

private const val RETRY_DELAY = 3L
private const val RETRY_TIMEOUT = 30L

class PaymentGooglePresenter(
    private val context: Context,
    val model: PaymentModel,
    private val analyticsManager: AnalyticsManager,
    private val taxSyncModel: TaxSyncModel,
    private val fineSyncModel: FineSyncModel,
    private val widgetSyncModel: WidgetSyncModel,
    private val featureManager: FeatureManager
) : BasePresenter<PaymentGoogleView>() {

    companion object {
        const val EXTRA_PAYMENT_DATA = "extra_payment_data"

        const val EXTRA_PAYMENT_NUMBER_INFO = "extra_payment_number_info"
    }

    /**
     * Set when the payment call answers; read by the result screens and by sendCheckStatus, which
     * does nothing while it is null.
     */
    private var paymentResponse: PaymentResponse? = null

    private lateinit var paymentData: PaymentData

    private var paymentNumber: PaymentNumberInfo? = null

    private fun isNewFlow(): Boolean {
        return featureManager.isEnabled(297)
    }

    private fun showErrorScreen() {
        viewState.showPaymentError(data = paymentData, transactionId = paymentResponse?.transactionId, number = paymentNumber)
    }

    private fun showErrorScreenNew() {
        viewState.showPaymentErrorNew(data = paymentData, transactionId = paymentResponse?.transactionId, number = paymentNumber)
    }

    private fun showSuccessNewScreen(response: PaymentResponse, preSuccess: Boolean = false) {
        viewState.showSuccessNew(paymentData, response.transactionId, paymentNumber, preSuccess)
    }

    private fun showSuccessScreen(response: PaymentResponse, preSuccess: Boolean = false) {
        viewState.showSuccess(paymentData, response.transactionId, paymentNumber, preSuccess)
    }

    fun startPayment() {
        // A failed owners or payment call reaches LoadingSubscriber as an error instead of a
        // Status, since only the status poll maps failures to a Status.
        val payment = model.getOwners(paymentData.type, paymentData.fineIds,
                paymentData.orderIds, paymentData.taxIds)
                .flatMap { model.payment(paymentData, it) }
                .flatMap { response ->
                    paymentResponse = response
                    checkStatusRequest(response.paymentId)
                }

        subscribe(payment, object : LoadingSubscriber<Status>({ viewState }) {

            override fun onSuccess(t: Status) {
                when (t) {
                    Status.SUCCESS -> {
                        syncAfterPayment()
                        paymentResponse?.let {
                            if (isNewFlow()) showSuccessNewScreen(it) else showSuccessScreen(it)
                        }
                    }
                    Status.ERROR -> {
                        if (isNewFlow()) showErrorScreenNew() else showErrorScreen()
                    }
                    // Syncs and shows success the same way as SUCCESS, but with preSuccess true.
                    Status.PRE_SUCCESS -> {
                        syncAfterPayment()
                        paymentResponse?.let {
                            if (isNewFlow()) showSuccessNewScreen(it, true) else showSuccessScreen(it, true)
                        }
                    }
                }
            }
        })
    }

    private fun finishPayment(isMultiPayment: Boolean, paymentId: Int, paymentType: DebtType, status: Status): Single<Status> {
        // Only SUCCESS maps to 1 and any other status to 0; the Single emits the given status once
        // the finish call completes.
        val statusValue = if (status == Status.SUCCESS) 1 else 0
        return model.finishPayment(isMultiPayment, paymentId, statusValue, paymentType).toSingle { status }
    }

    private fun sendCheckStatus() {
        val response = paymentResponse ?: return

        model.checkStatusRequest(paymentData.isMultiPayment, response.paymentId, paymentData.type)
                .u()
                .A(Schedulers.c())
                .x()
    }

    private fun checkStatusRequest(paymentId: Int): Single<Status> {
        val isMultiPayment = paymentData.isMultiPayment
        val paymentType = paymentData.type

        // Polls the status until it is final; an unknown status after the timeout counts as pre-success
        return model.paymentStatus(isMultiPayment, paymentId, paymentType)
                .flatMap { response ->
                    when (response.paymentStatus) {
                        PaymentStatus.SUCCESS -> finishPayment(isMultiPayment,
                                paymentId, paymentType, Status.SUCCESS)
                        PaymentStatus.ERROR -> finishPayment(isMultiPayment,
                                paymentId, paymentType, Status.ERROR)
                        // WAITING is turned into an error so that retryWhen below polls again.
                        PaymentStatus.WAITING -> Single.error(Exception())
                    }
                }
                .onErrorResumeNext { throwable ->
                    if (throwable is InternalServerException) {
                        Single.just(Status.ERROR)
                    } else {
                        Single.error(throwable)
                    }
                }
                .retryWhen { throwableObservable ->
                    throwableObservable.flatMap {
                        // Each failure resubscribes to the whole status-and-finish chain after 3
                        // seconds, with no limit on attempts; if WAITING comes back instantly,
                        // polls run at about 0, 3, 6 s and so on.
                        Flowable.timer(RETRY_DELAY, TimeUnit.SECONDS)
                    }
                }
                .timeout(RETRY_TIMEOUT, TimeUnit.SECONDS)
                .onErrorReturn { throwable ->
                    if (throwable is InternalServerException) Status.ERROR else Status.PRE_SUCCESS
                }
    }

    private fun syncAfterPayment() {
        // Debt types other than FINE and TAX only get the widget sync.
        when (paymentData.type) {
            DebtType.FINE -> fineSyncModel.syncFines()
            DebtType.TAX -> taxSyncModel.syncTaxes()
        }

        widgetSyncModel.syncWidgets()
    }

    fun closeScreen() {
        viewState.closeScreen()
    }

    enum class Status { SUCCESS, ERROR, PRE_SUCCESS }

    fun retryCheck() {
        sendCheckStatus()
    }

    fun readArguments(arguments: Bundle?) {
        // With a null bundle nothing is set, and the first read of paymentData in
        // onFirstViewAttach throws.
        arguments?.run {
            paymentData = getParcelable<PaymentData>(EXTRA_PAYMENT_DATA).orThrow()
            paymentNumber = getParcelable(EXTRA_PAYMENT_NUMBER_INFO)
        }
    }

    override fun onFirstViewAttach() {
        // The payment starts before tracking, and both read paymentData, so readArguments must
        // already have set it.
        startPayment()
        analyticsManager.trackEvent(R.string.event_payment_screen, paymentData)
    }
}

/*
 * Asks the payment use case for the status of one request while a status message is shown, then
 * moves the presenter on by the answer. A failed call only hides the keyboard. A successful one
 * hides it, clears initialized and branches. Pending and Completed open a follow-up screen only
 * when the presenter holds a paymentResponse, cancelling pendingJob first. Failed copies any API
 * error into title and description and submits. Completed also forces the cache update and resyncs
 * the paid lists through syncAfterPayment.
 */
package unnamed

import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase
import ru.syredex.android.payment_v2.web.PaymentV2WebPresenter

suspend fun checkStatus(presenter: PaymentV2WebPresenter, requestId: Int) {
    presenter.viewState.showMessageRes(R.string.requesting_payment_status)
    val result = presenter.paymentUseCase!!.execute(
        PaymentV2UseCase.PaymentV2Request(
            requestId = requestId,
        ),
    )
    when (result) {
        is Result.Failure -> {
            presenter.viewState.hideKeyboard()
        }

        is Result.Success -> {
            // The success value must be a CheckPaymentStatusResult, or this cast throws
            // ClassCastException.
            val status = result.value as CheckPaymentStatusUseCase.CheckPaymentStatusResult
            val viewState = presenter.viewState
            val navigator = presenter.analytics

            viewState.hideKeyboard()
            presenter.initialized = false

            when (status) {
                is CheckPaymentStatusUseCase.CheckPaymentStatusResult.Pending -> {
                    // With no paymentResponse nothing is opened, and the presenter stays on the
                    // current screen.
                    if (presenter.paymentResponse != null) {
                        presenter.pendingJob?.cancel()

                        // The transaction id falls back to an empty string through orEmpty when
                        // the response has none.
                        navigator.router()
                            .openFragment(PAYMENT_V2_PRE_SUCCESS, PaymentArgs(presenter.args.data, presenter.paymentResponse?.transactionId.orEmpty()))
                    }
                }

                is CheckPaymentStatusUseCase.CheckPaymentStatusResult.Failed -> {
                    val exception = status.cause
                    // Only an ApiException carries an error name and message; for any other cause,
                    // title and description keep their earlier values.
                    if (exception is ApiException) {
                        presenter.title = exception.error?.errorName
                        presenter.description = exception.error?.errorMessage
                    }

                    presenter.submitResult()
                }

                is CheckPaymentStatusUseCase.CheckPaymentStatusResult.Completed -> {
                    // The cache is forced to update before the lists and widgets are synced, and
                    // both happen before navigation.
                    presenter.cache.forceUpdate()
                    syncAfterPayment()

                    if (presenter.paymentResponse != null) {
                        presenter.pendingJob?.cancel()

                        navigator.router()
                            .openFragment(PAYMENT_V2_SUCCESS, PaymentArgs(presenter.args.data, presenter.paymentResponse?.transactionId.orEmpty()))
                    }
                }
            }
        }
    }
}

/**
 * The paid debts' lists and the widgets are synced again, as the v1 payment screens do once a payment completes
 * (PaymentWebPresenter.navigateByPaymentType, PaymentSbpPresenter); a v2 payment names no debt type, so all are.
 */
fun syncAfterPayment() = with(App.appComponent) {
    fineSyncModelProvider.get().refresh(true)
    taxSyncModelProvider.get().refreshCache()
    roadSyncModelProvider.get().refresh(true)
    taxesRepositoryProvider.get().refreshIfNotLoading(true)
}

/** The screens a checked payment goes on to: both read the payment and its transaction id (PaymentArgs). */
const val PAYMENT_V2_PRE_SUCCESS = "unnamed.PaymentV2PreSuccessFragment"
const val PAYMENT_V2_SUCCESS = "unnamed.PaymentV2SuccessFragment"

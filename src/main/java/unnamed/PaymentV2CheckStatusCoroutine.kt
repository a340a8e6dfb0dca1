package unnamed

import ru.syredex.android.payment_v2.web.PaymentV2WebPresenter

/**
 * Shows a progress message, runs one status request and hides the keyboard on both outcomes. A
 * failed request stops there, with no navigation.
 */
suspend fun checkStatus(presenter: PaymentV2WebPresenter, requestId: Int) {
    presenter.viewState.showMessageRes(R.string.requesting_payment_status)
    val result = presenter.paymentUseCase.execute(
        PaymentV2Interactor.PaymentV2Request(
            requestId = requestId,
        ),
    )
    when (result) {
        is Result.Failure -> {
            presenter.viewState.hideKeyboard()
        }

        is Result.Success -> {
            // Throws ClassCastException if the success value is not a CheckPaymentStatusResult.
            val status = result.value as CheckPaymentStatusResult
            val viewState = presenter.viewState
            val navigator = presenter.analytics

            viewState.hideKeyboard()
            // Reset on every successful status response, whatever the status.
            presenter.initialized = false

            when (status) {
                is CheckPaymentStatusResult.Pending -> {
                    // Without a payment response, a pending status changes nothing else.
                    if (presenter.paymentResponse != null) {
                        presenter.pendingJob?.cancel()

                        navigator.newRouterBuilder()
                            .navigatePending(presenter.requireParams().key, presenter.paymentResponse?.transactionId.orEmpty())
                    }
                }

                is CheckPaymentStatusResult.Failed -> {
                    val exception = status.cause
                    // Only ApiException sets title and description. A null error or field stores
                    // null. Other causes keep the earlier values.
                    if (exception is ApiException) {
                        presenter.title = exception.error?.errorName
                        presenter.description = exception.error?.errorMessage
                    }

                    presenter.submitResult()
                }

                is CheckPaymentStatusResult.Completed -> {
                    // Cleared even when there is no payment response to navigate with.
                    presenter.cache.clear()

                    if (presenter.paymentResponse != null) {
                        presenter.pendingJob?.cancel()

                        navigator.newRouterBuilder()
                            .navigateSuccess(presenter.requireParams().key, presenter.paymentResponse?.transactionId.orEmpty())
                    }
                }
            }
        }
    }
}

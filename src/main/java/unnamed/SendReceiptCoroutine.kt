/*
 * Sends the receipt to the given email through mapResult. On failure it shows the error and
 * reports it as tracked; on success it hides loading and clears the input.
 */
package unnamed

import ru.syredex.android.payment.success.PaymentSuccessPresenter

internal suspend fun PaymentSuccessPresenter.sendReceipt(email: String) {
    when (val result = schedulerProvider.mapResult(email)) {
        is Result2.Failure -> {
            val error = result.exception as Exception
            viewState.showError(error.errorToBundle())
            dataSource.handleError(error, isTracked = true)
        }
        is Result2.Success -> {
            viewState.hideLoading()
            viewState.clearInput()
        }
    }
}

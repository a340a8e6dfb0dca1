/*
 * Requests a prepay URL through the presenter's payment provider, then shows either that URL or an
 * error message on the view state.
 */
package unnamed

import ru.syredex.android.R
import ru.syredex.android.prepay.web.PrepayWebPresenter

class LoadPrepayUrlCoroutine(
    private val presenter: PrepayWebPresenter,
    private val request: PrepayTaxesRepository.Request
) {
    suspend fun run() {
        // Sending is enabled before the request and disabled again only on failure.
        presenter.viewState.setSendEnabled(true)
        val result = presenter.paymentProvider.getPrepayUrl(request)
        when (result) {
            is Result.Failure -> {
                val exception = result.value as Exception
                val context = presenter.notifier
                presenter.viewState.setSendEnabled(false)
                // An ApiException's own details message is used, or a generic message when it is
                // null. Network failures get network_error, and anything else gets
                // loading_data_error.
                val errorMessage = if (exception is ApiException) {
                    exception.details.message ?: context.getString(R.string.something_went_wrong)
                } else if (exception.isNetworkError()) {
                    context.getString(R.string.network_error)
                } else {
                    context.getString(R.string.loading_data_error)
                }
                presenter.viewState.showTitle(errorMessage)
            }

            is Result.Success -> {
                val success = result.value as PrepayTaxesRepository.Success
                presenter.viewState.showInfo(success.url)
            }
        }
    }
}

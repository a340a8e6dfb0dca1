/*
 * Requests payment info for the presenter's fine, then either shows error details or starts
 * loading payment types. If there is no fine, it returns before hiding the loading indicator.
 */
package unnamed

import kotlinx.coroutines.launch

import moxy.presenterScope

import ru.syredex.android.fines.details.info.inner.partial.PartialFineInfoPresenter
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoUseCase

class PartialFineInfoPayLoader(
    private val presenter: PartialFineInfoPresenter,
) {

    suspend fun run() {
        val fine = presenter.fine ?: return

        presenter.viewState.hideLoading()

        val result = presenter.payMethodsUseCase.getData(
            GetPaymentInfoUseCase.Params(
                PaymentType.FINE,
                listOf(fine.id),
                emptyList(),
                null,
                null,
                emptyList(),
            )
        )
        when (result) {
            is Result.Failure -> {
                val error = result.error
                // Only an ApiException supplies a message and a code; any other error passes two
                // nulls and false.
                val apiException = error as? ApiException
                presenter.viewState.showPaymentDetails(
                    apiException?.error?.errorMessage,
                    apiException?.error?.errorCode,
                    error is ApiException,
                )
            }
            is Result.Success -> {
                // Reads presenter.fine again instead of the local fine and uses 0 when it is null
                // or has no payable amount.
                val amount = presenter.fine?.getPayableAmount() ?: 0L

                // Launched in the presenter scope, so run returns without waiting for the payment
                // types.
                presenter.presenterScope.launch { PaymentTypesCoroutine(presenter, amount).collectPaymentTypes() }
            }
        }
    }
}

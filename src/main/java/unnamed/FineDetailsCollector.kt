/*
 * Turns each loader result for the fine details screen into presenter state. A null result is
 * ignored. A failure whose value is a BlockedReason starts a network load with no existing result,
 * and other failures do nothing. A success is stored on the presenter, sets the pay button text,
 * starts a network load when the data is partial, and may publish the fine or order id to
 * fineIdState.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import moxy.presenterScope

import ru.syredex.android.R
import ru.syredex.android.fines.details.FineDetailsPresenter

class FineDetailsCollector(
    private val presenter: FineDetailsPresenter,
) : FlowCollector<Result<FineDetailsLoader.FineResult, Exception>?> {

    override suspend fun emit(value: Result<FineDetailsLoader.FineResult, Exception>?) {
        // Null emissions end here without touching the presenter.
        val result = value ?: return

        when (result) {
            is Result.Failure -> when (result.value) {
                is BlockedReason -> {
                    presenter.presenterScope.launch { presenter.fineNetworkLoading(null) }
                }
                else -> Unit
            }
            is Result.Success -> state(result.value)
        }
    }

    private fun state(fineResult: FineDetailsLoader.FineResult) {
        presenter.fineResult = fineResult

        val payButtonTextId = when (fineResult.type) {
            FineOrOrder.FINE -> R.string.fine__details__button_pay_template
            FineOrOrder.ORDER -> R.string.order__details__button_pay_template
        }

        presenter.viewState.setText(
            presenter.resourceManager.getString(
                payButtonTextId,
                fineResult.fineInfo?.displayName.orEmpty(),
            )
        )

        // Partial data is shown first, and then a full network load is launched with it so
        // collection does not wait for the load.
        if (!fineResult.isFullData) {
            presenter.presenterScope.launch { presenter.fineNetworkLoading(fineResult) }
        }

        val fineId = when (fineResult.type) {
            FineOrOrder.FINE -> fineResult.fine?.fineId
            FineOrOrder.ORDER -> fineResult.order?.orderId
        }

        val isActive = when (fineResult.type) {
            // A missing fine or order counts as unpaid, so the id is still published unless the
            // other checks stop it.
            FineOrOrder.FINE -> fineResult.fine?.isUnpaid ?: true
            FineOrOrder.ORDER -> fineResult.order?.isUnpaid ?: true
        }

        val isDeletedByUser = when (fineResult.type) {
            FineOrOrder.FINE -> fineResult.fine?.deletedByUser ?: false
            FineOrOrder.ORDER -> fineResult.order?.deletedByUser ?: false
        }

        // The id is published only for unpaid, undeleted items and only when the screen was not
        // opened with full data; if the fine or order is missing, null is published.
        if (isActive && !isDeletedByUser && !presenter.getArgs().isFullData) {
            presenter.fineIdState.value = fineId
        }
    }
}

/*
 * Refreshes one fine from the network. The entity ID is the fine ID for FINE and the order ID for
 * any other type. When the request or that ID is null, the screen argument fineId is used instead.
 * The ID is then passed to refreshState with the screen's user ID and the NETWORK source.
 */
package unnamed

import ru.syredex.android.fines.details.FineDetailsPresenter

class FineNetworkLoadingCoroutine(
    private val request: FineRepository.FineResult?,
    private val presenter: FineDetailsPresenter
) {

    suspend operator fun invoke() {
        val mainEntityId = request?.let {
            when (it.type) {
                DebtKind.FINE -> it.fine?.fineId
                else -> it.order?.orderId
            }
        } ?: presenter.screenArgs().fineId
        val params = FineRepository.Params(
            mainEntityId,
            presenter.screenArgs().userId,
            FineRepository.Source.NETWORK
        )
        presenter.fineRepository.refreshState(params)
    }
}

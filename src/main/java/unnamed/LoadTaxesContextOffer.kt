/*
 * Starts a tax-list offer load in the caller's scope, first cancelling the previous tax-list job
 * stored on the shared manager.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.syredex.android.common.managers.OffersManager

class LoadTaxesContextOffer(
    private val manager: OffersManager
) {

    fun load(scope: CoroutineScope) {
        manager.taxListJob?.cancel()
        manager.taxListJob = scope.launch {
            manager.loadOffers(ListKind.TAX_LIST)
        }
    }
}

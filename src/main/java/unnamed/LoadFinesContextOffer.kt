/*
 * Loads fine-list offers in the given scope and keeps the running job in the manager.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.syredex.android.common.managers.OffersManager

class LoadFinesContextOffer(val scope: CoroutineScope, val manager: OffersManager) {
    operator fun invoke() {
        // Requests cancellation of any earlier load before its reference is replaced.
        manager.fineListJob?.cancel()
        manager.fineListJob = scope.launch {
            manager.loadOffers(ListKind.FINE_LIST)
        }
    }
}

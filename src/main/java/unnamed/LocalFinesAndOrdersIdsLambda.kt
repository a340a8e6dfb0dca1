/*
 * Collects the ids of locally stored fines and orders into two hash sets and wraps them in the use
 * case's Params.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LocalFinesAndOrdersIdsLambda(
    private val useCase: RemoveDeadFinesAndOrderUseCase
) {

        suspend operator fun invoke(scope: CoroutineScope): RemoveDeadFinesAndOrderUseCase.Params {
        val finesDef = scope.async {
            useCase.database.fineDao().loadFilter().map {
                it.fineId
            }
        }
        val ordersDef = scope.async {
            useCase.database.orderDao().loadAll().map {
                it.orderId
            }
        }
        // Both loads are started in the caller's scope before either is awaited, so they run
        // concurrently, and the sets drop duplicate ids.
        val finesIds = finesDef.await().toHashSet()
        val ordersIds = ordersDef.await().toHashSet()
        return RemoveDeadFinesAndOrderUseCase.Params(finesIds, ordersIds)
    }
}

/*
 * Resolves a fine locally or through its order. If the current page is kept, the kind isn't FINE
 * or there is no order id, the fine is stored, wrapped in a FineResult cached under id and
 * returned. Otherwise fetchOrder loads the order.
 */
package unnamed

import ru.syredex.android.common.entities.Fine

internal suspend fun FineRepository.fetchFineFromNetwork(
    fine: Fine,
    keepCurrentPage: Boolean,
    kind: DebtKind,
    id: Long
): Result2<Kanon, FineRepository.FineResult> {
    // Read once into a local so the null check below smart-casts it for fetchOrder.
    val orderId = fine.orderId

    return if (keepCurrentPage || kind != DebtKind.FINE || orderId == null) {
        database.fineDao().insertArray(arrayOf(fine.toEntity()))

        FineRepository.FineResult(
            DebtKind.FINE,
            true,
            fine,
            null,
            userSource.load(),
            resolveFineInfo(fine)
        ).also {
            resources.cache.put(id, it)
        }.let {
            Result2.Success(it)
        }
    } else {
        fetchOrder(orderId, DebtKind.ORDER, true)
    }
}

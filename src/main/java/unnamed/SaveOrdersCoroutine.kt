/*
 * Saves a batch of orders while keeping their stored state, then re-saves the fines those orders
 * point to. Stored orders are loaded by id in one query. Each incoming order takes its new flag
 * and creation date from the stored copy, or is marked new and dated currentDate. After the orders
 * are written, the fines named by cachedFineId are loaded, flagged as order fines, and inserted
 * again.
 */
package unnamed

import ru.syredex.android.common.entities.Order

class SaveOrdersCoroutine(
    private val orders: List<Order>,
    private val useCase: FineSyncRepository,
    private val currentDate: Long,
) {

    suspend fun saveOrders() {
        val database = useCase.database
        val orderIds = orders.map { it.id }

        // associateBy keys by id; if ids repeat, the last loaded order wins.
        val existingOrders = database.getPassportDao().loadOrders(orderIds).map { it.toOrder() }.associateBy { it.id }

        orders.forEach {
            val existedOrder = existingOrders[it.id]

            if (existedOrder != null) {
                it.isNewOrder = existedOrder.isNewOrder
                // A stored order without a creation date gets currentDate.
                it.creationDate = existedOrder.creationDate ?: currentDate
            } else {
                it.isNewOrder = true
                it.creationDate = currentDate
            }
        }

        // The orders were updated in place above, so the saved DTOs carry the merged flags and
        // dates.
        database.getPassportDao().saveOrders(*orders.map { it.toOrderDto() }.toTypedArray())

        // Only orders that carry a fine contribute, and fines are written after their orders. An
        // order names its fine by id; the stored fine is the one updated.
        val allFineIds = orders.mapNotNull { it.cachedFineId }

        // The fine list is built only from fines found in storage, so ids with no stored fine are
        // not written.
        val existingFines = database.getFineDao()
            .findFinesByIds(allFineIds)
            .map { it.toFine() }
            .associateBy { it.id }
        val allFines = existingFines.values.map { it.copy() }

        allFines.forEach {
            val existedFine = existingFines[it.id]

            if (existedFine != null) {
                it.isNewFine = existedFine.isNewFine
                // Every fine written here is marked as an order fine, whatever it was before.
                it.isOrderFine = true
                it.creationDate = existedFine.creationDate ?: currentDate
            } else {
                it.isNewFine = true
                it.isOrderFine = true
                it.creationDate = currentDate
            }
        }

        database.getFineDao().insertArray(*allFines.map { it.toEntity() }.toTypedArray())
    }
}

package unnamed

import kotlinx.coroutines.coroutineScope
import ru.syredex.android.common.database.Database

class FinesCacheCleaner(private val database: Database) {

    /**
     * Deletes only the local fines and orders whose ids are absent from params; empty param sets
     * clear every local id.
     */
    suspend fun clearFinesAndOrders(params: Params) {
        val localIds = coroutineScope { database.getLocalFinesAndOrdersIds() }

        coroutineScope {
            val (fines, orders) = localIds
            val (addedFines, addedOrders) = params

            fun Collection<Long>.diff(addedIds: Collection<Long>) = filterNot { it in addedIds }

            database.clearFinesAndOrders(fines.diff(addedFines), orders.diff(addedOrders))
        }
    }

    data class Params(val finesIds: Set<Long>, val ordersIds: Set<Long>)
}

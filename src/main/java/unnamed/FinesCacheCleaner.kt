/*
 * Deletes locally stored fines and orders whose ids are not in a given set of ids to keep. It
 * first loads all local fine ids and order ids. It then drops the kept ones and hands the rest to
 * the two DAOs for deletion.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import ru.syredex.android.common.database.Database

class FinesCacheCleaner(private val database: Database) {

    suspend fun clearFinesAndOrders(params: Params) {
        // Fines come from the first emission of an observed flow, which is a snapshot at this
        // moment.
        val localIds = coroutineScope { database.getLocalFinesAndOrdersIds() }

        coroutineScope {
            val (fines, orders) = localIds
            val (addedFines, addedOrders) = params

            // Keeps the ids that are not in addedIds; for example, local [1,2,3] with added {2}
            // gives [1,3].
            fun Collection<Long>.diff(addedIds: Collection<Long>) = filterNot { it in addedIds }

            database.clearFinesAndOrders(fines.diff(addedFines), orders.diff(addedOrders))
        }
    }

    /**
     * These are the ids to keep; an empty set clears every local entry of that kind.
     */
    data class Params(val finesIds: Set<Long>, val ordersIds: Set<Long>)
}

/** The ids of the fines and of the orders stored locally. */
private suspend fun Database.getLocalFinesAndOrdersIds(): Pair<List<Long>, List<Long>> =
    getFineDao().observeAllFines().first().map { it.id } to getPassportDao().loadOrders().map { it.id }

/** Deletes those fines and orders (the DAOs delete in chunks of 900). */
private suspend fun Database.clearFinesAndOrders(fines: List<Long>, orders: List<Long>) {
    getFineDao().processInChunks(fines)
    getPassportDao().sendInBatches(orders)
}

/*
 * Storage contract for OsagoPolicyEntity batches, with saveItems given a default built on the
 * other members.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface DocumentStore {
    suspend fun loadPage(id: Long)

    suspend fun fetchItems(items: Array<OsagoPolicyEntity>)

    /**
     * Always calls loadPage(id) first; deleteBatches runs only when items is non-empty.
     */
    suspend fun saveItems(id: Long, items: ArrayList<OsagoPolicyEntity>) {
        loadPage(id)

        if (items.isNotEmpty()) {
            deleteBatches(items)
        }
    }

    fun deleteBatches(batches: List<OsagoPolicyEntity>)

    fun getBatches(): Flow<List<OsagoPolicyEntity>>

    fun observeBatch(id: Long): Flow<List<OsagoPolicyEntity>>

    suspend fun countItems(id: Long)

    suspend fun clearItems(id: Long): OsagoPolicyEntity?
}

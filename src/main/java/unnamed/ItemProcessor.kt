package unnamed

import kotlinx.coroutines.flow.Flow

abstract class ItemProcessor {
    abstract suspend fun deleteItems(vararg items: PassportEntity): Any?

    abstract suspend fun fetchItems(vararg items: PassportEntity): List<Long>

    abstract suspend fun loadIds(ids: List<Long>): Any?

    abstract suspend fun loadById(id: Long): PassportEntity?

    abstract suspend fun loadAll(): List<PassportEntity>

    abstract suspend fun queryByKey(key: String): PassportEntity?

    abstract suspend fun sendRequest(): Int


    /**
     * Passes to [deleteItems] only the items whose ids were not returned by [fetchItems].
     */
    suspend fun removeExcluded(vararg items: PassportEntity) {
        // Items whose id is absent from this list (already stored) are updated. An empty result
        // updates every item passed in.
        val currentItems = fetchItems(*items)
        val itemsToDelete = items.filter { item -> !currentItems.contains(item.id) }
            .toTypedArray()
        // This is called even when nothing is to be updated, with an empty array.
        deleteItems(*itemsToDelete)
    }


    abstract fun getDispatcher(): Flow<List<PassportEntity>>
}

package unnamed

abstract class ItemProcessor {
    abstract suspend fun deleteItems(vararg items: PassportEntity): Any?

    abstract suspend fun fetchItems(vararg items: PassportEntity): List<Long>

    abstract suspend fun loadIds(ids: List<Long>): Any?

    abstract suspend fun loadById(id: Long): Any?

    abstract suspend fun loadAll(): Any?

    abstract suspend fun queryByKey(key: String): Any?

    abstract suspend fun sendRequest(): Any?


    /**
     * Passes to [deleteItems] only the items whose ids were not returned by [fetchItems].
     */
    suspend fun removeExcluded(vararg items: PassportEntity) {
        // Items whose id is absent from this list are deleted. An empty result deletes every item
        // passed in.
        val currentItems = fetchItems(*items)
        val itemsToDelete = items.filter { item -> !currentItems.contains(item.id) }
            .toTypedArray()
        // This is called even when nothing is to be deleted, with an empty array.
        deleteItems(*itemsToDelete)
    }


    abstract fun getDispatcher(): MappingFlow
}

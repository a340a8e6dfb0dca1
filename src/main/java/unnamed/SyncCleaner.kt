package unnamed

abstract class SyncCleaner {

    abstract suspend fun getById(id: Long): Any?

    abstract suspend fun insertAll(items: List<PolicyEntity>): Any?

    abstract suspend fun deleteById(id: Long): Any?

    abstract suspend fun deleteAll(): Any?

    abstract suspend fun updateById(id: Long): Any?

    abstract suspend fun findExistingIds(
        vararg policies: PolicyEntity
    ): List<Long>

    abstract suspend fun deleteItems(
        vararg policies: PolicyEntity
    )

    /**
     * Passes to [deleteItems] only the policies whose ids [findExistingIds] did not return.
     */
    suspend fun syncItems(
        policy: Array<out PolicyEntity>
    ) {
        val existingIds = findExistingIds(*policy)
        // The membership check scans the id list for each policy. An empty input still calls both
        // methods, with empty arrays.
        val removeIds = policy.filter { it.id !in existingIds }
        deleteItems(*removeIds.toTypedArray())
    }
}

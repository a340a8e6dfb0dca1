/*
 * Abstract contract over policy entities with fetch, lookup and delete operations; syncItems is
 * the only implemented method and chains findExistingIds into deleteItems.
 */
package unnamed

abstract class SyncCleaner {

    abstract suspend fun getItem(id: Long)

    abstract suspend fun fetchIds(ids: List<Long>)

    abstract suspend fun fetchPage(key: Long)

    abstract suspend fun fetchAll(): List<PolicyEntity>

    abstract suspend fun getByOwner(transportId: Long): PolicyEntity?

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
        // Example: policies 1, 2, 3 with existing ids [2] delete policies 1 and 3; if all exist,
        // deleteItems gets an empty array.
        val removeIds = policy.filter { it.id !in existingIds }
        deleteItems(*removeIds.toTypedArray())
    }
}

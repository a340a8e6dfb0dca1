/*
 * Declares suspend hooks for fetching, delaying, querying and deleting entities. filterAndRemove
 * asks findExistingIds which of the given entities exist and hands only the others to deleteItems.
 */
package unnamed

abstract class AbstractItemFilter {

    abstract suspend fun delayBy(millis: Long): DcEntity?
    abstract suspend fun fetchItems(): List<DcEntity>?
    abstract suspend fun findExistingIds(vararg items: DcEntity): List<Long>
    abstract suspend fun deleteItems(vararg items: DcEntity)

    abstract suspend fun queryIds(query: List<Long>)

    suspend fun filterAndRemove(items: Array<DcEntity>) {
        val existIds = findExistingIds(*items)

        // keep only the entities whose ids were not returned
        val toRemove = items
            .filter { entity -> entity.id !in existIds }
            .toTypedArray()

        // Called even when nothing was filtered out, in which case deleteItems receives zero
        // entities.
        deleteItems(*toRemove)
    }
}

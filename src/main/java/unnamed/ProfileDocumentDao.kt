package unnamed

/**
 * Room DAO of the document table; ProfileDocumentDao_Impl implements it. Callers reach it as
 * Database.getStsDao().
 */
abstract class ProfileDocumentDao {

    abstract suspend fun fetchStatus(): List<ProfileDocumentEntity>

    abstract suspend fun fetchPage(profileId: Long): List<ProfileDocumentEntity>

    abstract suspend fun loadItems(ids: List<Long>)

    abstract suspend fun insert(vararg items: ProfileDocumentEntity): List<Long>

    abstract suspend fun update(vararg items: ProfileDocumentEntity)

    /**
     * Inserts the documents that are new and updates those already stored.
     */
    suspend fun processBatch(vararg items: ProfileDocumentEntity) {
        val insertedIds = insert(*items)
        update(*items.filter { it.id !in insertedIds }.toTypedArray())
    }
}

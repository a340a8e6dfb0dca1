package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

abstract class FeedItemStore {
    abstract fun getCachedById(id: Long): Deferred<@JvmSuppressWildcards FeedEntity?>

    abstract suspend fun fetchByUrl(url: String): FeedEntity?

    abstract fun observeById(id: Long): Flow<@JvmSuppressWildcards FeedEntity?>

    abstract fun observeList(): Flow<List<FeedEntity>>

    abstract suspend fun fetchRemote(items: List<*>): List<FeedEntity>

    abstract fun observeAll(): Flow<@JvmSuppressWildcards List<FeedEntity>>

    abstract fun itemSource(): ItemSource<List<FeedEntity>>

    abstract suspend fun fetchAll(): List<FeedEntity>

    abstract suspend fun insertAll(vararg feeds: FeedEntity): List<Long>

    abstract suspend fun upsertAll(vararg feeds: FeedEntity)

    /**
     * Inserts the given feeds and updates those whose insert did not add a row.
     *
     * @param feeds The feeds to upsert.
     */
    suspend fun mergeAndSave(vararg feeds: FeedEntity) {
        val ids = insertAll(*feeds)
        // With duplicate ids, the last feed wins and earlier ones are never updated.
        val idsMap = feeds.associateBy(FeedEntity::id)
        // -1 marks a row that was not inserted
        val insertedIds = ids.filter { it != -1L }
        // Drops feeds whose id matches a returned row id, so this relies on the inserted row id
        // equalling FeedEntity.id. Example: ids 1, 2, 3 returning [1, -1, 3] leaves only feed 2 to
        // update.
        var updated = idsMap - insertedIds
        val toUpdate = updated.map(Map.Entry<Long, FeedEntity>::value).toTypedArray()
        // Still called when every feed was inserted, with an empty array.
        upsertAll(*toUpdate)
    }

    abstract suspend fun deleteById(id: Long)
}

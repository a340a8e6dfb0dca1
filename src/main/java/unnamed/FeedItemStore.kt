package unnamed

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the sts table; TransportDao2 implements it. Callers reach it as
 * Database.getSnilsDao().
 */
abstract class FeedItemStore {
    abstract fun getCachedById(id: Long): Single<List<StsEntity>>

    /** The sts of a number with its transport, or null. */
    abstract suspend fun findFullTransport(number: String): FullTransportBySts?

    /** Whether the sts of a transport has the 127 error. */
    abstract fun observeTransportIds(transportId: Long): Flow<Boolean>

    /** Deletes the sts of the given ids. */
    abstract suspend fun fetchRemote(items: List<Long>)

    /** The transports whose sts has the 127 error. */
    abstract fun observeAllIds(): Flow<List<Long>>

    abstract suspend fun fetchAll(): List<StsEntity>

    abstract suspend fun insertAll(vararg feeds: StsEntity): List<Long>

    abstract suspend fun upsertAll(vararg feeds: StsEntity)

    /**
     * Inserts the given feeds and updates those whose insert did not add a row.
     *
     * @param feeds The feeds to upsert.
     */
    suspend fun mergeAndSave(vararg feeds: StsEntity) {
        val ids = insertAll(*feeds)
        // With duplicate ids, the last feed wins and earlier ones are never updated.
        val idsMap = feeds.associateBy(StsEntity::id)
        // -1 marks a row that was not inserted
        val insertedIds = ids.filter { it != -1L }
        // Drops feeds whose id matches a returned row id, so this relies on the inserted row id
        // equalling StsEntity.id. Example: ids 1, 2, 3 returning [1, -1, 3] leaves only feed 2 to
        // update.
        var updated = idsMap - insertedIds
        val toUpdate = updated.map(Map.Entry<Long, StsEntity>::value).toTypedArray()
        // Still called when every feed was inserted, with an empty array.
        upsertAll(*toUpdate)
    }

    abstract suspend fun deleteById(id: Long)
}

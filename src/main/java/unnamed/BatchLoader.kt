package unnamed

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the transport table; TransportDao implements it. Callers reach it as
 * Database.getOrganizationDao(). The *WithRelations reads come with the transport's sts, policy,
 * dc, pts and owner (FullTransport).
 */
abstract class BatchLoader {

    /**
     * Inserts all [payloads] and then updates those whose insert returned -1.
     */
    suspend fun loadBatch(vararg payloads: TransportEntity) {
        // Payloads are keyed by id, and a later payload with the same id replaces an earlier one.
        val ids = fetchBatch(*payloads)
        val invalidations = payloads.associateBy { it.id }
        // Payloads whose id is not among the returned non -1 ids are passed to updateItems.
        // updateItems is called even when none remain.
        val remaining = invalidations.minus(ids.filter { it != -1L }.toSet())
        updateItems(*remaining.values.toTypedArray())
    }

    abstract suspend fun deleteByIds(ids: List<Long>)

    /** Deletes the stored transports whose ids are not among [ids]. */
    suspend fun deleteOtherThan(ids: List<Long>) {
        val others = prepare().map { it.id }.filterNot { it in ids }
        if (others.isNotEmpty()) deleteByIds(others)
    }

    abstract suspend fun count(): Int

    abstract suspend fun refresh(): List<FullTransport>

    abstract suspend fun prepare(): List<TransportEntity>

    abstract fun singleById(id: Long): Single<TransportEntity>

    abstract fun getById(id: Long): Single<FullTransport>

    abstract suspend fun fetchWithRelationsById(id: Long): FullTransport?

    abstract suspend fun handleEvent(): List<TransportEntity>

    abstract suspend fun fetchBatch(vararg payloads: TransportEntity): List<Long>

    abstract fun observeById(id: Long): Flow<FullTransport?>

    abstract fun flow(): Flow<List<FullTransport>>

    abstract suspend fun updateItems(vararg payloads: TransportEntity)
}

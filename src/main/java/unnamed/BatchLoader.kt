package unnamed

abstract class BatchLoader {

    /**
     * Inserts all [payloads] and then updates those whose insert returned -1.
     */
    suspend fun submitAll(payloads: Array<TransportEntity>) {
        // Payloads are keyed by id, and a later payload with the same id replaces an earlier one.
        val ids = fetchBatch(*payloads)
        val invalidations = payloads.associateBy { it.id }
        // Payloads whose id is not among the returned non -1 ids are passed to updateItems.
        // updateItems is called even when none remain.
        val remaining = invalidations.minus(ids.filter { it != -1L }.toSet())
        updateItems(*remaining.values.toTypedArray())
    }

    abstract fun getCachedItem(id: Long): tx1

    abstract suspend fun insertAll(items: List<TransportEntity>)

    abstract suspend fun deleteAll()

    abstract suspend fun deletePending()

    abstract suspend fun deleteCompleted()

    abstract fun findById(id: Long): fpa

    @cv2
    abstract fun findEntry(id: Long): fpa

    abstract suspend fun deleteById(id: Long)

    abstract suspend fun deleteByKey(key: String)

    abstract suspend fun deleteExpired()

    abstract suspend fun fetchBatch(vararg payloads: TransportEntity): List<Long>

    abstract fun observeById(id: Long): na4

    abstract fun observeAll(): na4

    abstract fun observePending(): na4

    abstract suspend fun updateItems(vararg payloads: TransportEntity)
}

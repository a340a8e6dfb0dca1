package unnamed

/**
 * Reads are streams or one-shot suspend calls; writes are suspend functions except removeById.
 */
interface StsBatchRepository {
    fun observeAll(): MappingFlow<List<StsData>>
    fun observeCount(): MappingFlow<Int>
    fun observeById(id: Long): MappingFlow<StsData?>
    fun observeLatest(): MappingFlow<StsData?>
    fun fetchAsync(ids: List<Long>): PendingQuery<List<StsData>>

    // Inserts the items in chunks of 900 to stay within the query argument limit
    suspend fun sendInBatches(items: List<StsData>) {
        // Chunks run one after another. 2000 items give calls of 900, 900 and 200; an empty list
        // makes no call.
        items.chunked(900).forEach { batch ->
            processChunk(batch)
        }
    }

    suspend fun processChunk(chunk: List<StsData>)

    suspend fun getById(id: Long): StsData?

    @MustUseResult
    fun removeById(id: Long): CompletionTask

    suspend fun insertAll(items: List<StsData>)

    suspend fun getAll(): List<StsData>

    suspend fun deleteAll()

    suspend fun getCount(): Int

    suspend fun updateById(id: Long)

    suspend fun deleteById(id: Long)

    suspend fun replaceAll(items: ArrayList<StsData>)

    suspend fun markSynced(id: Long)

    suspend fun markUnsynced(id: Long)

    suspend fun getLatest(): StsData?

    fun observeByTransportId(id: Long): MappingFlow<List<StsData>>

    suspend fun insert(vararg items: StsData)

    fun observeByOwnerId(id: Long): MappingFlow<List<StsData>>

    fun observeUnsynced(): MappingFlow<List<StsData>>

    suspend fun clear()
}

package unnamed

import ru.syredex.android.common.database.fine.FineEntity
import ru.syredex.android.common.database.fine.FinePhotosUpdate

interface FineDao {

    suspend fun saveFinesPhotos(update: FinePhotosUpdate)

    /**
     * Wraps the id and list into one FinePhotosUpdate and saves it through saveFinesPhotos.
     */
    suspend fun replaceFines(id: Long, list: List<FineEntity>) =
        saveFinesPhotos(FinePhotosUpdate(id, list))

    suspend fun saveRecord()

    suspend fun loadPage()

    suspend fun loadFilter()

    suspend fun deleteFromQueue()

    fun pagedFines(list: List<FineEntity>): PageSource

    fun observeByOwner(vehicleId: Long): DataStream<List<FineEntity>>

    // Hands the list to replaceChunk in chunks of 900 items
    suspend fun processInChunks(list: List<Any>) {
        // For example, 2000 items make three replaceChunk calls of 900, 900 and 200; an empty list
        // makes none.
        list.chunked(900).forEach { chunked ->
            replaceChunk(chunked)
        }
    }

    /**
     * Same as processInChunks, so replaceChunk never receives more than 900 items at once.
     */
    suspend fun processAll(list: List<Any>) =
        processInChunks(list)

    suspend fun replaceChunk(list: List<Any>)

    fun observeByUser(id: Long): DataStream<List<FineEntity>>

    suspend fun insertAll(list: List<FineEntity>)

    suspend fun removeFine(id: Long)

    suspend fun deleteById(id: Long)

    suspend fun deleteAll()

    fun observeLatest(): DataStream<List<FineEntity>>

    fun observeCount(): DataStream<Int>

    fun observeCountByUser(userId: Long): DataStream<Int>

    suspend fun countByUser(userId: Long): Int

    fun observeUnpaid(): DataStream<List<FineEntity>>

    fun observePaid(): DataStream<List<FineEntity>>

    fun observeAll(): DataStream<List<FineEntity>>

    @QueryMarker
    fun findById(id: Long): QueryResult<FineEntity?>

    suspend fun updateStatus(id: Long)

    suspend fun insertArray(finesRecords: Array<FineEntity>)

    suspend fun updateFine()

    suspend fun upsertFines(finesRecords: List<FineEntity>)

}

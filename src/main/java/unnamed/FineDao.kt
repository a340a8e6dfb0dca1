package unnamed

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import ru.syredex.android.common.database.fine.FineEntity
import ru.syredex.android.common.database.fine.FinePhotosUpdate

/**
 * Room DAO of the fines table; FineRepositoryImpl implements it. Callers reach it as
 * Database.getFineDao().
 */
interface FineDao {

    suspend fun saveFinesPhotos(update: FinePhotosUpdate)

    /**
     * Wraps the id and list into one FinePhotosUpdate and saves it through saveFinesPhotos.
     */
    suspend fun replaceFines(id: Long, list: List<String>?) =
        saveFinesPhotos(FinePhotosUpdate(id, list))

    suspend fun getFinesByIds(ids: List<Long>): List<FineEntity>

    fun observeAllFines(): Flow<List<FineEntity>>

    fun getFinesByIdsSingle(ids: List<Long>): Single<List<FineEntity>>

    suspend fun deleteFineById(id: Long)

    suspend fun deleteByInnId(innId: Long)

    suspend fun findFinesByIds(ids: List<Long>): List<FineEntity>

    /** The count of unpaid fines that are not order fines (status notpaid only). */
    fun observeFineCount(): Flow<Int>

    /** The count of unpaid fines that are not order fines (notpaid or additionalAccrual). */
    fun observeUnpaidCount(): Flow<Int>

    suspend fun countNotPaid(): Int

    /** The count of closed fines that are not order fines (paid, closed or expired). */
    suspend fun countPaid(): Int

    fun observeFineById(id: Long): Flow<FineEntity?>

    // Hands the list to replaceChunk in chunks of 900 items
    suspend fun processInChunks(list: List<Long>) {
        // For example, 2000 items make three replaceChunk calls of 900, 900 and 200; an empty list
        // makes none.
        list.chunked(900).forEach { chunked ->
            replaceChunk(chunked)
        }
    }

    /**
     * Same as processInChunks, so replaceChunk never receives more than 900 items at once.
     */
    suspend fun processAll(list: List<Long>) =
        processInChunks(list)

    /** Deletes the fines of the given ids. */
    suspend fun replaceChunk(list: List<Long>)

    suspend fun findById(id: Long): FineEntity?

    fun observeFinesByStsId(stsId: Long): Flow<List<FineEntity>>

    suspend fun insertArray(vararg finesRecords: FineEntity)

    fun observeFinesByLicenseId(licenseId: Long): Flow<List<FineEntity>>
}

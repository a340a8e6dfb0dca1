package unnamed

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the orders table; OrderDao implements it. Callers reach it as
 * Database.getPassportDao(). Reads are streams or one-shot suspend calls; writes are suspend
 * functions except deleteByStsId.
 */
interface StsBatchRepository {
    fun observeById(id: Long): Flow<FullOrderEntity?>
    fun loadByIds(ids: List<Long>): Single<List<FullOrderEntity>>
    fun observeAll(): Flow<List<OrderEntity>>
    suspend fun getByIds(ids: List<Long>): List<FullOrderEntity>

    // Deletes the items in chunks of 900 to stay within the query argument limit
    suspend fun sendInBatches(items: List<Long>) {
        // Chunks run one after another. 2000 items give calls of 900, 900 and 200; an empty list
        // makes no call.
        items.chunked(900).forEach { batch ->
            processChunk(batch)
        }
    }

    suspend fun processChunk(chunk: List<Long>)

    suspend fun findFullOrder(orderId: Long): FullOrderEntity?

    fun deleteByStsId(stsId: Long): Completable

    suspend fun deleteOrder(stsId: Long)

    suspend fun countPaid(): Int

    suspend fun countNotPaid(): Int

    /** The ids of the orders in progress. */
    suspend fun readKind(): List<Long>

    suspend fun deleteByInnId(innId: Long)

    suspend fun deleteByLicense(licenseId: Long)

    suspend fun loadOrders(ids: List<Long>): List<OrderEntity>

    suspend fun findOrderId(fineId: Long): Long?

    suspend fun loadOrders(): List<OrderEntity>

    fun observeByLicense(licenseId: Long): Flow<List<FullOrderEntity>>

    suspend fun saveOrders(vararg items: OrderEntity)

    fun observeByStsId(stsId: Long): Flow<List<FullOrderEntity>>

    fun observeAllWithFines(): Flow<List<FullOrderEntity>>
}

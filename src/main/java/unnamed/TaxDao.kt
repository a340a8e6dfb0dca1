package unnamed

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the taxes table; TaxDaoImpl implements it. Callers reach it as Database.getRoadDao().
 */
interface TaxDao {

    suspend fun clearTaxes()

    fun observeByIds(ids: List<Long>): Single<List<TaxEntity>>

    suspend fun findById(id: Long): TaxEntity?

    fun observeCount(): Flow<Int>

    suspend fun deleteByDocument(documentType: String, documentNumber: String)

    suspend fun getAll(): List<TaxEntity>

    suspend fun getAllIds(): List<TaxEntity>

    suspend fun getByNameAndType(documentType: String, documentNumber: String): List<TaxEntity>

    suspend fun findByNameAndType(documentType: String, documentNumber: String): List<TaxEntity>

    suspend fun getByIds(ids: List<Long>): List<TaxEntity>

    /** Deletes the taxes of the given ids. */
    suspend fun upsert(ids: List<Long>)

    suspend fun count(): Int

    /** Inserts the taxes, updating those already stored. */
    suspend fun replaceAll(taxes: List<TaxEntity>)
}

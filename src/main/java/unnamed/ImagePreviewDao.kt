package unnamed

/**
 * Room DAO of the pts table; PtsDao implements it. Callers reach it as Database.getTaxDao().
 */
abstract class ImagePreviewDao {

    abstract suspend fun deleteByIds(ids: List<Long>)

    abstract suspend fun fetchAll(): List<PtsEntity>

    abstract suspend fun findById(id: Long): PtsEntity?

    abstract suspend fun insert(vararg items: PtsEntity): List<Long>

    abstract suspend fun update(vararg items: PtsEntity)

    /**
     * Inserts the rows that are new and updates those already stored.
     */
    suspend fun save(vararg items: PtsEntity) {
        val insertedIds = insert(*items)
        update(*items.filter { it.id !in insertedIds }.toTypedArray())
    }
}

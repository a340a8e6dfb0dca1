package unnamed

/**
 * Room DAO of the logs table of LogDatabase; LogDaoImpl implements it.
 */
interface LogDao {
    suspend fun insert(vararg logs: LogEntity)

    /** Keeps only the newest [count] rows. */
    suspend fun deleteLogs(count: Int)
}

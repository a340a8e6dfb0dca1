package unnamed

/**
 * Room DAO of the hash table (one row per document: its fines data version); HashDao_Impl
 * implements it. Callers reach it as Database.getRoadsDao().
 */
interface TimedRequestApi {
    /** The row of a transport. */
    suspend fun fetchWithTimeout(transportId: Long): HashEntity?

    suspend fun submitBatch(vararg hashes: HashEntity)

    /** The row of a driver's licence. */
    suspend fun waitFor(dlId: Long): HashEntity?

    /** The row of an INN. */
    suspend fun expireAfter(innId: Long): HashEntity?
}

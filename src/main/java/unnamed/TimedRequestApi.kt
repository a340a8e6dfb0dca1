package unnamed

/**
 * Room DAO of the hash table (one row per document: its fines data version); HashDao_Impl
 * implements it. Callers reach it as Database.getRoadsDao().
 */
interface TimedRequestApi {
    /** The row of a transport. */
    suspend fun fetchWithTimeout(j: Long): HashEntity?

    suspend fun submitBatch(vararg hashEntityArr: HashEntity)

    /** The row of a driver's licence. */
    suspend fun waitFor(j: Long): HashEntity?

    /** The row of an INN. */
    suspend fun expireAfter(j: Long): HashEntity?
}

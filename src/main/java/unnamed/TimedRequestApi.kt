package unnamed

/**
 * Room DAO of the hash table (one row per document: its fines data version); HashDao_Impl
 * implements it. Callers reach it as Database.getRoadsDao().
 */
interface TimedRequestApi {
    /** The row of a transport. */
    suspend fun getByTransportId(transportId: Long): HashEntity?

    suspend fun upsert(vararg hashes: HashEntity)

    /** The row of a driver's licence. */
    suspend fun getByDlId(dlId: Long): HashEntity?

    /** The row of an INN. */
    suspend fun getByInnId(innId: Long): HashEntity?
}

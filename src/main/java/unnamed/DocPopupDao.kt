package unnamed

/**
 * Room DAO of the popups_doc table (popups bound to a document); DocPopupDao_Impl implements it.
 */
interface DocPopupDao {

    suspend fun getByScreen(screen: String): List<DocPopupEntity>

    suspend fun findDocuments(screen: String, docType: String, docNumber: String): List<DocPopupEntity>

    suspend fun deleteByScreen(screen: String)
}

package unnamed

/**
 * Room DAO of the popups_screen table; PopupsScreenDao implements it. Callers reach it as
 * Database.getDocumentDao().
 */
interface ItemRepository {
    suspend fun insert(customization: List<ScreenPopupEntity>)

    /** Deletes the popups of a screen. */
    suspend fun findByName(screen: String)

    /** The popups of a screen. */
    suspend fun findByQuery(screen: String): List<ScreenPopupEntity>

    suspend fun observeAll(customizations: List<ScreenPopupEntity>)
}

package unnamed

/**
 * Room DAO of the widgets table (cached responses by url); WidgetRepository2 implements it.
 * Callers reach it as Database.getDocumentSyncDao().
 */
interface AsyncDataSource {
    suspend fun fetchItem(widgetEntity2: WidgetEntity)

    suspend fun fetchState()

    suspend fun fetchByKey(str: String): WidgetEntity?

    suspend fun fetchStatus()
}

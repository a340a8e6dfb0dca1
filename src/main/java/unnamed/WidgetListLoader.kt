package unnamed

import kotlin.math.abs
import ru.syredex.android.common.database.Database

/**
 * Загрузчик списка виджетов
 */
class WidgetListLoader(private val database: Database, private val repository: RoadCacheRefresher) {

    /**
     * Запрашивает список виджетов через репозиторий, если с момента записи в кеше прошло больше часа
     */
    suspend fun loadWidgetList(): Result<Exception, Unit> {
        val entity = database.getDocumentSyncDao().fetchByKey("widgetList")
        // With no cache entry the timestamp is 0, so the list is refreshed.
        val timestamp = entity?.timestamp ?: 0L

        // 3600000 мс — один час
        return if (3600000L >= abs(System.currentTimeMillis() - timestamp)) {
            Result.Success(Unit)
        } else {
            repository.refresh(ListTypes.WIDGET_LIST)
        }
    }
}

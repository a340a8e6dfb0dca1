package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.withContext
import ru.syredex.android.common.database.Database

/**
 * Fetches a list from the backend and stores it as JSON in the document cache under the list's
 * key, with the System.currentTimeMillis time of the fetch (what the one-hour checks compare).
 */
class RoadCacheRefresher(
    private val api: BackendApi,
    private val dispatchers: DispatcherProvider,
    private val moshi: Moshi,
    private val database: Database
) {

    suspend fun refresh(type: ListTypes): Result<Exception, Unit> = when (type) {
        ListTypes.WIDGET_LIST -> api.getWidgetList().mapSuspend { widgets ->
            val json = withContext(dispatchers.io()) {
                moshi.adapter<List<GridWidgetItem>>(
                    Types.newParameterizedType(List::class.java, GridWidgetItem::class.java)
                ).toJson(widgets)
            }
            database.getDocumentSyncDao().fetchItem(WidgetEntity(type.key, json, System.currentTimeMillis()))
        }
    }
}

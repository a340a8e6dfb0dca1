/*
 * Caches widget lists per screen and space as Moshi JSON in the database. syncItems fetches
 * widgets through the use case, serialises them on the IO dispatcher and upserts one row with a
 * timestamp. loadItems reads the rows for the same screen and space values and decodes the first
 * one on the IO dispatcher. Both methods key rows by params.screen.value and params.space.value,
 * so they must be given the same params to meet.
 */
package unnamed

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlinx.coroutines.withContext
import ru.syredex.android.common.database.Database
import com.squareup.moshi.Types

class WidgetRepository(
    private val widgetsByScreenUseCase: WidgetsByScreenUseCase,
    private val database: Database,
    private val adapters: Moshi,
    private val dispatchers: DispatcherProvider,
) {

    suspend fun loadItems(params: WidgetsByScreenUseCase.Params): List<GridWidgetItem> {
        val dao = database.getWidgetsByScreenDao()
        // The query runs on the caller's dispatcher; only the JSON decoding is moved to IO.
        val result = dao.getByScreen(params.screen.value, params.space.value)
        return withContext(dispatchers.io()) {
            queryEntries(result)
        }
    }

    suspend fun syncItems(params: WidgetsByScreenUseCase.Params) {
        val response = widgetsByScreenUseCase.loadWidgets(params)
        response.mapSuspend { widgets ->
            val type = Types.newParameterizedType(List::class.java, GridWidgetItem::class.java)
            val content = withContext(dispatchers.io()) {
                // The parameterised type lets Moshi pick the element adapter for GridWidgetItem.
                adapters.adapter<List<GridWidgetItem>>(type).toJson(widgets)
            }
            // One row per screen and space is written, stamped with the current wall-clock time in
            // milliseconds.
            database.getWidgetsByScreenDao().upsert(
                listOf(WidgetsByScreenEntity(params.screen.value, params.space.value, content, System.currentTimeMillis()))
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun queryEntries(entities: List<WidgetsByScreenEntity>): List<GridWidgetItem> {
        if (entities.isEmpty()) {
            return emptyList()
        }
        // Only the first row is decoded; any further rows are ignored.
        val content = entities[0].content
        val type = Types.newParameterizedType(List::class.java, GridWidgetItem::class.java)
        val adapter = adapters.adapter<Any>(type, Util.NO_ANNOTATIONS)
        // fromJson returns null for the JSON literal null, and that case becomes an empty list.
        val widgets = adapter.fromJson(content) as List<GridWidgetItem>?
        return widgets ?: emptyList()
    }
}

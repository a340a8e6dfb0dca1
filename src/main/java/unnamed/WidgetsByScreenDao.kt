package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the widgets_by_screen table; WidgetRepository3 implements it. Callers reach it as
 * Database.getWidgetsByScreenDao().
 */
interface WidgetsByScreenDao {
    fun observeWidgets(screen: String, space: String): Flow<List<WidgetsByScreenEntity>>

    suspend fun getByScreen(screen: String, space: String): List<WidgetsByScreenEntity>

    suspend fun upsert(widgets: List<WidgetsByScreenEntity>)
}

package unnamed

import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveWidgets(
    repository: WidgetRepository,
    list: List<GridWidgetItem>,
    params: WidgetsByScreenUseCase.Params
) {
    // Both serialization and the database write run off the caller's thread on the IO dispatcher.
    withContext(Dispatchers.IO) {
        val json = with(repository) {
            store.adapter<List<GridWidgetItem>>(
                JsonTypes.newParameterizedType(
                    List::class.java, GridWidgetItem::class.java
                ),
                JsonUtil.NO_ANNOTATIONS
            ).toJson(list)
        }
        repository.database.getWidgetsByScreenDao().upsert(
            listOf(
                WidgetState(
                    screen = params.screen,
                    space = params.space,
                    json = json,
                    timestamp = SystemClock.elapsedRealtime()
                )
            )
        )
    }
}

/*
 * Serializes a widget list to JSON with the repository's Moshi instance and upserts it as the
 * widget state for the given screen and space, all on the IO dispatcher.
 */
package unnamed

import com.squareup.moshi.internal.Util
import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.squareup.moshi.Types

suspend fun saveWidgets(
    repository: WidgetRepository,
    list: List<GridWidgetItem>,
    params: WidgetsByScreenUseCase.Params
) {
    // Both the serialization and the database write run off the caller's thread.
    withContext(Dispatchers.IO) {
        val json = with(repository) {
            // The parameterized List type makes Moshi serialize each GridWidgetItem element;
            // NO_ANNOTATIONS selects the adapter without qualifiers.
            store.adapter<List<GridWidgetItem>>(
                Types.newParameterizedType(
                    List::class.java, GridWidgetItem::class.java
                ),
                Util.NO_ANNOTATIONS
            ).toJson(list)
        }
        // The timestamp is time since boot, so it restarts after a reboot and is not wall-clock
        // time.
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

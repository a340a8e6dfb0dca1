/*
 * Turns a profile tab into a flow that says whether to show an error, along with a transport id. A
 * CAR tab watches its own id. An ALL tab watches every stored id. Any other tab gets a single "no
 * error" result. Failures become "no error" for the tab's id. Upstream work runs on the IO
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ru.syredex.android.common.database.Database
import unnamed.FineTabItem.ProfileTabItemType

class Get127ErrorUseCase(
    private val database: Database,
    private val dispatchers: DispatcherProvider,
) {
    data class Result(
        val isHasError: Boolean,
        val transportId: Long,
    )

    operator fun invoke(tab: FineTabItem): Flow<Result> {
        val flow = when (tab.type) {
            ProfileTabItemType.CAR -> database.getSnilsDao().observeTransportIds(tab.id).map { hasError ->
                Result(isHasError = hasError, transportId = tab.id)
            }

            // Any stored id means an error, reported for the first id. For example, [7, 9] gives
            // (true, 7), and an empty list gives (false, 0).
            ProfileTabItemType.ALL -> database.getSnilsDao().observeAllIds().map { ids ->
                Result(isHasError = ids.isNotEmpty(), transportId = ids.firstOrNull() ?: 0L)
            }

            else -> flowOf(Result(isHasError = false, transportId = tab.id))
        }
        /**
         * catch emits one fallback result and ends the flow, so an error is never shown after a
         * failure.
         */
        return q84.i(flow).catch { emit(Result(isHasError = false, transportId = tab.id)) }.flowOn(dispatchers.io)
    }
}

package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import ru.syredex.android.common.database.Database

/**
 * The "error 127" state of the user's STSs for the fines list: the ids of the STSs that have it
 * (as Get127ErrorUseCase reads them). load() follows the database until its scope ends.
 */
class FinesWidgetState(
    private val database: Database,
    private val dispatchers: DispatcherProvider,
) {
    val result = MutableStateFlow(Result())

    suspend fun load() {
        database.getSnilsDao().observeAllIds().flowOn(dispatchers.io()).collect { ids ->
            result.value = Result(isHasError = ids.isNotEmpty(), stsIds = ids)
        }
    }

    data class Result(
        val isHasError: Boolean = false,
        val stsIds: List<Long> = emptyList()
    )
}

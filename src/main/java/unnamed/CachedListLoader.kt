package unnamed

import ru.syredex.android.common.database.Database

class CachedListLoader(
    private val scope: BackendApi,
    private val database: Database,
    private val mapper: ResourceProvider,
) {

    suspend fun loadCachedList(id: Long): Any {
        val loaded = scope.getPhotoServiceUrl(id)
            .mapSuspend {
                // Pending tasks are promoted and then cleared only on success, and only when
                // pendingTasks() returns non-null.
                database.pendingTasks()?.let { oldTasks ->
                    database.promotePendingTasks(oldTasks)
                    database.clearPendingTasks()
                }
                it
            }
        // An empty list counts as a failure
        val checked = when (loaded) {
            is Result.Failure -> Result.Failure(loaded.error)
            is Result.Success -> if (loaded.value.isEmpty()) {
                Result.Failure(Error.Empty())
            } else {
                Result.Success(loaded.value)
            }
        }
        // Each step runs only after the previous one succeeds, and the first failure is returned
        // unchanged.
        return checked
            .flatMapSuspend { regs ->
                scope.UVModelSize(regs)
            }
            .flatMapSuspend { result ->
                database.loadPhotos(id, result)
            }
    }

}

package unnamed

import ru.syredex.android.common.database.Database

class CachedListLoader(
    private val scope: BackendApi,
    private val database: Database,
    private val mapper: ResourceProvider,
) {

    /**
     * The fine's photos: the photo service's address for the fine, then the photo list there. The
     * list is stored with the fine, so a later open shows it from the database.
     */
    suspend fun loadCachedList(id: Long): Result<Exception, List<String>> {
        val loaded = scope.getPhotoServiceUrl(id)
            .flatMapSuspend { scope.getFinePhotos(it.url) }
            .mapRight { it.photos.orEmpty() }
        // An empty list counts as a failure
        val checked: Result<Exception, List<String>> = when (loaded) {
            is Result.Failure -> Result.Failure(loaded.error)
            is Result.Success -> if (loaded.value.isEmpty()) {
                Result.Failure(NoSuchElementException("The fine has no photos"))
            } else {
                Result.Success(loaded.value)
            }
        }
        // Each step runs only after the previous one succeeds, and the first failure is returned
        // unchanged.
        return checked.mapSuspend { photos ->
            database.getFineDao().replaceFines(id, photos)
            photos
        }
    }

}

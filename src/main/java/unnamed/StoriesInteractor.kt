package unnamed

import ru.syredex.android.common.network.response.FullscreenStoriesResponse

/**
 * Loads the fullscreen stories of a source ("main" for the main screen) from the backend; null when
 * the request fails.
 */
class StoriesInteractor(private val api: BackendApi) {

    suspend fun getStories(source: String?): FullscreenStoriesResponse? =
        (api.getFullscreenStories(source.orEmpty()) as? Result.Success)?.value
}

/*
 * Loads fullscreen stories for the id taken from the arguments, showing a loader during the
 * request. It then either shows an error message or hands the response to the presenter.
 */
package unnamed

import ru.syredex.android.common.network.response.FullscreenStoriesResponse
import ru.syredex.android.storiesfullscreen.FullscreenStoriesPresenter

class StoriesFetchJob(
    private val presenter: FullscreenStoriesPresenter
) {
    suspend fun run() {
        // Without an id, returns before any loader is shown.
        val storiesId = presenter.argumentsProvider.getArguments().storiesId ?: return
        presenter.viewState.showLoading()
        when (val result = presenter.getStoriesUseCase.api.getFullscreenStories(storiesId)) {
            is RequestResult.Failure -> {
                val error = result.error
                presenter.viewState.hideLoading()
                presenter.viewState.showError(getErrorMessage(error))
            }

            is RequestResult.Success -> {
                val response: FullscreenStoriesResponse = result.data
                presenter.viewState.hideLoading()
                presenter.onStoriesLoaded(response)
            }
        }
        presenter.viewState.hideLoading()
    }
}

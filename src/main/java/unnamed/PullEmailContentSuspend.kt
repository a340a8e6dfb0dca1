/*
 * Fetches the status for an email and shows its data as content only when the fetch succeeds.
 */
package unnamed

import ru.syredex.android.storiesfullscreen.pager.FullscreenStoryPresenter

suspend fun FullscreenStoryPresenter.getContentToPullEmail(email: String) {
    when (val result = storyTimer.fetchStatus(email)) {
        // nothing is shown on failure
        is Result2.Failure -> {}
        is Result2.Success -> viewState.showContent(result.data)
    }
}

/*
 * Disables the given notification types through the repository, showing them on success and hiding
 * the keyboard on failure.
 */
package unnamed

import ru.syredex.android.feed.FeedPresenter

suspend fun FeedPresenter.disableNotifications(types: List<String>) {
    when (feedInteractor.notificationsRepository.disableNotifications(types)) {
        is RequestResult.Failure -> viewState.hideKeyboard()
        is RequestResult.Success -> viewState.showItems(types)
    }
}

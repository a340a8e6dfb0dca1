/*
 * Logs a notification-settings analytics event, then shows a hint whose message is the support
 * link built for the Notifications type.
 */
package unnamed

import ru.syredex.android.R
import ru.syredex.android.feed.FeedPresenter

class UserNotificationsMenuCoroutine(
    private val presenter: FeedPresenter
) {

    suspend operator fun invoke() {
        presenter.analytics.trackEventById(R.string.event_notification_settings)
        presenter.viewState.showHint(
            message = presenter.supportPresenterConnector
                .supportUrlProvider
                .buildSupportUrl(SupportLink.Type.Notifications)
        )
    }
}

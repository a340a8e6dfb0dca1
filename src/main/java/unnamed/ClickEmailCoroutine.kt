/*
 * Reads the current user from the presenter's notification helper, hides the progress indicator
 * and shows that user's email in the view.
 */
package unnamed

import ru.syredex.android.settings.notification.SettingsNotificationPresenter

internal class ClickEmailCoroutine(
    private val presenter: SettingsNotificationPresenter,
) {
    suspend operator fun invoke() {
        val user = presenter.notificationHelper.userController.user()
        presenter.viewState.hideProgress()
        presenter.viewState.showEmail(user.email)
    }
}

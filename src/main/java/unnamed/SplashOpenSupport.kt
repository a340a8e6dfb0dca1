/*
 * Opens support for a user with a positive id. For any other user it shows a message built from
 * the launch extras.
 */
package unnamed

import android.os.Bundle

import ru.syredex.android.R
import ru.syredex.android.splash.SplashPresenter

class SplashOpenSupport(
    private val presenter: SplashPresenter,
    private val extras: Bundle?,
) {

    suspend fun run() {
        val user = presenter.userRepository.userStorage.getUser()

        if (user.hasPositiveId) {
            presenter.supportPresenterConnector.openSupport()
        } else {
            // If there are no extras or no message_extra, the message is an empty string rather
            // than the filled template.
            val description = extras?.getString("message_extra")
                ?.let { presenter.resources.getString(R.string.push__message_support, it) }
                .orEmpty()

            presenter.viewState.showMessage(description)
        }
    }
}

/*
 * Reads a stored user-transfer flag, clears the error handler's state, then navigates to
 * UserDelete with the negated flag.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.registration.before.WebViewBeforeRegistrationPresenter

class WebViewMessageCoroutine(
        private val presenter: WebViewBeforeRegistrationPresenter
) {
    suspend operator fun invoke() {
        val isAlreadyUseUserTransfer = withContext(presenter.uiContext) {
            // A missing key reads as false, so UserDelete then receives true.
            presenter.registrationRepository.preferences.getBoolean("sp_key_user_transfer_success", false)
        }
        presenter.errorHandler.clearState()
        presenter.errorHandler.router().navigate(Args2.UserDelete(!isAlreadyUseUserTransfer, null, null, null, false))
    }
}

/*
 * Waits five minutes, then sets the presenter's session-expired error code and message and
 * finishes with that result; cancelling during the wait skips all of it.
 */
package unnamed

import kotlinx.coroutines.delay
import ru.syredex.android.payment.web.PaymentWebPresenter
import kotlin.time.Duration.Companion.minutes

internal class SessionExpiredTimerAction(
    private val presenter: PaymentWebPresenter
) {

    suspend operator fun invoke() {
        val resources = presenter.resources
        delay(5.minutes)
        presenter.errorCode = resources.getString(R.string.payment_error_code_session_expired)
        presenter.errorMessage = resources.getString(R.string.payment_error_session_expired)
        presenter.finishWithResult()
    }
}

/*
 * Waits five minutes, then sets the presenter's title and description to the timeout failure
 * strings and submits its result; if the calling coroutine is cancelled during the wait, none of
 * that happens.
 */
package unnamed

import kotlinx.coroutines.delay
import ru.syredex.android.R
import ru.syredex.android.payment_v2.web.PaymentV2WebPresenter
import kotlin.time.Duration.Companion.minutes

class PaymentWebTimeoutTask(private val presenter: PaymentV2WebPresenter) {

    suspend fun run() {
        val resources = presenter.resources
        delay(5.minutes)

        presenter.title = resources.getString(R.string.payment_v2_web_failed_timeout_title)
        presenter.description = resources.getString(R.string.payment_v2_web_failed_timeout_description)
        PaymentV2WebPresenter.submitResult(presenter)
    }
}

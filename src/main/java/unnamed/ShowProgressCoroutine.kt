/*
 * Shows loading only after one second; the launched Job is stored in presenter.loadJob, so
 * cancelling it within that second means setLoading(true) never runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpBankPresenter

class ShowProgressCoroutine(private val scope: CoroutineScope, private val presenter: SelectSbpBankPresenter) {
    fun showProgressWithDelay() {
        presenter.loadJob = scope.launch {
            delay(1000)
            presenter.viewState.setLoading(true)
        }
    }
}

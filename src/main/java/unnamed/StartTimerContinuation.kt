/*
 * Waits three seconds, then tells the presenter's view state that the timer finished. Cancelling
 * during the delay skips that call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.syredex.android.fines.list.FinesListPresenter

class StartTimerContinuation(
    private val presenter: FinesListPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)
        val viewState = presenter.viewState as FinesListView
        viewState.onTimerFinished()
    }
}

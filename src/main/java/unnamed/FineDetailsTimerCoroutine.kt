/*
 * Suspends for three seconds, then tells the view that the timer has finished.
 */
package unnamed

import kotlinx.coroutines.delay
import ru.syredex.android.fines.details.FineDetailsPresenter

suspend fun fineDetailsTimer(presenter: FineDetailsPresenter) {
    delay(3000L)
    presenter.viewState.onTimerFinished()
}

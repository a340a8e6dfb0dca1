/*
 * Waits three seconds, then has the view animate the success view away.
 */
package unnamed

import kotlinx.coroutines.delay
import ru.syredex.android.taxes.list.TaxesListPresenter

internal suspend fun TaxesListTimerJob(presenter: TaxesListPresenter) {
	delay(3000L)
	presenter.viewState.animateHideSuccessView()
}

/*
 * Waits 200 ms, then has the view show the step of the first InputItem. If there is no InputItem,
 * -1 is passed.
 */
package unnamed

import kotlinx.coroutines.delay
import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter

class ScrollToInputPositionCoroutine(private val presenter: PrepayRevolutionPresenter) {
    suspend operator fun invoke() {
        delay(200)
        (presenter.viewState as PrepayRevolutionView).showStep(
            presenter.items.indexOfFirst { it is InputItem }
        )
    }
}

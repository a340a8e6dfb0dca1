/*
 * Shows progress, sends the STS number with the INCORRECT status through
 * sendPoliceStsRequestCalls, then hides progress and publishes presenter state once the call
 * returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import ru.syredex.android.registration.inner.car.sts.check.CheckStsPresenter

class ConfirmStsIncorrectCoroutine(private val presenter: CheckStsPresenter) {

    suspend fun CoroutineScope.run() {
        val viewState = presenter.viewState as CheckStsView
        viewState.showProgress()
        when (
            presenter.analyticsTracker.api.sendPoliceStsRequestCalls(
                status = ParamValue.INCORRECT.value,
                stsNumber = presenter.searchStsByGrzResponse.stsNumber
            )
        ) {
            is Result2.Success -> {
                viewState.hideProgress()
                presenter.publishState()
            }
            is Result2.Failure -> {
                viewState.hideProgress()
                presenter.publishState()
            }
        }
    }
}

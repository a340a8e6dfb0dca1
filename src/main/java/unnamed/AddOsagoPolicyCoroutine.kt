/*
 * Sends one OSAGO policy request built from the presenter's state and this call's series and
 * number. Loading shows while the api call runs, and then the screen either closes with a result
 * or shows the error.
 */
package unnamed

import ru.syredex.android.osago.policy.add.AddOsagoPolicyPresenter
import ru.syredex.android.osago.policy.add.AddOsagoPolicyRequest

class AddOsagoPolicyCoroutine(
    private val presenter: AddOsagoPolicyPresenter,
    private val series: String,
    private val number: String,
) {
    suspend operator fun invoke() {
        presenter.viewState.showLoading()

        val plate = AppUtils.removeWhitespace(presenter.vehiclePlate)
        val api = presenter.policyRepository.api
        val beginDate = DateFormatter.format(presenter.timestamp, "yyyy-MM-dd")
        when (val result = api.addOsagoPolicy(AddOsagoPolicyRequest(plate, series, number, beginDate))) {
            is Result.Success -> {
                presenter.viewState.showContent()
                presenter.viewState.closeWithResult()
            }
            is Result.Failure -> {
                // Content is restored first in both branches so the loading state never stays on
                // screen.
                presenter.viewState.showContent()
                presenter.viewState.showError(AppUtils.errorToBundle(result.exception))
            }
        }
    }
}

/*
 * Deletes the presenter's current policy remotely while a loading indicator is shown, sending the
 * vehicle plate with the policy's series, number and id. On failure it hides loading and starts an
 * activity from the error's bundle. On success it hides both loading and refresh.
 */
package unnamed

import ru.syredex.android.osago.policy.info.OsagoPolicyInfoPresenter

suspend fun deleteOsagoPolicy(presenter: OsagoPolicyInfoPresenter) {
    // With no policy, no request is made and no loading indicator appears.
    val policy = presenter.policy ?: return
    presenter.viewState.showLoading()

    val result = presenter.imageLoader.deleteRemote(
        DeletePolicyUseCase2.Params(
            vehiclePlate = presenter.vehiclePlate,
            series = policy.series,
            number = policy.number,
            policyId = policy.id
        )
    )
    // Both outcomes hide the loading indicator; only success closes the screen (telling the one below).
    when (result) {
        is Result.Failure -> {
            presenter.viewState.hideLoading()
            presenter.viewState.startActivityFromBundle(result.error.errorToBundle())
        }
        is Result.Success -> {
            presenter.viewState.hideLoading()
            presenter.viewState.hideRefresh()
        }
    }
}

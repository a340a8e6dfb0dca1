package unnamed

import ru.syredex.android.osago.policy.info.OsagoPolicyInfoPresenter

suspend fun deleteOsagoPolicy(presenter: OsagoPolicyInfoPresenter) {
    // Without a loaded policy there is nothing to delete, so no loading indicator is shown.
    val policy = presenter.policy ?: return
    presenter.viewState.showLoading()

    val result = presenter.imageLoader.deleteRemote(
        DeleteOsagoPolicyUseCase.Params(
            vehiclePlate = presenter.vehiclePlate,
            series = policy.series,
            number = policy.number,
            policyId = policy.id
        )
    )
    // Both outcomes hide the loading indicator; only success also hides the content.
    when (result) {
        is Outcome.Failure -> {
            presenter.viewState.hideLoading()
            presenter.viewState.showError(result.error.errorToBundle())
        }
        is Outcome.Success -> {
            presenter.viewState.hideLoading()
            presenter.viewState.hideContent()
        }
    }
}

/*
 * Shows progress, calls router.fetchAndStore with organizationId, then errorHandler.delete with
 * the organization's name, inn, kpp and false, hides progress and calls onOrganizationDeleted.
 */
package unnamed

import ru.syredex.android.profile.organization.ProfileOrganizationPresenter

suspend fun deleteOrganization(presenter: ProfileOrganizationPresenter) {
    presenter.viewState.showProgress()
    presenter.router.fetchAndStore(presenter.organizationId)
    with(presenter.organization) {
        presenter.errorHandler.delete(name, inn, kpp, false)
    }
    presenter.viewState.hideProgress()
    presenter.resourceProvider.onOrganizationDeleted()
}

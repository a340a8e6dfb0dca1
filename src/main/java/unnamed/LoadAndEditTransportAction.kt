package unnamed

import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.uin.find.PayByUinFindPresenter

class LoadAndEditTransportAction(
    private val presenter: PayByUinFindPresenter,
) {
    suspend operator fun invoke() {
        presenter.viewState.showProgress()
        val transport =
            presenter.router.database.transportDao().findTransport(presenter.searchParams().query)

        // With no matching transport, only the progress is hidden and the user stays on this
        // screen.
        if (transport != null) {
            presenter.viewState.hideProgress()
            val isFeatureEnabled =
                presenter.repository.isFeatureEnabled(338)

            // Both branches close the current screen before navigating. The flag only chooses
            // between the edit-transport screen and the profile transport section.
            if (isFeatureEnabled) {
                presenter.navigator.close()
                presenter.paramsFactory.openEditTransport(transport.fullTransport.transport.id)
            } else {
                presenter.navigator.close()
                presenter.screenRouter.navigateTo(
                    ProfileArgs(
                        section = ProfileSection.TRANSPORT,
                        id = transport.fullTransport.transport.id,
                        profileNum = null,
                        profileName = null,
                        invoiceId = null,
                        type = presenter.routeTypeLazy.value,
                        uinInfoType = UinInfoType.UIN,
                    )
                )
            }
        } else {
            presenter.viewState.hideProgress()
        }
    }
}

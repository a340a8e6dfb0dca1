package unnamed

import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.uin.find.PayByUinFindPresenter

class LoadAndEditTransportAction(
    private val presenter: PayByUinFindPresenter,
) {
    /** Returns true when a stored transport matched and its screen was opened. */
    suspend operator fun invoke(): Boolean {
        presenter.viewState.showProgress()
        val transport =
            presenter.router.database.getSnilsDao().findFullTransport(presenter.searchParams.number)

        // With no matching transport, only the progress is hidden and the user stays on this
        // screen.
        return if (transport != null) {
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
                        type = presenter.routeType,
                        uinInfoType = UinInfoType.UIN,
                    )
                )
            }
            true
        } else {
            presenter.viewState.hideProgress()
            false
        }
    }
}

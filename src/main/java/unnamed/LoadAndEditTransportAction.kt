package unnamed

import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.uin.find.PayByUinFindPresenter

class LoadAndEditTransportAction(
    private val presenter: PayByUinFindPresenter,
) {
    /** Returns true when a stored transport matched and its screen was opened. */
    suspend operator fun invoke(): Boolean {
        presenter.viewState.showLoading()
        val transport =
            presenter.router.database.getSnilsDao().findFullTransport(presenter.searchParams.number)

        // With no matching transport only the progress is hidden; false lets the presenter go on
        // to the payment screen.
        return if (transport != null) {
            presenter.viewState.hideLoading()
            val isFeatureEnabled =
                presenter.repository.isEnabled(338)

            // Both branches close the current screen before navigating. The flag only chooses
            // between the edit-transport screen and the profile transport section.
            if (isFeatureEnabled) {
                presenter.navigator.close()
                presenter.paramsFactory.navigate(
                    ProfileArgs(section = ProfileSection.TRANSPORT, transportId = transport.fullTransport.transportEntity.id)
                )
            } else {
                presenter.navigator.close()
                presenter.screenRouter.navigateTo(
                    ProfileArgs(
                        section = ProfileSection.TRANSPORT,
                        id = transport.fullTransport.transportEntity.id,
                        paymentType = presenter.routeType,
                        uinInfoType = UinInfoType.UIN,
                    )
                )
            }
            true
        } else {
            presenter.viewState.hideLoading()
            false
        }
    }
}

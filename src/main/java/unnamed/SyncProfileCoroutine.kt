/*
 * Hides the keyboard, then syncs all profile data in sync-or-create mode. On success it shows
 * success, stores a transfer-success flag, tracks an analytics event, turns on the toaster, router
 * and scheduler flags, and completes the transfer. On failure it only shows an error built from
 * the returned error, leaving those flags unchanged.
 */
package unnamed

import ru.syredex.android.R
import ru.syredex.android.registration.inner.transfer.process.UserTransferProcessPresenter

internal class SyncProfileCoroutine(
    private val presenter: UserTransferProcessPresenter
) {

    suspend operator fun invoke() {
        presenter.viewState.hideKeyboard()
        when (val result = presenter.profileRepository.syncAll(ProfileRepository.SyncMode.SYNC_OR_CREATE)) {
            is Result.Success -> {
                presenter.viewState.showSuccess()
                presenter.stateHolder.putBoolean("sp_key_user_transfer_success", true)
                presenter.analytics.trackNamedEvent(
                    mapOf(presenter.app.getString(R.string.analytics_param_success) to true),
                    R.string.analytics_event_success_user_transfer
                )
                presenter.toaster.setEnabled(true)
                presenter.router.setRefreshRequired(true)
                presenter.schedulerProvider.setNeedsSync(true)
                // completeTransfer runs last, after every flag above has been set.
                presenter.completeTransfer(true)
            }
            is Result.Failure -> {
                val error = result.error
                presenter.viewState.showErrorMessage(createErrorBundle(error))
            }
        }
    }

}

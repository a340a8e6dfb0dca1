/*
 * Saves the transfer-enabled flag, then updates the transfer state shown on screen. When enabling,
 * it shows the user's name, or an empty string if the name is null. When disabling, it shows a
 * short not-attached string.
 */
package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.R
import ru.syredex.android.settings.usertransfer.SettingsUserTransferPresenter

internal class EnableTransferCoroutine(
    private val presenter: SettingsUserTransferPresenter,
    private val enable: Boolean
) {
    suspend operator fun invoke() {
        // The write runs on presenter.uiContext and finishes before the view is updated, so the
        // view never shows a state that was not yet saved.
        withContext(presenter.uiContext) {
            SaveTransferSettingCoroutine(presenter, enable).invoke()
        }
        presenter.viewState.showTransferState(
            if (enable) presenter.userName.orEmpty() else presenter.app.getString(R.string.profile_not_attached_short),
            enable
        )
    }

    private class SaveTransferSettingCoroutine(
        private val presenter: SettingsUserTransferPresenter,
        private val enable: Boolean
    ) {
        suspend operator fun invoke() {
            presenter.transferService.writeBoolean(SettingsUserTransferPresenter.KEY_TRANSFER_ENABLE, enable)
        }
    }

}

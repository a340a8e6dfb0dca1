package unnamed

import kotlinx.coroutines.withContext
import ru.syredex.android.R
import ru.syredex.android.settings.usertransfer.SettingsUserTransferPresenter

internal class EnableTransferCoroutine(
    private val presenter: SettingsUserTransferPresenter,
    private val enable: Boolean
) {
    suspend operator fun invoke() {
        // The setting is written on presenter.ioContext. The view is updated only after the write
        // has returned.
        withContext(presenter.ioContext) {
            SaveTransferSettingCoroutine(presenter, enable).invoke()
        }
        // Shows the user name when transfer is enabled, otherwise the "not attached" label.
        presenter.viewState.showTransferEnabled(
            if (enable) presenter.userName else presenter.app.getString(R.string.profile_not_attached_short),
            enable
        )
    }

    private class SaveTransferSettingCoroutine(
        private val presenter: SettingsUserTransferPresenter,
        private val enable: Boolean
    ) {
        suspend operator fun invoke() {
            presenter.stateHolder.putBoolean("sp_key_is_user_transfer_enable", enable)
        }
    }

}

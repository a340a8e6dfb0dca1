package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Play's answer to the start's check: an update it offers goes to the listener, with the type computeUpdateFlag picks. */
class UpdateInfoCallback(private val presenter: CameraScannerPresenter, private val client: AppUpdateManager) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            presenter.scopeProvider.scope.launch(Dispatchers.Main) {
                presenter.listener?.invoke(UpdateEvent.Result(client, info, CameraScannerPresenter.computeUpdateFlag(presenter, info)))
            }
        }
    }
}

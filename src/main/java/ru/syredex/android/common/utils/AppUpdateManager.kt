package ru.syredex.android.common.utils

import com.google.android.play.core.appupdate.AppUpdateInfo
import ru.syredex.android.common.app.App
import unnamed.CameraScannerPresenter
import unnamed.UpdateEvent

/**
 * The main screen's in-app update check. The checker asks Google Play's app-update service, where Play services
 * are available (elsewhere it does nothing and nothing is answered), and an update Play offers comes back as
 * [UpdateResult.Downloaded]: its info is in, with the manager and the type to run its flow with.
 */
class AppUpdateManager(private val checker: CameraScannerPresenter) {
    sealed class UpdateResult {
        class Downloaded(
            val updateManager: com.google.android.play.core.appupdate.AppUpdateManager,
            val updateInfo: AppUpdateInfo,
            val updateType: Int
        ) : UpdateResult()
    }

    fun checkForUpdates(app: App?, onStateChange: (UpdateResult) -> Unit) = app?.let {
        checker.start(it) { event ->
            if (event is UpdateEvent.Result) onStateChange(UpdateResult.Downloaded(event.updateManager, event.updateInfo, event.updateType))
        }
    }
}

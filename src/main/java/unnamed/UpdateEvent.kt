package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

/** What the update checker tells its listener. */
sealed class UpdateEvent {
    /** The update Play downloaded is in: it can be installed (completeUpdate). */
    object Downloaded : UpdateEvent()

    /** An update to run through Play's flow, with the type to run it with (1 immediate, 0 flexible). */
    class Result(val updateManager: AppUpdateManager, val updateInfo: AppUpdateInfo, val updateType: Int) : UpdateEvent()
}

package unnamed

import android.content.SharedPreferences
import ru.syredex.android.common.app.App
import java.util.TimerTask

/**
 * The start tracer's upgrade info (appUpgradeInfoPref): a second after an activity came to the
 * foreground, the running app version is noted, so a later start can tell an upgrade
 * (AppStartType) from a normal start.
 */
class UpgradeInfoTimerTask(private val preferences: SharedPreferences) : TimerTask() {
    override fun run() {
        preferences.edit().putString("versionName", AppUtils.versionName(App.appComponent.app)).apply()
    }
}

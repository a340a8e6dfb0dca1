/*
 * Decides whether the app runs in its main process by comparing the current process name with the
 * configured default name or the application's process name. The name comes from the platform API
 * on API 28 and above. Otherwise it comes from ActivityThread by reflection, and failing that from
 * the running-process entry matching this pid.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.work.Configuration

object ProcessUtils {
    val TAG: String = WorkLogger.tagWithPrefix("ProcessUtils")

    /**
     * Returns `true` if the name of the current process equals the configured default
     * process name, or the process name of the application when none is configured.
     */
    fun isMainProcess(context: Context, config: Configuration): Boolean {
        val myProcessName = getProcessName(context)
        val defaultProcessName = config.defaultProcessName
        if (!defaultProcessName.isNullOrEmpty()) {
            return myProcessName == defaultProcessName
        }
        return myProcessName == context.applicationInfo.processName
    }

    private fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Api28Impl.processName()
        }
        try {
            val activityThread: Class<*> = Class.forName(
                "android.app.ActivityThread",
                false,
                ProcessUtils::class.java.classLoader
            )
            val getProcessName = activityThread.getDeclaredMethod("currentProcessName")
            getProcessName.isAccessible = true
            // A null result throws here and is caught below. A non-String result falls through to
            // the pid lookup.
            val o: Any = getProcessName.invoke(null)!!
            if (o is String) {
                return o
            }
        } catch (throwable: Throwable) {
            // The failure is logged only when the logger's minimum level is DEBUG or lower; either
            // way the pid lookup follows.
            if ((WorkLogger.get() as WorkLogger.LogcatLogger).minimumLevel <= Log.DEBUG) {
                Log.d(TAG, "Unable to check ActivityThread for processName", throwable)
            }
        }

        // Fall back to the running process list of this pid
        val myPid = android.os.Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns null when the process list is null or no entry has this pid, and then
        // isMainProcess reports false.
        return activityManager.runningAppProcesses
            ?.firstOrNull { it.pid == myPid }
            ?.processName
    }
}

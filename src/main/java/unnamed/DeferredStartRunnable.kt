package unnamed

import android.os.SystemClock

/**
 * Posted to the main looper at the end of App.onCreate, so it runs once onCreate and the current
 * main-loop message are over: stamps that moment as the end of the app's init.
 */
class DeferredStartRunnable : Runnable {
    override fun run() {
        StartupTimes.appInitDoneUptime = SystemClock.uptimeMillis()
    }
}

package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the last activity lifecycle step as a crash-report key ("LAST_ACTIVITY"), so a crash
 * report tells which screen was on and in what state. App registers it once in onCreate.
 */
object LifecycleTracker {
    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(Callbacks())
    }

    private fun record(activity: Activity, step: String) {
        ErrorReporter.logEvent("LAST_ACTIVITY", activity.localClassName + " " + step)
    }

    private class Callbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = record(activity, "created")

        override fun onActivityStarted(activity: Activity) = record(activity, "started")

        override fun onActivityResumed(activity: Activity) = record(activity, "resumed")

        override fun onActivityPaused(activity: Activity) = record(activity, "paused")

        override fun onActivityStopped(activity: Activity) = record(activity, "stopped")

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) = record(activity, "destroyed")
    }
}

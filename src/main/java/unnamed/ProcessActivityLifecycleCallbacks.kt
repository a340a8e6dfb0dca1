/*
 * Drives process-wide start and stop events from activity callbacks through counters and flags
 * shared on an AppLifecycleOwner. Each activity gets extra callbacks at pre-create. These raise
 * activityCount after start and call activityStarted after resume. On stop the count is lowered,
 * and ON_STOP is emitted when it reaches zero. ON_START is emitted when the first activity starts
 * again from the background. A pause that takes startedCount to zero posts pauseRunnable after 700
 * ms.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ReportFragment

class ProcessActivityLifecycleCallbacks(
    private val appLifecycleOwner: AppLifecycleOwner
) : ActivityLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Below API Q, the ReportFragment found by its tag is given the owner's sentinel; the
        // non-null cast throws if no fragment has that tag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val fragment = activity.fragmentManager
                .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") as ReportFragment
            fragment.processListener = appLifecycleOwner.sentinel
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (--appLifecycleOwner.startedCount == 0) {
            // The runnable is posted with a 700 ms delay rather than run at once, and the !!
            // throws if the owner's handler has not been set.
            appLifecycleOwner.handler!!.postDelayed(appLifecycleOwner.pauseRunnable, 700)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The decrement happens before isFirstResume is checked, so the count drops on every stop
        // even when no event is emitted.
        if (--appLifecycleOwner.activityCount == 0 && appLifecycleOwner.isFirstResume) {
            appLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(AppLifecycle.Event.ON_STOP)
            appLifecycleOwner.isInBackground = true
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLifecycleOwner.LifecycleRegistrar.registerCallbacks(activity, object : ActivityLifecycleCallbacks() {

            override fun onActivityPostResumed(activity: Activity) {
                appLifecycleOwner.activityStarted()
            }

            override fun onActivityPostStarted(activity: Activity) {
                // The pre-increment means only the move from 0 to 1 running activities can emit
                // ON_START, and only while isInBackground is true.
                if (++appLifecycleOwner.activityCount == 1 && appLifecycleOwner.isInBackground) {
                    appLifecycleOwner.lifecycleRegistry.handleLifecycleEvent(AppLifecycle.Event.ON_START)
                    appLifecycleOwner.isInBackground = false
                }
            }
        })
    }
}

package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.os.SystemClock
import java.util.Timer
import kotlin.concurrent.timerTask

/**
 * Runnable that makes the one-time launch check for an activity and then schedules the upgrade
 * task.
 */
class ForegroundCheckTask(
    val activity: Activity,
    val key: String,
    val appHolder: ActivityLifecycleTracker
) : Runnable {
    override fun run() {
        val app = appHolder.app

        // The launch check runs once, while at most one activity has been recorded
        if (ActivityLifecycleTracker2.keyRecords.size <= 1 && !checked) {
            // The flag is set before anything else, so the check never repeats, even if a later
            // step throws.
            checked = true

            val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = am.runningAppProcesses
            // Null when the list is null or holds no entry for this pid; then no importance is
            // reported.
            val process = runningAppProcesses?.lastOrNull { it.pid == Process.myPid() }

            // A launch is tracked only with its create record; without one the early return also
            // skips the upgrade task below.
            val record = ActivityLifecycleTracker2.createRecords[key] ?: return
            val startRecords = ActivityLifecycleTracker2.startRecords

            // Determine the state the activity was in when it was recorded
            val activityState = when {
                // A first create record gives a created state, split by whether a saved
                // state was present.
                record.isFirst -> if (record.hasSavedState) {
                    LifecycleState.CREATED_WITH_STATE

                } else {
                    LifecycleState.CREATED_NO_STATE
                }

                // Without a start record the state defaults to STARTED.
                key in startRecords -> if (startRecords.getValue(key).isFirst) {
                    LifecycleState.STARTED

                } else {
                    LifecycleState.RESUMED
                }

                else -> LifecycleState.STARTED
            }

            activity.window?.decorView?.let { decorView ->
                // On the first draw after the resume, the start is reported with its phase times.
                val drawAction = {
                    val resumed = ActivityLifecycleTracker2.keyRecords[key]?.uptimeMillis
                    if (resumed != null) {
                        val timing = TimingInfo(
                            elapsed = SystemClock.uptimeMillis() - resumed,
                            createdDelay = resumed - record.uptimeMillis,
                            startedDelay = resumed - (startRecords[key]?.uptimeMillis ?: resumed),
                        )
                        val params = mapOf<String, Any?>("importance" to process?.importance, "referrer" to record.referrer)
                        appHolder.clock.invoke(ActivityEvent.StateChanged(timing, activityState, record.localClassName, params))
                    }
                }
                if (decorView.viewTreeObserver != null) {
                    // With a live observer on an attached view the action waits for the
                    // next draw; otherwise it waits for the view to attach.
                    if (decorView.viewTreeObserver.isAlive && decorView.isAttachedToWindow) {
                        try {
                            if (decorView.viewTreeObserver != null) {
                                decorView.viewTreeObserver.addOnDrawListener(
                                    NextDrawListener(decorView, drawAction)
                                )
                            }
                        } catch (e: IllegalStateException) {
                            // the observer is no longer usable; the action is skipped
                        }
                    } else {
                        decorView.addOnAttachStateChangeListener(DrawOnAttachListener(decorView, drawAction))
                    }
                }
            }
        }

        app.getSharedPreferences(
            "appUpgradeInfoPref",
            Context.MODE_PRIVATE
        ).let {
            // Reached on every run that does not return early; the task runs one second later on
            // the Timer's thread.
            val timer = Timer()
            val upgradeTask = UpgradeInfoTimerTask(it)
            timer.schedule(timerTask { try { upgradeTask.run() } finally { timer.cancel() } }, 1000L)
        }
    }

    private companion object {
        /** The launch check of the process is done (one per process). */
        @Volatile
        var checked = false
    }
}

package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process
import java.util.Timer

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
        if (activityKeyRecords.size <= 1 && !ForegroundFlags.checked) {
            // The flag is set before anything else, so the check never repeats, even if a later
            // step throws.
            ForegroundFlags.checked = true

            val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = am.runningAppProcesses
            // Null when the list is null or holds no entry for this pid; the foreground importance
            // check then fails.
            val process = runningAppProcesses?.lastOrNull { it.pid == Process.myPid() }

            if (ForegroundFlags.tracked) {
                if (activityKeyCreateRecords.containsKey(key)) {
                    val record = activityKeyCreateRecords.getValue(key)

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
                        key in activityKeyStartRecords -> if (activityKeyStartRecords.getValue(key).isFirst) {
                            LifecycleState.STARTED

                        } else {
                            LifecycleState.RESUMED
                        }

                        else -> LifecycleState.STARTED
                    }

                    // The factory reference is always null here, so this call throws a NullPointerException
                    val session = (null as LaunchSession.Factory?)!!.create(app)

                    activity.window?.decorView?.let { decorView ->
                        val drawAction = LaunchStateDrawAction(key, appHolder, process, record, session, activityState)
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

                } else {
                    // Tracked but no create record for this key: the early return also skips the
                    // upgrade task below.
                    return
                }

            } else if (process?.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // The factory reference is always null here, so this call throws a NullPointerException
                (null as LaunchSession.Factory?)!!.create(app).let { session ->
                    activity.window?.decorView?.let { decorView ->
                        val drawAction = ForegroundDrawAction(appHolder, session)
                        if (decorView.viewTreeObserver != null) {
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
            }
        }

        app.getSharedPreferences(
            "appUpgradeInfoPref",
            Context.MODE_PRIVATE
        ).let {
            // Reached on every run that does not return early; the task runs one second later on
            // the Timer's thread.
            Timer().schedule(AppUpgradeTask(it), 1000L)
        }
    }
}

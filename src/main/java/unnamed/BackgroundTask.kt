package unnamed

import android.os.Process
import android.os.SystemClock
import android.util.Log
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.DependencyDao
import androidx.work.impl.model.WorkSpecDao
import ru.syredex.android.common.app.App
import java.util.UUID

/**
 * Runs one of two jobs chosen by kind: 0 registers startup lifecycle tracking on an App target;
 * any other kind cancels the work whose UUID is the argument.
 */
class BackgroundTask : Runnable {
    val kind: Int
    val target: Any?
    val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) : super() {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    override fun run() {
        when (kind) {
            0 -> {
                val app = target as App
                // App's start report callback: the tracker hands it each activity start.
                @Suppress("UNCHECKED_CAST")
                val action = argument as (ActivityEvent) -> Unit
                // The first frame ends the app start: it goes to the same callback, as a finished
                // start timed from the process start.
                val onFirstFrame: (StartupTimes) -> Unit = { times ->
                    action(
                        ActivityEvent.Finished(
                            TimingInfo(times.firstDrawUptime - times.processStartUptime, 0L, 0L),
                            times.firstActivityName,
                        )
                    )
                }
                app.registerActivityLifecycleCallbacks(
                    ActivityLifecycleTracker(
                        app,
                        onFirstFrame,
                        action
                    )
                )
                // Recorded after registration, so it marks when tracking began.
                StartupTimes.lifecycleRegisteredUptime = SystemClock.uptimeMillis()
                // Get the start time of the application process
                StartupTimes.processStartUptime = Process.getStartUptimeMillis()
                Log.d("<<<<Diff", "" + (StartupTimes.appStartUptime - StartupTimes.processStartUptime) + "is ")
                // Example: app start at 45000 ms uptime and process start at 10000 ms give a 35000
                // ms gap, so the process start is replaced by the app start.
                if (StartupTimes.appStartUptime - StartupTimes.processStartUptime > 30000) {
                    // Reset the start time when the gap is more than 30 seconds
                    StartupTimes.processStartUptime = StartupTimes.appStartUptime
                }
            }

            else -> {
                val runtime = target as WorkManagerImpl
                val id: UUID = argument as UUID
                val workSpecId = id.toString()
                val ids = arrayOf<String>(
                    workSpecId
                )
                val workDatabase: WorkDatabase = runtime.workDatabase
                val workSpecDao: WorkSpecDao = workDatabase.workSpecDao()
                val dependencyDao: DependencyDao = workDatabase.dependencyDao()

                val idQueue = mutableListOf(*ids)

                // Visits every work that depends on this one, directly or through others;
                // succeeded or failed work keeps its state.
                while (!idQueue.isEmpty()) {
                    val currentId = idQueue.removeAt(idQueue.size - 1)

                    val state: WorkInfo.State? =
                        workSpecDao.getState(currentId)
                    if ((state !== WorkInfo.State.SUCCEEDED && state !== WorkInfo.State.FAILED)) {
                        workSpecDao.setState(WorkInfo.State.CANCELLED, currentId)
                    }
                    idQueue.addAll(dependencyDao.getDependentWorkIds(currentId))
                }

                // The processor marks the id cancelled and interrupts its runner, then every
                // scheduler drops the id.
                runtime.processor.stopAndCancelWork(workSpecId)
                for (scheduler in runtime.schedulers) {
                    scheduler.cancel(workSpecId)
                }
            }
        }
    }
}

package unnamed

import android.os.Process
import android.os.SystemClock
import android.util.Log
import androidx.work.impl.WorkDatabase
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
                val action = argument as AppStartAction
                app.registerActivityLifecycleCallbacks(
                    ActivityLifecycleTracker(
                        app,
                        StartupMetrics.current,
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
                val runtime = target as WorkRuntime
                val id: UUID = argument as UUID
                val id2 = id.toString()
                val ids = arrayOf<String>(
                    id2
                )
                val workDatabase: WorkDatabase = runtime.workDatabase
                val workSpecDao: WorkSpecStore = workDatabase.x()
                val dependencyDao: DependencyStore = workDatabase.s()

                val idQueue = CollectionUtils.newArrayList(ids)

                // Visits every work that depends on this one, directly or through others;
                // succeeded or failed work keeps its state.
                while (!idQueue.isEmpty()) {
                    val s = NamedTaskManager.pop(idQueue)

                    val state: WorkState =
                        workSpecDao.getState(s)
                    if ((state !== WorkState.SUCCEEDED && state !== WorkState.FAILED)) {
                        workSpecDao.setCancelled(s)
                    }
                    idQueue.addAll(dependencyDao.getDependentIds(s))
                }

                val processor: WorkScheduler = runtime.processor
                // Marking the id cancelled and taking its runner happen together under the
                // processor lock.
                val runner = synchronized(processor.lock) {
                    WorkLogger.get().debug(
                        WorkScheduler.TAG,
                        "Processor cancelling $id2"
                    )
                    processor.cancelledIds.add(id2)
                    processor.takeRunner(id2)
                }

                // The runner is interrupted after the lock is released, then every scheduler drops
                // the id.
                WorkScheduler.interrupt(id2, runner, 1)
                for (scheduler in runtime.schedulers) {
                    scheduler.cancel(id2)
                }
            }
        }
    }
}

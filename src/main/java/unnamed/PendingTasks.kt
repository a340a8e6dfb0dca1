package unnamed

import android.os.Handler
import android.os.Looper

/**
 * The start tracer's deferred record updates: queued while a lifecycle callback runs and run
 * together on the main thread's next message, after the callbacks of this step are done.
 */
object PendingTasks {
    @JvmField
    val tasks = ArrayList<() -> Any?>()

    @JvmField
    val handler = Handler(Looper.getMainLooper())
}

/** Runs (and clears) the queued tasks; the first task queued posts it. */
class PendingTasksRunner : Runnable {
    override fun run() {
        val tasks = ArrayList(PendingTasks.tasks)
        PendingTasks.tasks.clear()
        tasks.forEach { it() }
    }
}

/*
 * Branches on kind and casts target and value to match it. Kind 0 looks up the running worker's
 * spec under the processor lock, then records the spec and its constraint tracker under the
 * dispatcher lock. Every other kind passes the task result on under the handler lock.
 */
package unnamed

import com.google.android.gms.tasks.Task

/**
 * Runs one of two deferred actions chosen by [kind]: tracking the constraints of a running work
 * spec, or handing a successful task result to a listener.
 */
class DispatchRunnable4(
  val kind: Int,
  val target: Any?,
  val value: Any?,
) : Runnable {

  override fun run() {
    when (kind) {
      0 -> {
        val dispatcher = target as WorkSpecDispatcher
        val workSpecId = value as String
        val processor = dispatcher.workManager.processor
        val workSpec: WorkSpecRef? = synchronized(processor.lock) {
          processor.workerFor(workSpecId)?.workSpec
        }

        // When no worker is running or the spec has default constraints, both maps stay untouched.
        if (workSpec != null && WorkConstraints.DEFAULT != workSpec.constraints) {
          synchronized(dispatcher.lock) {
            dispatcher.workSpecsById.put(ConfigSnapshot.from(workSpec), workSpec)
            val tracker = ConstraintTracking.listen(
              dispatcher.constraintsTracker,
              workSpec,
              dispatcher.taskExecutor.taskDispatcher(),
              dispatcher,
            )
            dispatcher.trackedJobs.put(ConfigSnapshot.from(workSpec), tracker)
          }
        }
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val handler = target as TaskCompletionHandler<Any?>
        synchronized(handler.lock) {

          // With no listener set, the task result is never read.
          handler.listener?.let {
            it.onSuccess((value as Task<*>).result)
          }

        }
      }
    }

  }

}

/*
 * Waits on groups of coroutines. awaitAll starts every deferred, attaches one completion node per
 * job, links all nodes to a shared dispose node, and suspends until AwaitAllState resumes the
 * continuation. joinAll joins each job in turn.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Deferred

suspend fun <T> awaitAll(jobs: Collection<Deferred<T>>): Any? {
    // Empty input returns right away without suspending.
    if (jobs.isEmpty()) return emptyList<Any?>()

    val jobsArray = jobs.toTypedArray()
    val awaitState = AwaitAllState(jobsArray)
    return suspendCancellableCoroutine {
        val handles = arrayOfNulls<AwaitAllState<T>.AwaitAllChildNode>(jobsArray.size)

        for (i in jobsArray.indices) {
            val job = jobsArray[i]
            // Lazily started deferreds would never complete without this.
            job.start()

            val handle = awaitState.AwaitAllChildNode(it)
            handle.handle = JobHandles.invokeOnCompletion(job, handle)
            handles[i] = handle
        }

        val disposeHandle = AwaitAllState.AwaitAllDisposeNode(handles)
        for (handle in handles) {
            handle!!.setDisposeHandle(disposeHandle)
        }

        // If the continuation already resumed during registration, drop every completion handler
        // now; otherwise drop them on cancellation.
        if (it.isCompleted) {
            disposeHandle.dispose()
        } else {
            it.invokeOnCancellation(disposeHandle)
        }
    }
}

suspend fun joinAll(jobs: Collection<Job>) {
    for (job in jobs) {
        job.join()
    }
}

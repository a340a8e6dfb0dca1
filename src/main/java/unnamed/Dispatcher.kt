/*
 * Queues asynchronous calls and starts them on a lazily created thread pool, with at most 64
 * running calls overall and 5 per host. promoteAndExecute both adds new calls and releases
 * finished ones. It updates the deques under the dispatcher's lock, then, outside the lock, hands
 * promoted calls to the executor or fails them. Calls to one host share a counter, found through
 * findExistingCallWithHost.
 */
package unnamed

import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class Dispatcher {
    var executorServiceOrNull: ThreadPoolExecutor? = null
    /**
     * Enqueued calls waiting for a free slot, in arrival order; promotion scans them front to
     * back.
     */
    private val readyAsyncCalls = ArrayDeque<RealCall.AsyncCall>()
    private val runningAsyncCalls = ArrayDeque<RealCall.AsyncCall>()

    /**
     * Releasing a synchronous call that is not in this deque throws IllegalStateException from
     * error().
     */
    private val runningSyncCalls = ArrayDeque<RealCall>()

    @Synchronized
    fun getExecutorService(): ExecutorService {
        if (executorServiceOrNull == null) {
            // Core size 0 with a SynchronousQueue gives each task an idle or new thread, and idle
            // threads end after 60 seconds, so the waiting happens in readyAsyncCalls.
            executorServiceOrNull = ThreadPoolExecutor(
                /* corePoolSize = */
                0, /* maximumPoolSize = */
                Int.MAX_VALUE, /* keepAliveTime = */
                60, TimeUnit.SECONDS,
                SynchronousQueue(), NamedThreadFactory("$okHttpTaskName Dispatcher", false)
            )
        }
        return executorServiceOrNull!!
    }

    /**
     * Queues [enqueuedCall], releases [finishedCall] or [finishedAsyncCall], then starts as many
     * ready calls as the limits allow. When the executor is shut down, all ready calls are failed.
     */
    fun promoteAndExecute(
        enqueuedCall: RealCall.AsyncCall? = null,
        finishedCall: RealCall? = null,
        finishedAsyncCall: RealCall.AsyncCall? = null
    ) {
        // Read once before the lock, and every branch below uses this snapshot; a shutdown after
        // it shows up only as a rejected execute.
        val isShutdown = getExecutorService().isShutdown
        val promotedCalls = synchronized(this@Dispatcher) {
            if (finishedCall != null) {
                if (!runningSyncCalls.remove(finishedCall)) error("Call wasn't in-flight!")
            }
            if (finishedAsyncCall != null) {
                finishedAsyncCall.callsPerHost.decrementAndGet()
                if (!runningAsyncCalls.remove(finishedAsyncCall)) error("Call wasn't in-flight!")
            }
            if (enqueuedCall != null) {
                // If no other call has this host, the lookup returns this call itself, so it keeps
                // its own counter.
                readyAsyncCalls.add(enqueuedCall)
                // Calls to the same host share one counter.
                val existingCall = findExistingCallWithHost(enqueuedCall.call.originalRequest.url.host)
                if (existingCall != null) {
                    enqueuedCall.callsPerHost = existingCall.callsPerHost
                }
            }

            val retainFinishedCalls = finishedCall != null || finishedAsyncCall != null;
            if (retainFinishedCalls && (isShutdown || runningAsyncCalls.isEmpty())) {
                // Idle check whose result is not used.
                runningSyncCalls.isEmpty()
            }

            if (!isShutdown) {
                val executableCalls = mutableListOf<RealCall.AsyncCall>()
                val iterator = readyAsyncCalls.iterator()
                while (iterator.hasNext()) {
                    val asyncCall = iterator.next()
                    // At most 64 running calls overall and 5 per host.
                    if (runningAsyncCalls.size >= 64) break
                    // A call whose host already has 5 stays queued, and the scan moves on to calls
                    // for other hosts. Reaching 64 running calls stops the scan, even if some
                    // hosts are free.
                    if (asyncCall.callsPerHost.get() < 5) {
                        iterator.remove()
                        asyncCall.callsPerHost.incrementAndGet()
                        executableCalls.add(asyncCall)
                        runningAsyncCalls.add(asyncCall)
                    }
                }
                PromotedCalls(executableCalls)
            } else {
                // On shutdown, every ready call is drained so it can be failed below, and none
                // joins runningAsyncCalls.
                val executableCalls = readyAsyncCalls.toList()
                readyAsyncCalls.clear()
                PromotedCalls(executableCalls)
            }
        }

        // Stays true unless the new call was promoted in this pass; in that case it never gets a
        // queue-start or queue-end event.
        var enqueuedCallStillQueued = true
        for (i in 0 until promotedCalls.calls.size) {
            val asyncCall = promotedCalls.calls[i]
            if (asyncCall === enqueuedCall) {
                enqueuedCallStillQueued = false
            } else {
                asyncCall.call.eventListener.dispatcherQueueEnd(asyncCall.call, this)
            }

            if (isShutdown) {
                val ioException = InterruptedIOException("executor rejected")
                // No cause is set, because this failure comes from the shutdown snapshot, not from
                // an exception.
                ioException.initCause(null)
                val call = asyncCall.call
                call.noMoreExchanges(ioException)
                asyncCall.responseCallback.onFailure(call, ioException)
            } else {
                val executorService = getExecutorService()
                val call = asyncCall.call
                var success = false
                try {
                    executorService.execute(asyncCall)
                    success = true
                } catch (e: RejectedExecutionException) {
                    val ioException = InterruptedIOException("executor rejected")
                    ioException.initCause(e)
                    val rejectedCall = asyncCall.call
                    rejectedCall.noMoreExchanges(ioException)
                    asyncCall.responseCallback.onFailure(rejectedCall, ioException)
                } finally {
                    // A call that did not start is no longer running.
                    if (!success) {
                        // Re-enters promoteAndExecute through the call's client to drop it from
                        // runningAsyncCalls, lower its host count and promote other waiting calls.
                        call.client.dispatcher.promoteAndExecute(finishedAsyncCall = asyncCall)
                    }
                }
            }
        }

        if (enqueuedCallStillQueued && enqueuedCall != null) {
            enqueuedCall.call.eventListener.dispatcherQueueStart(enqueuedCall.call, this)
        }
    }

    /**
     * Running calls are searched before ready ones, and the first equal host string wins; null
     * means no known call has that host.
     */
    fun findExistingCallWithHost(host: String): RealCall.AsyncCall? {
        for (existingCall in runningAsyncCalls) {
            if (existingCall.call.originalRequest.url.host == host) return existingCall
        }
        for (existingCall in readyAsyncCalls) {
            if (existingCall.call.originalRequest.url.host == host) return existingCall
        }
        return null
    }
}

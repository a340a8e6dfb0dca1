/*
 * Coroutine whose completion wakes the thread that blocks on it.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.EventLoop

internal class BlockingCoroutine<T>(
    context: CoroutineContext,
    private val thread: Thread,
    private val eventLoop: EventLoop?,
) : AbstractCoroutine<T>(context, true, true) {

    /**
     * Unparks the owning thread only when completion happens on another thread, since a thread
     * finishing its own coroutine is not parked.
     */
    override fun afterCompletion(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != thread) LockSupport.unpark(thread)
    }
}

/*
 * Drives a recomposer from lifecycle events. Creation launches the recompose coroutine
 * undispatched, so it starts at once in the calling thread. Start opens the paused clock's latch
 * and unpauses the recomposer's frame clock, stop pauses it again, and destroy cancels the
 * recomposer. Pause, resume and any-event are ignored.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

internal class WindowRecomposerLifecycleObserver(
    private val scope: CoroutineScope,
    private val holder: PausableFrameClock?,
    private val recomposer: RecomposeRunner,
    private val stateFlow: ValueRef<StateFlowHolder>
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                CoroutineBuilders.launch(
                    scope,
                    start = CoroutineStart.UNDISPATCHED,
                    block = RecomposerStateChangedCoroutine(stateFlow, recomposer, source, this)
                )
            }
            Lifecycle.Event.ON_START -> {
                val clock = holder
                if (clock != null) {
                    val latch = clock.latch
                    // The check, swap and resume all run while latch.lock is held; the nested lock
                    // on the same monitor is reentrant.
                    synchronized(latch.lock) {
                        val isOpen = synchronized(latch.lock) {
                            latch.isOpen
                        }
                        if (!isOpen) {
                            // Swap the waiting list with the spare one, then resume everyone who was waiting
                            val awaiters = latch.awaiters
                            // After the swap, awaiters still refers to the old waiting list, which
                            // is resumed and then cleared, so it is left empty for use as the next
                            // spare.
                            latch.awaiters = latch.spareList
                            latch.spareList = awaiters
                            latch.isOpen = true
                            for (i in 0 until awaiters.size) {
                                awaiters[i].resumeWith(Result.success(Unit))
                            }
                            awaiters.clear()
                        }
                    }
                }
                // deriveStateLocked runs only when the clock was paused, and its result is resumed
                // after stateLock is released, so the resumed work does not run under that lock.
                val workContinuation = synchronized(recomposer.stateLock) {
                    if (recomposer.frameClockPaused) {
                        recomposer.frameClockPaused = false
                        recomposer.deriveStateLocked()
                    } else {
                        null
                    }
                }
                workContinuation?.resumeWith(Result.success(Unit))
            }
            Lifecycle.Event.ON_STOP -> synchronized(recomposer.stateLock) {
                recomposer.frameClockPaused = true
            }
            Lifecycle.Event.ON_DESTROY -> recomposer.cancel()
            Lifecycle.Event.ON_PAUSE -> Unit
            Lifecycle.Event.ON_RESUME -> Unit
            Lifecycle.Event.ON_ANY -> Unit
        }
    }
}

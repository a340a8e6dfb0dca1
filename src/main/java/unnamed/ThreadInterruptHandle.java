/*
 * Lets a cancellation interrupt the thread that created this handle, at most once, and lets that
 * thread later withdraw the request. onCancel and clearInterrupt race on one atomic state, and
 * whichever moves it off 0 first decides the outcome. If clearInterrupt wins, it disposes
 * cancelHandle. If it loses, it spins until the interrupt is delivered and then clears the current
 * thread's interrupt flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ThreadInterruptHandle extends JobDisposableNode {

    // 0 = waiting, 1 = cleared, 2 = interrupting, 3 = interrupted
    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(ThreadInterruptHandle.class, "_state$volatile");
    public final Thread thread;
    public CancelHandle cancelHandle;
    private volatile int _state$volatile = 0;

    public ThreadInterruptHandle() {
        // The thread is captured at construction, so the handle must be built on the thread that
        // onCancel should interrupt.
        this.thread = Thread.currentThread();
    }

    public static void throwIllegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    @Override // unnamed.JobDisposableNode
    public final boolean isFinished() {
        return true;
    }

    @Override // unnamed.JobDisposableNode
    public final void onCancel(Throwable th) {
        int state;
        do {
            state = stateUpdater.get(this);
            if (state != 0) {
                if (state != 1 && state != 2 && state != 3) {
                    throwIllegalState(state);
                    throw null;
                }
                return;
            }
        } while (!stateUpdater.compareAndSet(this, state, 2));
        this.thread.interrupt();
        // State 3 is published only after interrupt() returns, which lets clearInterrupt's wait
        // end.
        stateUpdater.set(this, 3);
    }

    public final void clearInterrupt() {
        while (true) {
            int state = stateUpdater.get(this);
            if (state != 0) {
                // an interrupt is being delivered; wait until it has been
                if (state != 2) {
                    if (state == 3) {
                        // Thread.interrupted clears the flag of the calling thread, so this only
                        // undoes the interrupt when called on the captured thread.
                        Thread.interrupted();
                        return;
                    } else {
                        throwIllegalState(state);
                        throw null;
                    }
                }
            } else if (stateUpdater.compareAndSet(this, state, 1)) {
                CancelHandle handle = this.cancelHandle;
                if (handle != null) {
                    handle.dispose();
                }
                return;
            }
        }
    }
}

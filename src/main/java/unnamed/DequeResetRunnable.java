/*
 * Runs a delegate after putting a fresh, empty ArrayDeque into ThreadQueueHolder.queue.
 */
package unnamed;

import java.util.ArrayDeque;

public final class DequeResetRunnable implements Runnable {
    public final Runnable delegate;

    public DequeResetRunnable(Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        // The queue is replaced before the delegate runs, so entries from earlier work are not
        // seen.
        ThreadQueueHolder.queue.set(new ArrayDeque<>());
        delegate.run();
    }
}

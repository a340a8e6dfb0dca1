/*
 * Wraps a Runnable so it can be scheduled on an executor and disposed, tracking three atomic
 * slots: the parent LayoutChecker, the Future it was scheduled with, and the thread running it.
 * run records its thread, runs the task, then marks the parent and future slots FINISHED, removing
 * itself from the parent. dispose cancels the future and detaches from the parent. setFuture,
 * called once scheduling returns a future, cancels that future at once if dispose came first.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;
import io.reactivex.disposables.Disposable;

public final class DisposableRunnableFuture extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {

    public static final Object DISPOSED = new Object();

    public static final Object CANCEL_FALSE = new Object();

    public static final Object CANCEL_TRUE = new Object();

    public static final Object FINISHED = new Object();

    public final Runnable task;

    // Slot 0 holds the parent container, slot 1 the future, slot 2 the thread running the task.
    public DisposableRunnableFuture(Runnable task, LayoutChecker parent) {
        super(3);
        this.task = task;
        lazySet(0, parent);
    }

    @Override
    public final Object call() {
        run();
        return null;
    }

    @Override
    public final void run() {
        lazySet(2, Thread.currentThread());
        try {
            try {
                task.run();
            } catch (Throwable error) {
                // Task errors go through RxErrors.throwIfFatal, then RxErrors.onError; the finally
                // block runs either way.
                RxErrors.throwIfFatal(error);
                RxErrors.onError(error);
            }
        } finally {
            lazySet(2, null);
            Object parent = get(0);
            // The compareAndSet lets only one of run and dispose claim slot 0 and call remove; a
            // null parent still becomes FINISHED, but nothing is removed.
            if (parent != DISPOSED && compareAndSet(0, parent, FINISHED) && parent != null) {
                ((LayoutChecker) parent).remove(this);
            }
            Object s;
            // Marks the future slot FINISHED unless dispose already stored a cancel marker; the
            // loop retries if setFuture or dispose changes the slot between get and compareAndSet.
            do {
                s = get(1);
            } while (s != CANCEL_FALSE && s != CANCEL_TRUE && !compareAndSet(1, s, FINISHED));
        }
    }

    @Override
    public final boolean isDisposed() {
        Object s = get(0);
        return s == DISPOSED || s == FINISHED;
    }

    @Override
    public final void dispose() {
        for (;;) {
            Object s = get(1);
            if (s == FINISHED || s == CANCEL_FALSE || s == CANCEL_TRUE) {
                break;
            }
            // Called from the task's own thread, dispose uses cancel(false) so the task does not
            // interrupt itself; from any other thread it uses cancel(true).
            boolean async = get(2) != Thread.currentThread();
            if (compareAndSet(1, s, async ? CANCEL_TRUE : CANCEL_FALSE)) {
                // A null slot means setFuture has not run yet; it will see the marker and cancel
                // the future then.
                if (s != null) {
                    ((Future<?>) s).cancel(async);
                }
                break;
            }
        }
        Object s;
        do {
            s = get(0);
            // Stops if run already finished, another dispose won, or there is no parent to remove
            // from.
            if (s == FINISHED || s == DISPOSED || s == null) {
                return;
            }
        } while (!compareAndSet(0, s, DISPOSED));
        ((LayoutChecker) s).remove(this);
    }

    public final void setFuture(Future<?> future) {
        // Example: if dispose stored CANCEL_TRUE before the executor returned, the incoming future
        // is cancelled with true and never stored.
        for (;;) {
            Object state = get(1);
            if (state == FINISHED) {
                break;
            }
            if (state == CANCEL_FALSE) {
                future.cancel(false);
                break;
            }
            if (state == CANCEL_TRUE) {
                future.cancel(true);
                break;
            }
            if (compareAndSet(1, state, future)) {
                break;
            }
        }
    }
}

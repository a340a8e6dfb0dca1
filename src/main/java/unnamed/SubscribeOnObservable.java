/*
 * Moves subscription to a source onto a scheduler. c gives the observer a parent object at once,
 * then schedules the parent; when it runs, the parent subscribes itself to the source and forwards
 * l and onError downstream. Disposing the parent disposes both its own upstream handle and the
 * scheduled task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnObservable extends qx1 {
    public final dy1 source;
    public final s3a scheduler;

    public SubscribeOnObservable(qx1 source, s3a scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void c(by1 observer) {
        SubscribeOnObserver parent = new SubscribeOnObserver(observer, this.source);
        // The observer gets the parent before scheduling, so it can dispose even before the source
        // is subscribed.
        observer.m(parent);
        l03 d = this.scheduler.b(parent);
        nda task = parent.task;
        task.getClass();
        // The handle from scheduling is stored in task, which dispose also passes to u03.dispose.
        u03.replace(task, d);
    }

    public static final class SubscribeOnObserver extends AtomicReference<l03> implements by1, l03, Runnable {
        public final by1 downstream;
        public final dy1 source;
        public final nda task;

        public SubscribeOnObserver(by1 downstream, dy1 source) {
            this.downstream = downstream;
            this.source = source;
            this.task = new nda();
        }

        @Override
        public final void dispose() {
            // Both handles are disposed: this reference for the source subscription and task for
            // the scheduled run.
            u03.dispose(this);
            nda task = this.task;
            task.getClass();
            u03.dispose(task);
        }

        @Override
        public final boolean isDisposed() {
            return u03.isDisposed(get());
        }

        @Override
        public final void l() {
            this.downstream.l();
        }

        @Override
        public final void m(l03 d) {
            u03.setOnce(this, d);
        }

        @Override
        public final void onError(Throwable t) {
            this.downstream.onError(t);
        }

        @Override
        public final void run() {
            // Runs when the scheduler executes the parent, so the source is subscribed from there
            // rather than from the caller of c.
            this.source.a(this);
        }
    }
}

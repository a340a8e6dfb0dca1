/*
 * An RxJava scheduler that gives each createWorker call a new NewThreadWorker. All workers share
 * one thread factory, built once when the class loads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import io.reactivex.Scheduler;

public final class NewThreadScheduler extends Scheduler {
    public static final RxThreadFactory NEW_THREAD_FACTORY;
    public final ThreadFactory threadFactory = NewThreadScheduler.NEW_THREAD_FACTORY;

    @Override
    public final Scheduler.Worker createWorker() {
        return new NewThreadWorker(this.threadFactory);
    }

    static {
        // thread priority is clamped to 1..10
        int iMax = Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", 5).intValue()));
        NEW_THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", iMax, false);
    }
}

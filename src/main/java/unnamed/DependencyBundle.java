/*
 * Groups an executor, a store, an RxJava scheduler and a clock in final fields, set once by the
 * constructor.
 */
package unnamed;

import java.util.concurrent.Executor;
import io.reactivex.Scheduler;

public final class DependencyBundle {
    public final Executor executor;
    public final Store store;
    public final Scheduler scheduler;
    public final Clock clock;

    public DependencyBundle(Executor executor, Store store, Scheduler scheduler, Clock clock) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.clock = clock;
    }
}

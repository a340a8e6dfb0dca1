/*
 * A deferred scheduling step: each resolve call schedules one new run of the callable on the
 * scheduler's executor after delay in unit. The run is wrapped in SubmitCallable together with the
 * given error handler. resolve returns that run's ScheduledFuture, which callers can use to cancel
 * or wait.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import io.reactivex.Scheduler;

public final class ScheduledCallableTask implements CompletableScheduledFuture.Resolver {

    public final Scheduler scheduler;
    public final Callable callable;
    public final long delay;
    public final TimeUnit unit;

    public ScheduledCallableTask(Scheduler scheduler, Callable callable, long delay, TimeUnit unit) {
        this.scheduler = scheduler;
        this.callable = callable;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public final ScheduledFuture resolve(CompletableScheduledFuture.LoaderErrorHandler errorHandler) {
        return scheduler.executorService.schedule(new SubmitCallable(scheduler, callable, errorHandler), delay, unit);
    }
}

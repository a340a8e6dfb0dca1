/*
 * Resolver that schedules the stored task on the bridge's scheduled executor when asked. The task
 * is wrapped in a FixedDelayTask together with the bridge and the completion handler, and the
 * resulting future is returned.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RepeatingTaskScheduler implements ScheduledFutureWrapper.Resolver {

	public final ExecutorBridge scheduler;
	public final Runnable task;
	public final long initialDelay;
	public final long period;
	public final TimeUnit unit;

	public RepeatingTaskScheduler(ExecutorBridge scheduler, Runnable task, long initialDelay, long period, TimeUnit unit) {
		this.scheduler = scheduler;
		this.task = task;
		this.initialDelay = initialDelay;
		this.period = period;
		this.unit = unit;
	}

	@Override
	public final ScheduledFuture schedule(ScheduledFutureWrapper.Completer handler) {
		ExecutorBridge s = this.scheduler;
		// With a fixed delay, each period is counted from the end of one run to the start of the
		// next.
		return s.scheduledExecutor.scheduleWithFixedDelay(new FixedDelayTask(s, this.task, handler), this.initialDelay, this
			.period, this.unit);
	}
}

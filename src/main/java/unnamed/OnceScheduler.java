/*
 * Schedules a single delayed task on an executor taken from a provider. Because the guard flag is
 * static and checked under the class lock, it schedules at most once across all instances.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class OnceScheduler {
    public static boolean scheduled;

    public final LazyProvider schedulerProvider;
    public final int delayMinutes;
    public final ImageConverter executor;

    public OnceScheduler(LazyProvider schedulerProvider) {
        executor = ImageConverter.FALLBACK_INSTANCE;
        this.schedulerProvider = schedulerProvider;
        // Always 10, the larger of 5 and 10.
        delayMinutes = Math.max(5, 10);
    }

    public void scheduleOnce() {
        synchronized (OnceScheduler.class) {
            if (!scheduled) {
                ScheduleTask scheduleTask = new ScheduleTask(this);
                long delay = delayMinutes;
                TimeUnit timeUnit = TimeUnit.MINUTES;

                ScheduledExecutor scheduledExecutor = (ScheduledExecutor) schedulerProvider.get();
                ScheduledTaskFuture scheduledFuture =
                        scheduledExecutor.schedule(
                                new ScheduledRunnable(this, scheduleTask, scheduledExecutor, delay),
                                delay,
                                timeUnit);

                // Attaches a FutureCompletionListener for the returned future and runs it through
                // SameThreadExecutor.
                scheduledFuture.addListener(new FutureCompletionListener(scheduledFuture), SameThreadExecutor.INSTANCE);
                // The flag is set only after schedule returns, so if scheduling throws, a later
                // call tries again.
                scheduled = true;
            }
        }
    }

}

/*
 * RxJava scheduler backed by one scheduled executor with a single thread. The constructor creates
 * that executor once, and direct tasks, periodic tasks and worker tasks are all submitted to it,
 * so they run one at a time. Each worker collects its tasks in a Disposable3 so the worker's
 * dispose can dispose them together. A rejected submission is passed to RxErrors.onError and
 * answered with the shared SharedHelper.INSTANCE.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;

public final class SingleScheduler extends Scheduler {
   public static final ScheduledExecutorService UNUSED_EXECUTOR = Executors.newScheduledThreadPool(0);
   public static final NamedThreadFactory PRIORITY_FACTORY;
   public final AtomicReference<ScheduledExecutorService> executor = new AtomicReference<>();

   static {
      UNUSED_EXECUTOR.shutdown();
      // The priority comes from the rx2.single-priority system property, default 5, clamped to
      // 1..10; for example, 15 becomes 10 and 0 becomes 1.
      int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue()));
      PRIORITY_FACTORY = new NamedThreadFactory("RxSingleScheduler", priority, true);
   }

   public SingleScheduler() {
      boolean purgeEnabled = SchedulerPools.purgeEnabled;
      ScheduledExecutorService service = Executors.newScheduledThreadPool(1, PRIORITY_FACTORY);
      // The pool is recorded in SchedulerPools.pools only when purging is enabled and the service
      // is a ScheduledThreadPoolExecutor.
      if (SchedulerPools.purgeEnabled && service instanceof ScheduledThreadPoolExecutor) {
         ScheduledThreadPoolExecutor threadPool = (ScheduledThreadPoolExecutor) service;
         SchedulerPools.pools.put(threadPool, service);
      }
      executor.lazySet(service);
   }

   @Override
   public final Scheduler.Worker createWorker() {
      // Every worker shares this scheduler's executor, so work from different workers still runs
      // one at a time on the single thread.
      return new SingleScheduler.ScheduledWorker(this.executor.get());
   }

   @Override
   public final Disposable scheduleDirect(Runnable runnable) {
      RunnableTask task = new RunnableTask(runnable);
      AtomicReference<ScheduledExecutorService> executor = this.executor;
      try {
         // The Future from submit is handed to the task, and the task itself is returned as the
         // Disposable for this run.
         task.setFuture(executor.get().submit(task));
         return task;
      } catch (RejectedExecutionException e) {
         RxErrors.onError(e);
         return SharedHelper.INSTANCE;
      }
   }

   @Override
   public final Disposable schedulePeriodicallyDirect(IntervalSource.IntervalTask runnable, long initialDelay, long period, TimeUnit unit) {
      AtomicReference<ScheduledExecutorService> executor = this.executor;
      // A non-positive period is never passed to scheduleAtFixedRate, which throws
      // IllegalArgumentException for it; instead PeriodicTask gets the service itself, and its
      // first run is submitted at once or scheduled after initialDelay.
      if (period <= 0L) {
         ScheduledExecutorService service = executor.get();
         PeriodicTask periodicTask = new PeriodicTask(runnable, service);
         try {
            periodicTask.setFuture(initialDelay <= 0L ? service.submit(periodicTask) : service.schedule(periodicTask, initialDelay, unit));
            return periodicTask;
         } catch (RejectedExecutionException e) {
            RxErrors.onError(e);
            return SharedHelper.INSTANCE;
         }
      }
      PeriodicRunnableTask task = new PeriodicRunnableTask(runnable);
      try {
         task.setFuture(executor.get().scheduleAtFixedRate(task, initialDelay, period, unit));
         return task;
      } catch (RejectedExecutionException e) {
         RxErrors.onError(e);
         return SharedHelper.INSTANCE;
      }
   }

   public static final class ScheduledWorker extends Scheduler.Worker {
      public volatile boolean isDisposed;
      public final ScheduledExecutorService executor;
      public final Disposable3 tasks;

      public ScheduledWorker(ScheduledExecutorService executor) {
         this.executor = executor;
         this.tasks = new Disposable3();
      }

      @Override
      public final Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
         // A disposed worker accepts no new work and returns the shared disposable.
         if (this.isDisposed) {
            return SharedHelper.INSTANCE;
         }
         DisposableRunnableFuture task = new DisposableRunnableFuture(runnable, this.tasks);
         // The task is added to tasks before it is submitted, so a dispose running at the same
         // time as this call still covers it.
         this.tasks.add(task);
         ScheduledExecutorService executor = this.executor;
         try {
            task.setFuture(delay <= 0L ? executor.submit((Callable) task) : executor.schedule((Callable) task, delay, unit));
            return task;
         } catch (RejectedExecutionException e) {
            // A rejected submission disposes the whole worker, so later schedule calls return the
            // shared disposable at once.
            this.dispose();
            RxErrors.onError(e);
            return SharedHelper.INSTANCE;
         }
      }

      @Override
      public final void dispose() {
         // The flag makes dispose idempotent, so tasks are disposed only on the first call.
         if (!this.isDisposed) {
            this.isDisposed = true;
            this.tasks.dispose();
         }
      }

      @Override
      public final boolean isDisposed() {
         return this.isDisposed;
      }
   }
}

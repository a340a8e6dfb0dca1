/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. Each task is
 * wrapped so that finishing it, normally or by throwing, starts the next queued one. The lock
 * guards both the queue and active.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
   public Runnable active;
   public final Executor delegate;
   public final ArrayDeque<Runnable> tasks;
   public final Object lock;

   public SerialExecutor(Executor delegate) {
      delegate.getClass();
      this.delegate = delegate;
      this.tasks = new ArrayDeque<>();
      this.lock = new Object();
   }

   public final void scheduleNext() {
      synchronized (this.lock) {
         Runnable next = this.active = this.tasks.poll();
         if (next != null) {
            this.delegate.execute(next);
         }
      }
   }

   @Override
   public final void execute(Runnable command) {
      command.getClass();
      synchronized (this.lock) {
         // Each task schedules the next one when it finishes
         this.tasks.offer(() -> {
            try {
               command.run();
            } finally {
               this.scheduleNext();
            }
         });
         // active is null only when nothing is running, so a new task starts the chain here;
         // otherwise it waits for the running wrapper.
         if (this.active == null) {
            this.scheduleNext();
         }
      }
   }
}

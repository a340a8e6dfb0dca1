/*
 * Runs submitted tasks one at a time, each on the executor given with it. The first task starts at
 * once, and later ones queue while running is true. Each finished or rejected task calls
 * scheduleNext, which starts the next queued task or clears running. lock guards both running and
 * tasks.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor2 {
    public final AtomicReference throwableRef = new AtomicReference();
    /**
     * Guarded by lock. It is true from the moment a task is handed off until scheduleNext finds
     * the queue empty.
     */
    public boolean running;
    public final ArrayDeque tasks = new ArrayDeque();
    public final Object lock = new Object();

    public final void execute(Runnable runnable, Executor executor) {
        synchronized (this.lock) {
            if (this.running) {
                this.tasks.add(new PendingTask(runnable, executor));
                return;
            }
            this.running = true;

        }
        // The hand-off happens outside the lock, so a slow or inline executor does not block other
        // callers of execute.
        runOn(runnable, executor);
    }

    public final void scheduleNext() {
        PendingTask pendingTask;
        synchronized (this.lock) {
            if (this.tasks.isEmpty()) {
                this.running = false;
                return;
            }
            pendingTask = (PendingTask) this.tasks.remove();
        }
        Executor executor = pendingTask.executor;
        runOn(pendingTask.runnable, executor);
    }

    public final void runOn(Runnable runnable, Executor executor) {
        Runnable serialRunnable = () -> {
            try {
                runnable.run();
            } finally {
                // The finally block keeps the chain moving even when the task throws.
                scheduleNext();
            }
        };
        try {
            executor.execute(serialRunnable);
        } catch (RejectedExecutionException e) {
            // A rejected task is dropped and the next queued one is tried, so one refusing
            // executor does not stall the queue.
            scheduleNext();
        }
    }
}

/*
 * Worker thread that drains a queue of PriorityTask objects for a TaskExecutor2. run first takes a
 * permit from the pool's semaphore and then polls tasks. A high-priority task runs at the thread's
 * original priority and any other task at priority 10. When the queue is empty the thread waits up
 * to 30 seconds on its own monitor. If the queue is still empty after the wait, it calls exit.
 * exit works under the pool lock and acts at most once: it releases the permit, wakes threads
 * waiting on the lock and clears whichever pool slot holds this thread.
 */
package unnamed;

import android.os.Process;

import java.util.Queue;
import java.util.concurrent.BlockingQueue;

public final class WorkerThread extends Thread {
    public final TaskExecutor2 pool;

    public boolean exited = false;

    public final Object monitor;

    public final BlockingQueue taskQueue;

    public WorkerThread(TaskExecutor2 pool, String name, BlockingQueue queue) {
        super();
        this.pool = pool;
        Preconditions7.checkNotNull(queue);
        this.monitor = new Object();
        this.taskQueue = queue;
        this.setName(name);
    }

    public final void exit() {
        TaskExecutor2 pool2 = this.pool;
        Object obj = pool2.lock;
        synchronized (obj) {
            // The exited flag makes exit act only once. run calls exit before returning and again
            // in its finally block, and only the first call releases the permit.
            if (!this.exited) {
                pool2.semaphore.release();
                pool2.lock.notifyAll();
                WorkerThread schedulerThread = this;
                // A thread that matches neither slot is only logged. It still releases its permit
                // and is still marked exited.
                if (schedulerThread == pool2.workerThread) {
                    pool2.workerThread = null;
                } else {
                    if (schedulerThread == pool2.networkThread) {
                        pool2.networkThread = null;
                    } else {
                        Diagnostics secondThirdLevel = pool2.owner.diagnostics;
                        MeasurementService.checkInitialized(secondThirdLevel);
                        secondThirdLevel.logger.log("Current scheduler thread is neither worker nor network");
                    }
                }
                this.exited = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean acquired = false;
        // Keeps trying until a permit is obtained. An interrupt is logged and the loop tries again
        // rather than giving up.
        while (!acquired) {
            try {
                this.pool.semaphore.acquire();
                acquired = true;
            } catch (InterruptedException iE) {
                Diagnostics diagnostics = this.pool.owner.diagnostics;
                MeasurementService.checkInitialized(diagnostics);
                diagnostics.errorLog.logWithValue(iE, String.valueOf(this.getName()).concat(" was interrupted"));
            }
        }
        try {
            int threadPriority = Process.getThreadPriority(Process.myTid());
            while (true) {
                Queue queue = this.taskQueue;
                PriorityTask task = (PriorityTask)queue.poll();
                if (task != null) {
                    Process.setThreadPriority(true != task.highPriority ? 10 : threadPriority);
                    task.run();
                    continue;
                }
                Object waitMonitor = this.monitor;
                synchronized (waitMonitor) {
                    // The queue is checked again under the monitor so that a task added after the
                    // poll above does not leave the thread waiting on an already non-empty queue.
                    if (queue.peek() == null) {
                        this.pool.getClass();
                        try {
                            // The wait ends on a notify, after the 30000 ms timeout, or on an
                            // interrupt. An interrupt is logged and the loop moves on to the exit
                            // check.
                            waitMonitor.wait(30000L);
                        } catch (InterruptedException interruptedException) {
                            Diagnostics diagnostics = this.pool.owner.diagnostics;
                            MeasurementService.checkInitialized(diagnostics);
                            diagnostics.errorLog.logWithValue(interruptedException, String.valueOf(this.getName()).concat(" was interrupted"));
                        }
                    }
                }
                Object poolLock = this.pool.lock;
                synchronized (poolLock) {
                    // The emptiness check and the call to exit happen under the same pool lock
                    // that exit itself takes. Because the lock is reentrant, exit can take it
                    // again here.
                    if (this.taskQueue.peek() == null) {
                        this.exit();
                        return;
                    }
                }
            }
        } finally {
            this.exit();
        }
    }
}

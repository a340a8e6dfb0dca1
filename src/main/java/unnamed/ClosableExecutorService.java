/*
 * Executor base whose submit methods return ListenableFuture and whose close shuts the executor
 * down and waits for it to finish. AbstractExecutorService sends every submit through newTaskFor,
 * which here always wraps the work in a TaskFuture, so the casts in submit rely on TaskFuture
 * being a ListenableFuture. close works on the executor as a ForkJoinExecutor.Impl and skips the
 * shared common ForkJoinPool.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public abstract class ClosableExecutorService extends AbstractExecutorService implements ExecutorLike, AutoCloseable {

    @Override
    public final ListenableFuture<?> submit(Runnable task) {
        return (ListenableFuture) super.submit(task);
    }

    @Override
    public final <T> ListenableFuture<T> submit(Runnable task, T result) {
        return (ListenableFuture) super.submit(task, result);
    }

    @Override
    public final <T> ListenableFuture<T> submit(Callable<T> task) {
        return (ListenableFuture) super.submit(task);
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T result) {
        return new TaskFuture<>(Executors.callable(runnable, result));
    }

    @Override
    public final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new TaskFuture<>(callable);
    }

    @Override
    public final void close() {
        // The shared common pool is never shut down here; close on it returns at once.
        if (this != ForkJoinPool.commonPool()) {
            ForkJoinExecutor.Impl executor = (ForkJoinExecutor.Impl) this;
            boolean terminated = executor.isTerminated();
            // Already terminated: there is nothing to shut down or wait for.
            if (terminated) {
                return;
            }
            executor.shutdown();
            boolean interrupted = false;
            // Waits in one-day slices until termination; a wait that times out just loops again,
            // so close blocks until every task has ended.
            while (!terminated) {
                try {
                    terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException unused) {
                    // Only the first interrupt escalates to shutdownNow; later interrupts keep
                    // waiting without calling it again.
                    if (!interrupted) {
                        executor.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // The interrupt was swallowed to keep waiting, so the thread's interrupt status is
            // restored before returning.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}

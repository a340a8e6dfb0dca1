/*
 * Blocks the calling thread until a Play services Task completes or a timeout passes, and returns
 * normally only if the task succeeded. The listener is registered to run on a dedicated
 * single-thread executor rather than the waiting thread, and a JVM shutdown hook hands that
 * executor to ExecutorShutdownTask. Cancellation, failure and timeout surface as exceptions thrown
 * without checked-exception declarations.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

public final class TaskAwaiter {

  /**
   * One worker thread and an unbounded queue; DiscardPolicy silently drops tasks that are rejected
   * after shutdown. The unconfigurable wrapper stops callers from casting it back to resize the
   * pool.
   */
  public static final ExecutorService EXECUTOR =
      Executors.unconfigurableExecutorService(
          new ThreadPoolExecutor(
              1, /* core thread pool size */
              1, /* max thread pool size */
              0L, /* keep alive time */
              TimeUnit.MILLISECONDS,
              new LinkedBlockingQueue<Runnable>(),
              new NamedThreadFactory3(new AtomicLong(1L)),
              new ThreadPoolExecutor.DiscardPolicy()));

  static {
    Runtime.getRuntime()
        .addShutdownHook(
            new Thread(
                new ExecutorShutdownTask(EXECUTOR),
                "Crashlytics Shutdown Hook for awaitEvenIfOnMainThread task continuation executor"));
  }

  @Deprecated
  public static void awaitTask(Task task) {
    try {
      CountDownLatch countDownLatch = new CountDownLatch(1);
      LatchReleaser latchReleaser = new LatchReleaser(countDownLatch);
      task.e(EXECUTOR, latchReleaser);

      // The main thread waits at most 3000 ms and other threads 4000 ms. await's return value is
      // ignored, and the task state below decides the outcome.
      if (Looper.getMainLooper() == Looper.myLooper()) {
        countDownLatch.await(3 * 1000, TimeUnit.MILLISECONDS);
      } else {
        countDownLatch.await(4 * 1000, TimeUnit.MILLISECONDS);
      }

      // Checked in order: success returns after getResult; cancellation throws
      // CancellationException; any other completion wraps the task's exception in
      // IllegalStateException; a task still running throws TimeoutException.
      if (task.isSuccessful()) {
        task.getResult();
      } else if (task.isCanceled()) {
        throw new CancellationException("Task is already canceled");
      } else if (task.isComplete()) {
        throw new IllegalStateException(task.getException());
      } else {
        throw new TimeoutException();
      }
    } catch (Throwable thrown) {
      // Everything caught is rethrown unchanged, including InterruptedException from await.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions (interruption, timeout) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

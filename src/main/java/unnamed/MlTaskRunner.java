/*
 * Lazily creates one process-wide runner whose MlHandler wraps the looper of a dedicated
 * "MLHandler" HandlerThread. runAsync wraps a Callable and a new ResultTaskSource in a
 * CallableTaskRunnable, executes it on MainThreadExecutor.INSTANCE, and returns that source's
 * task.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class MlTaskRunner {
    public static final Object lock = new Object();
    public static MlTaskRunner instance;
    public final MlHandler handler;

    public MlTaskRunner(Looper looper) {
        MlHandler mlHandler = new MlHandler(looper);
        Looper.getMainLooper();
        this.handler = mlHandler;
    }

    /**
     * The check and creation happen inside the lock, so concurrent first calls start only one
     * thread; later calls return the same instance.
     */
    public static MlTaskRunner getInstance() {
        MlTaskRunner runner;
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                instance = new MlTaskRunner(looper);
            }
            runner = instance;
        }
        return runner;
    }

    public static ResultTask runAsync(Callable callable) {
        ResultTaskSource taskSource = new ResultTaskSource<>();
        CallableTaskRunnable runnable = new CallableTaskRunnable(callable, taskSource);
        MainThreadExecutor.INSTANCE.execute(runnable);
        return taskSource.task;
    }
}

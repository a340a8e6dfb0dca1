/*
 * Forwards only successful task completions to the listener through the given executor; failed
 * tasks are ignored.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCompletionHandler implements CompletionListener {
    public final Object lock;
    public final Executor executor;
    public final DataSource2 listener;

    public TaskCompletionHandler(Executor executor, DataSource2 listener) {
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The listener is checked under the lock, and when it is null nothing is dispatched.
            synchronized (this.lock) {
                if (listener == null) return;
            }
            // Delivery runs on the executor rather than on the thread that completed the task.
            this.executor.execute(new DispatchRunnable4(1, this, task));
        }
    }
}

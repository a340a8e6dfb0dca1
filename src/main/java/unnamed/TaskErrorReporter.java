/*
 * Runnable that, while holding the owner's lock, passes a failed Task's exception to the owner's
 * current observer.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.lifecycle.Observer;

public final class TaskErrorReporter implements Runnable {
    public final Task task;
    public final TaskOwner owner;

    public TaskErrorReporter(TaskOwner taskOwner, Task task) {
        this.task = task;
        this.owner = taskOwner;
    }

    @Override
    public final void run() {
        TaskOwner taskOwner = this.owner;
        synchronized (taskOwner.lock) {
            Observer observer = taskOwner.observer;
            // With no observer, nothing is reported; otherwise the exception is first required to
            // be non-null.
            if (observer != null) {
                Exception exception = this.task.getException();
                Preconditions7.requireNonNull(exception);
                observer.onError(exception);
            }
        }
    }
}

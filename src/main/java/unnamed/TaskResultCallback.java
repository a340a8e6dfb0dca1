/*
 * Maps a finished Task onto the completion source: a successful task completes it with the result,
 * and a failed one fails it with the exception.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskResultCallback implements TaskResultMapper {
    public final Callback7 completionSource;
    public final AtomicBoolean notified;
    public final ResetController fallback;

    public TaskResultCallback(Callback7 callback7, AtomicBoolean atomicBoolean, ResetController resetController) {
        this.completionSource = callback7;
        this.notified = atomicBoolean;
        this.fallback = resetController;
    }

    @Override
    public final Object map(Task task) {
        Callback7 callback7 = this.completionSource;
        if (task.isSuccessful()) {
            callback7.complete(task.getResult());
        } else if (task.getException() != null) {
            callback7.fail(task.getException());
        } else if (this.notified.getAndSet(true)) {
            this.fallback.reset();
        }
        return NotificationStatusReporter.completedValue(null);
    }
}

/*
 * Copies the outcome of a finished task into a TaskFuture. If h() is true the future is cancelled,
 * a successful task sets its result, and a failure sets its exception.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompletionListener implements OnCompleteListener {
    public final TaskFuture future;

    public TaskCompletionListener(TaskFuture taskFuture) {
        this.future = taskFuture;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        TaskFuture taskFuture = this.future;
        if (task.h()) {
            taskFuture.cancel(false);
        } else if (task.isSuccessful()) {
            taskFuture.set(task.getResult());
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                taskFuture.setException(exception);
            } else {
                // A failed task without an exception is reported as an illegal state.
                ThrowHelper.throwIllegalState();
            }
        }
    }
}

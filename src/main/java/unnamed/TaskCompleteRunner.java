/*
 * Hands a finished task to the owner's completion listener, if one is still set when this runnable
 * runs.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteRunner implements Runnable {
    public final Task task;
    public final CompleteListenerHolder owner;

    public TaskCompleteRunner(CompleteListenerHolder holder, Task task) {
        this.task = task;
        this.owner = holder;
    }

    @Override
    public final void run() {
        // The listener is read and called under the owner's lock, so it can't be swapped or
        // cleared partway through.
        synchronized (this.owner.lock) {
            OnCompleteListener onCompleteListener = this.owner.listener;
            if (onCompleteListener != null) {
                onCompleteListener.onComplete(this.task);
            }
        }
    }
}

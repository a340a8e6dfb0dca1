/*
 * Callback invoked with a Task once that task has completed.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface CompletionListener<TResult> {
   void onComplete(Task task);
}

package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * Builds the next task from a result.
 */
public interface TaskContinuation<TResult, TContinuationResult> {
  /**
   * Implementations may throw interruption, execution and JSON exceptions directly.
   */
  Task<TContinuationResult> then(TResult result)
      throws InterruptedException, ExecutionException, JSONException;
}

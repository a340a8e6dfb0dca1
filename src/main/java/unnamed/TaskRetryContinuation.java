/*
 * Maps a finished Task whose result is an Integer, either returning it unchanged or starting a new
 * dispatch of the stored intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class TaskRetryContinuation implements TaskResultMapper {
    public final Context context;
    public final Intent intent;
    public final boolean useFallback;

    public TaskRetryContinuation(Context context, Intent intent, boolean z) {
        this.context = context;
        this.intent = intent;
        this.useFallback = z;
    }

    // Only a result of 402 dispatches the intent again.
    @Override // unnamed.TaskResultMapper
    public final Object map(Task task) {
        // The result is unboxed directly, so a null result throws; any value other than 402, such
        // as 200, returns the same task, and 402 chains PlayServicesTaskMapper on a TaskExecutor
        // after the new dispatch.
        return ((Integer) task.getResult()).intValue() != 402 ? task : IntentDispatcher.dispatch(this.context, this.intent, this.useFallback).continueWith(new TaskExecutor(), new PlayServicesTaskMapper());
    }
}

/*
 * Records a fetch task's outcome under last_fetch_status in the config manager's preferences, then
 * returns the task unchanged. Success stores -1 along with the fetch time, a FetchStatusException
 * stores 2, and any other exception stores 1. A failed task without an exception records nothing.
 * Each write runs synchronized on configManager.g.b.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.Date;

public final class FetchStatusCallback implements TaskResultMapper {
	
	public final com.google.firebase.remoteconfig.internal.c configManager;
	public final Date fetchTime;
	
    public FetchStatusCallback(com.google.firebase.remoteconfig.internal.c configManager, Date fetchTime) {
        this.configManager = configManager;
        this.fetchTime = fetchTime;
    }
	
	@Override
	public final Object map(Task task) {
		int status;
		
		if (task.isSuccessful()) {
			synchronized (this.configManager.g.b) {
				com.google.firebase.remoteconfig.internal.e applySetting = this.configManager.g;
				status = -1;
				
				// Only the success path stores the fetch time; apply() commits the edit
				// asynchronously.
				applySetting.a.edit().putInt("last_fetch_status", status).putLong("last_fetch_time_in_millis", this.fetchTime.getTime()).apply();
			}
            return task;
		}
		
		Exception exception = task.getException();
		if (exception != null) {
			if (!(exception instanceof FetchStatusException)) {
				synchronized (this.configManager.g.b) {
					com.google.firebase.remoteconfig.internal.e applySetting = this.configManager.g;
					status = 1;

					applySetting.a.edit().putInt("last_fetch_status", status).apply();
				}
                return task;
			}
			
		} else {
            // Not successful and no exception: return without writing any status.
            return task;
		}
		
		// Reached only when the exception is a FetchStatusException.
		synchronized (this.configManager.g.b) {
			com.google.firebase.remoteconfig.internal.e applySetting = this.configManager.g;
			status = 2;

			applySetting.a.edit().putInt("last_fetch_status", status).apply();
		}
		return task;
	}
}

/*
 * Answers a check callback for a work generation by queuing a WorkCleanupRunnable built from the
 * schedulers, configuration and database given at construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkStarter implements CheckListener {
  public final List schedulers;
  public final androidx.work.a configuration;
  public final WorkDatabase database;
  public final Executor executor;

  public WorkStarter(
      SerialTaskExecutor executor, List schedulers, androidx.work.a configuration, WorkDatabase database) {
    this.executor = executor;
    this.schedulers = schedulers;
    this.configuration = configuration;
    this.database = database;
  }

  @Override
  public final void onCheckedChanged(final WorkId generationalId, boolean needsReschedule) {
    WorkCleanupRunnable cleanupRunnable =
            new WorkCleanupRunnable(schedulers, generationalId, configuration, database);
    // The cleanup is not run inline on the callback's thread; it is handed to the executor passed
    // in.
    executor.execute(cleanupRunnable);
  }
}

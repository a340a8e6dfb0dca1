/*
 * Task continuation that decides whether a fetched remote config should become the activated one.
 * It ignores the task it is handed and reads the two tasks captured at construction. When the
 * fetch succeeded with a result that differs from the last activated one, it writes that result
 * into the activated cache on the cache's executor, then runs an update step, then finishes with
 * ActivationCompletion on the client's executor. In every other case it yields a completed Task
 * holding false.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ConfigFetchContinuation implements TaskResultMapper {
  public final RemoteConfigClient owner;
  public final Task fetchTask;
  public final Task lastActivatedTask;

  public ConfigFetchContinuation(
      RemoteConfigClient owner,
      Task fetchTask,
      Task lastActivatedTask) {
    this.owner = owner;
    this.fetchTask = fetchTask;
    this.lastActivatedTask = lastActivatedTask;
  }

  @Override
  public final Object map(Task task) {
    RemoteConfigClient configClient = this.owner;
    Task fetched = this.fetchTask;
    if (fetched.isSuccessful() && fetched.getResult() != null) {
      com.google.firebase.remoteconfig.internal.b fetchedConfig =
          (com.google.firebase.remoteconfig.internal.b) fetched.getResult();
      Task activated = this.lastActivatedTask;
      // If reading the last activated config failed, the comparison is skipped and activation goes
      // ahead.
      if (activated.isSuccessful()) {
        com.google.firebase.remoteconfig.internal.b activatedConfig =
            (com.google.firebase.remoteconfig.internal.b) activated.getResult();
        // Nothing to activate when the fetched config is the one already active
        if (activatedConfig != null && fetchedConfig.c.equals(activatedConfig.c)) {
          return TaskFactory.forResult(Boolean.FALSE);
        }
      }
      ConfigCache activatedCache = configClient.activatedCache;
      Executor executor = activatedCache.executor;
      return TaskFactory.call(executor, new CacheWriteTask(activatedCache, fetchedConfig))
          .onSuccessTask(executor, new CacheUpdateTask(activatedCache, fetchedConfig))
          .continueWith(configClient.executor, new ActivationCompletion(configClient));
    }
    return TaskFactory.forResult(Boolean.FALSE);
  }
}

/*
 * Pairs an executor, taken from the given ExecutorService, with a MethodCache created new for each
 * instance.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutor {
    public final MethodCache cache = new MethodCache();
    public final Executor executor;

    public TaskExecutor(ExecutorService executorService) {
        executor = executorService;
    }
}

/*
 * Remaps a failed app set ID task by its status code: some codes start a fresh fetch on the ID
 * client's executor, some become failed tasks with a readable message, and all other tasks pass
 * through unchanged. The mapper holds no state besides the services object it reads the client
 * from.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class AppSetIdErrorHandler implements TaskResultMapper {
    public final AppServices appSetIdClient;

    public AppSetIdErrorHandler(AppServices appServices) {
        this.appSetIdClient = appServices;
    }

    @Override
    public final Object map(Task task) {
        // The remapping runs only for tasks that did not succeed and for which task.h() returns
        // false; any other task, including a successful one, is returned as is at the end.
        if (!task.isSuccessful() && !task.h()) {
            Exception exception = task.getException();
            if (exception instanceof StatusException) {
                int i = ((StatusException) exception).status.statusCode;
                // Status codes 43001, 43002, 43003 and 17 all lead to the same retry: a new
                // FetchIdTask completes a fresh CompletionSource, and that source's task replaces
                // the failed one.
                if (i == 43001 || i == 43002 || i == 43003 || i == 17) {
                    IdProviderClient client = this.appSetIdClient.store;
                    // getClass() here only forces a NullPointerException if the services object
                    // has no store.
                    client.getClass();
                    CompletionSource source = new CompletionSource<>();
                    client.executor.execute(new FetchIdTask(client, source));
                    return source.task;
                }
                // Codes 43000 and 15 are turned into failed tasks with fixed messages; any other
                // status code keeps the original failed task.
                if (i == 43000) {
                    return NotificationStatusReporter.failedTask(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                if (i == 15) {
                    return NotificationStatusReporter.failedTask(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        return task;
    }
}

/*
 * Process-wide client that queues requests on its current Connection. getInstance lazily creates a
 * single shared client with a one-thread scheduled executor. send enqueues a message, replaces the
 * connection when it refuses the message, and returns the message's completion task.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    public final ScheduledExecutorService executor;
    public Connection queue = new Connection(this);
    public final Context context;
    public int nextId = 1;

    public MessengerIpcClient(Context context, ScheduledExecutorService executor) {
        this.executor = executor;
        // The application context is kept so the shared instance does not hold on to a
        // shorter-lived context passed by a caller.
        this.context = context.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later calls return the existing client
            // whatever context they pass.
            instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
        }
        return instance;
    }

    public final synchronized RequestTask send(Request message) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(message.toString()));
        }
        // When the current connection rejects the message, a new Connection replaces it and the
        // message is enqueued there without checking the result.
        if (!queue.enqueue(message)) {
            this.queue = new Connection(this);
            queue.enqueue(message);
        }
        return message.completion.task;
    }

}

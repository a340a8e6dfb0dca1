/*
 * Turns calls on a vwe client into futures: each method builds a request, runs it on the client,
 * and passes the resulting Task to toListenableFuture.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskBackedClient implements b5f {
    public final vwe client;

    public TaskBackedClient(vwe client) {
        this.client = client;
    }

    @Override
    public final z0.a f() {
        nfb.a builder = nfb.a();
        vwe client;
        builder.a = new su4(client = this.client);
        builder.c = new zn3[]{bte.c};
        builder.b = false;
        return toListenableFuture(client.d(0, builder.a()));
    }

    @Override
    public final z0.a b(h4f startRequest) {
        nfb.a builder = nfb.a();
        builder.a = new lk9(startRequest);
        builder.c = new zn3[]{bte.a};
        builder.b = false;
        ycd launchTask = builder.a();
        vwe client = this.client;
        // After the launch task, a bwe holding the client and the start request runs on gy2 as the
        // follow-up step.
        return toListenableFuture(client.d(0, launchTask).f(gy2.INSTANCE, new bwe(client, startRequest)));
    }

    @Override
    public final z0.a c(String formName) {
        // A null formName throws here, before the client is called.
        formName.getClass();
        return toListenableFuture(client.e(formName));
    }

    @Override
    public final z0.a d(uhf listener) {
        String simpleName = fye.class.getSimpleName();
        vwe client = this.client;
        cf6 listenerHolder = df6.a(client.g, listener, simpleName);
        String processName = os8.a();
        String registrationKey;
        // Without a process name, every registration shares one fixed key; otherwise the key is
        // the process name, a '|', and this class's identity hash.
        if (processName == null) {
            registrationKey = "__PH_INTERNAL__NO_PROCESS__";
        } else {
            // The builder is sized exactly: for process "app" and hash 12345, 4 + 5 chars hold
            // "app|12345".
            int capacity = processName.length() + 1;
            int identityHashCode = System.identityHashCode(fye.class);
            int length = String.valueOf(identityHashCode).length();
            registrationKey = new StringBuilder(capacity + length).append(processName).append("|").append(identityHashCode).toString();
        }
        hwe registerCall = new hwe(client, registrationKey, listenerHolder);
        mh9.a builder = new mh9.a<>();
        builder.e = true;
        builder.c = listenerHolder;
        builder.a = registerCall;
        builder.b = w6c.a;
        builder.d = new zn3[]{bte.b};
        builder.e = false;
        return toListenableFuture(client.b(builder.a()));
    }

    @Override
    public final z0.a a(String formTemplate) {
        formTemplate.getClass();
        nfb.a builder = nfb.a();
        builder.a = new hu4(formTemplate);
        ycd launchTask = builder.a();
        return toListenableFuture(client.d(0, launchTask).e(gy2.INSTANCE, new l2e()));
    }

    /**
     * Links a xye source to the task through an rze listener on gy2, then wraps it with ns4.F0, so
     * every public method returns a future over its task.
     */
    public static z0.a toListenableFuture(Task task) {
        xye completionSource = new xye();
        completionSource.h = task;
        gy2 executor = gy2.INSTANCE;
        task.b(executor, new rze(completionSource));
        return ns4.F0(completionSource, l50.class, j5f.a, executor);
    }
}

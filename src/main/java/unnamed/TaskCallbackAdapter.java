/*
 * Adapts one target object to three callback interfaces by casting it to the type each method
 * needs. It runs the target as a Runnable, passes it to PathProviderApi.f, or invokes it as a
 * ConsumeEventAction. A target of the wrong type makes that call fail with ClassCastException.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import io.flutter.plugins.pathprovider.Messages;

public final class TaskCallbackAdapter implements DataSource2, TaskResultMapper, CallbackRegistry.RegistryListener {
    public final Object target;

    public TaskCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public Object map(Task task) {
        ((Runnable) this.target).run();
        return NotificationStatusReporter.forResult(null);
    }

    @Override
    public void setUp(Object message, MessageReply reply) {
        Messages.PathProviderApi.f((Messages.PathProviderApi) this.target, message, reply);
    }

    @Override
    public void onSuccess(Object obj) {
        ((ConsumeEventAction) this.target).invoke(obj);
    }
}

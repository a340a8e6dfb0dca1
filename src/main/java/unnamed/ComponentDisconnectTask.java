/*
 * Forwards a disconnect event for one component to the listener held by a ServiceConnector. It is
 * a Runnable, so the event can be posted and delivered later.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentDisconnectTask implements Runnable {
    public final ComponentName componentName;
    public final ServiceConnector connection;

    public ComponentDisconnectTask(ServiceConnector connection, ComponentName componentName) {
        this.componentName = componentName;
        this.connection = connection;
    }

    @Override
    public void run() {
        // The listener is read when run executes, not when the task is built. A listener replaced
        // in between is the one notified.
        ConnectionListener listener = this.connection.listener;

        listener.onServiceDisconnected(this.componentName);
    }
}

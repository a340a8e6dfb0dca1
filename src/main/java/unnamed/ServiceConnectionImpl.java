/*
 * ServiceConnection that logs each connect and disconnect callback and then posts a runnable to
 * the connector's handler. The connector therefore handles the binder, or its loss, on that
 * handler's thread rather than inside the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
    public final ServiceConnector connector;

    public ServiceConnectionImpl(ServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.connector.logger.info("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        // The binder is captured in the runnable because the work runs later on the handler.
        this.connector.getHandler().post(new ServiceConnectedRunnable(this, iBinder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.connector.logger.info("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        this.connector.getHandler().post(new ServiceDisconnectedRunnable(this));
    }
}

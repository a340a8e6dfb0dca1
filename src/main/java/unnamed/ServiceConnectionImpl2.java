/*
 * Receives service connect and disconnect callbacks and logs each through the manager's logger. It
 * then posts a task to the manager's handler, so the follow-up work runs on that handler's thread
 * rather than inside the callback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl2
implements ServiceConnection {
    public final ServiceConnectionManager manager;

    public ServiceConnectionImpl2(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ServiceConnectionManager manager = this.manager;
        manager.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
        // The task captures this connection and the binder; the manager is reached from the
        // connection.
        OnServiceConnectedTask task = new OnServiceConnectedTask(this, iBinder);
        manager.getHandler().post(task);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ServiceConnectionManager manager = this.manager;
        manager.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
        OnServiceDisconnectedTask task = new OnServiceDisconnectedTask(this);
        manager.getHandler().post(task);
    }
}

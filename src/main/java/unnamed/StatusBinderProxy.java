/*
 * Binder proxy whose sendRequest reads a result and passes it straight to handleResult; any
 * RemoteException reaches the caller.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class StatusBinderProxy extends BinderProxyBase implements StatusBinder {
    @Override
    public void sendRequest() throws RemoteException {
        handleResult(readResult());
    }

    public StatusBinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

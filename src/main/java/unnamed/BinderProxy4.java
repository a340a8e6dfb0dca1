/*
 * Wraps a remote IBinder as an IInterface; asBinder hands back exactly the binder given to the
 * constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy4 implements IInterface {
    public final IBinder remote;

    public BinderProxy4(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }
}

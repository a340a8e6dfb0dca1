/*
 * A minimal IInterface that returns the binder it was constructed with from asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class InterfaceProxy implements IInterface {
    public final IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public InterfaceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }
}

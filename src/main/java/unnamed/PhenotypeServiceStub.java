/*
 * Binder proxy that hands its IBinder and interface descriptor unchanged to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class PhenotypeServiceStub extends BinderProxyBase {
    public PhenotypeServiceStub(IBinder iBinder, String interfaceDescriptor) {
        super(iBinder, interfaceDescriptor);
    }
}

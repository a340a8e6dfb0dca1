/*
 * Binder proxy for ServiceInterface that hands its IBinder and string straight to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy3
        extends BinderProxyBase
        implements ServiceInterface {
    public ServiceProxy3(IBinder iBinder, String string) {
        super(iBinder, string);
    }

}

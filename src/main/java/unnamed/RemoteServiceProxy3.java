/*
 * Binder proxy implementing MapServiceDelegate, built from a binder and a string passed to the
 * base proxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy3 extends ProxyBinderBase implements MapServiceDelegate {
    public RemoteServiceProxy3(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}

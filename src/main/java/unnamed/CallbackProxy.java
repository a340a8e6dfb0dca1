/*
 * Binder proxy typed as RemoteCallback that passes its binder and interface descriptor to
 * BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class CallbackProxy extends BinderProxyBase implements RemoteCallback {
    public CallbackProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}

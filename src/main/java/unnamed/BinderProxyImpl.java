package unnamed;

import android.os.IBinder;

/**
 * Binder proxy typed as LocationCallbacks that passes its binder and string unchanged to
 * BinderProxyBase.
 */
public final class BinderProxyImpl extends BinderProxyBase implements LocationCallbacks {
    public BinderProxyImpl(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}

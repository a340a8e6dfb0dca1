/*
 * Binder proxy that passes its binder and interface descriptor unchanged to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ProxyBinderStub extends BinderProxyBase {
   public ProxyBinderStub(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}

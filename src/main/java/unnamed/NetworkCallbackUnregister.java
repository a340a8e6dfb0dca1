/*
 * Undo action that unregisters the given network callback from the monitor's ConnectivityManager
 * and returns Unit. Call it once per registration, because ConnectivityManager throws
 * IllegalArgumentException for a callback that is not registered.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkCallbackUnregister implements Function0 {
    public final NetworkStateMonitor this$0;
    public final NetworkAvailabilityCallback $callback;

    public NetworkCallbackUnregister(NetworkStateMonitor networkStateMonitor, NetworkAvailabilityCallback networkAvailabilityCallback) {
        this.this$0 = networkStateMonitor;
        this.$callback = networkAvailabilityCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.this$0.connectivityManager.unregisterNetworkCallback(this.$callback);
        return Unit.INSTANCE;
    }
}

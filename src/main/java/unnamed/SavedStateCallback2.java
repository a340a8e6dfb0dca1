/*
 * Forwards a Bundle to the host's callback together with the host's saved-state provider, doing
 * nothing when either is not set.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SavedStateCallback2 implements Function2 {
    public final SavedStateHost host;

    public SavedStateCallback2(final SavedStateHost host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object $this$invoke, Object value) {
        Bundle bundle = (Bundle) value;
        // Both arguments must be non-null; getClass throws NullPointerException otherwise.
        $this$invoke.getClass();
        bundle.getClass();
        // Host fields are read on every call, so a provider or callback assigned later is picked
        // up.
        SavedStateSource savedStateProvider = this.host.provider;
        if (savedStateProvider == null) {
            return Unit.INSTANCE;
        } else {
            Function2 handler = this.host.callback;
            if (handler == null) {
                return Unit.INSTANCE;
            } else {
                handler.invoke(savedStateProvider, bundle);
                return Unit.INSTANCE;
            }
        }
    }
}

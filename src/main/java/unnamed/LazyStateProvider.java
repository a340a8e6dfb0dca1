/*
 * On each call, registers the lifecycle observer with the app-wide lifecycle registry and returns
 * a read-only state flow view of the observer's lifecycle state holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyStateProvider implements Function0 {
    public final LifecycleFlagObserver lazy;

    @Override
    public final Object invoke() {
        AppLifecycleOwner.INSTANCE.lifecycleRegistry.addObserver(this.lazy);
        return FlowKt.asStateFlow((MutableStateHolder) this.lazy.lifecycleState.getValue());
    }

    public LazyStateProvider(LifecycleFlagObserver lifecycleFlagObserver) {
        this.lazy = lifecycleFlagObserver;
    }
}

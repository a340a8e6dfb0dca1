/*
 * Tracks whether the app is in the foreground as a boolean. onStart writes true and onStop writes
 * false.
 */
package unnamed;

import java.text.NumberFormat;

public final class LifecycleFlagObserver implements ForegroundFlagProvider, IAppListener {
    /**
     * synchronizedLazy creates the holder once, even under concurrent access. Its value starts as
     * false until the first onStart.
     */
    public final LazyValue enabledState = LazyFactory2.synchronizedLazy(new FalseSupplier());
    public final LazyValue stateFlow = LazyFactory2.synchronizedLazy(new LazyStateProvider(this));

    @Override
    public final Valued<Boolean> getFlow() {
        // Returns the lazily built flow that LazyStateProvider derives from this observer.
        return (Valued) this.stateFlow.getValue();
    }

    @Override
    public final void onStart(HasLifecycle hasLifecycle) {
        NumberFormat numberFormat = AppUtils.numberFormat;
        ((MutableValue) this.enabledState.getValue()).setValue(Boolean.TRUE);
    }

    @Override
    public final void onStop(HasLifecycle hasLifecycle) {
        NumberFormat numberFormat = AppUtils.numberFormat;
        ((MutableValue) this.enabledState.getValue()).setValue(Boolean.FALSE);
    }
}

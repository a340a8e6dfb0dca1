/*
 * Provider that returns the holder's cachedFlow lazy reference itself, unevaluated, after passing
 * it to checkProvidesResult.
 */
package unnamed;

public final class CachedFlowProvider implements ValueProvider {
    public final StateHolder5 holder;

    public CachedFlowProvider(StateHolder5 holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        LazyRef<CachedValue> lazy = this.holder.cachedFlow;
        ProvidesNullCheck.checkProvidesResult(lazy);
        return lazy;
    }
}

/*
 * Shared singleton whose get returns the value field of a LazyCache built with a
 * SuppliedValueFactory, cast to SuppliedValue.
 */
package unnamed;

public final class LazyValueSupplier implements Provider2 {

    public static final LazyValueSupplier INSTANCE = new LazyValueSupplier();
    public final LazyFactory3.LazyCache lazyValue;

    public LazyValueSupplier() {
        SuppliedValueFactory factory = new SuppliedValueFactory();
        this.lazyValue = new LazyFactory3.LazyCache<>(factory);
    }

    @Override // unnamed.Provider2
    public final Object get() {
        return (SuppliedValue) this.lazyValue.value;
    }
}

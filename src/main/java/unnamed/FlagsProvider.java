/*
 * Provides a Flags value, read from a cache built around a FlagsImpl, through one shared instance.
 */
package unnamed;

public final class FlagsProvider implements ValueProvider {
    @Override
    public final Object get() {
        // Each call reads the supplier's current value and casts it to Flags.
        return (Flags) this.supplier.value;
    }
    public static final FlagsProvider INSTANCE = new FlagsProvider();
    public final LazyFactory.LazyCache supplier = new LazyFactory.LazyCache<>(new FlagsImpl());
}

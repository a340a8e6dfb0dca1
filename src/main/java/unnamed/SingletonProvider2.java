/*
 * Shared Provider2 whose get returns the value field of a LazyCache built over a
 * BooleanCheckFactory, cast to BooleanCheck.
 */
package unnamed;

public final class SingletonProvider2 implements Provider2 {
    public static final SingletonProvider2 INSTANCE = new SingletonProvider2();
    /**
     * The cache is created along with INSTANCE when the class loads, so every caller reads the
     * same cache.
     */
    public final LazyFactory3.LazyCache provider = new LazyFactory3.LazyCache(new BooleanCheckFactory());

    @Override // unnamed.Provider2
    public final Object get() {
        return (BooleanCheck) this.provider.value;
    }
}

/*
 * Single shared provider built in the static initializer; it wraps a LazyInitializer in a
 * LazyCache, and get returns the cache's value field cast to ProvidedValue.
 */
package unnamed;

public final class SingletonProvider3 implements Provider2 {
    public static final SingletonProvider3 INSTANCE;
    public final LazySuppliers.LazyCache provider;

    static {
        SingletonProvider3 singletonProvider = new SingletonProvider3();
        INSTANCE = singletonProvider;
    }

    public SingletonProvider3() {
        LazyInitializer initializer = new LazyInitializer();
        this.provider = new LazySuppliers.LazyCache<>(initializer);
    }

    @Override
    public final Object get() {
        return (ProvidedValue) this.provider.value;
    }
}

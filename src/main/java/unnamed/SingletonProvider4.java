/*
 * Singleton provider, created once in the static initializer, that holds a LazyCache built around
 * a MeasurementFlags2. get returns the cache's value cast to MeasurementFlagSet.
 */
package unnamed;

public final class SingletonProvider4 implements Provider2 {
    public static final SingletonProvider4 instance;

    static {
        SingletonProvider4 provider = new SingletonProvider4();
        instance = provider;
    }

    public final LazyFactory3.LazyCache provider;

    public SingletonProvider4() {
        MeasurementFlags2 flags = new MeasurementFlags2();
        provider = new LazyFactory3.LazyCache<>(flags);
    }

    @Override
    public final Object get() {
        return (MeasurementFlagSet) provider.value;
    }
}

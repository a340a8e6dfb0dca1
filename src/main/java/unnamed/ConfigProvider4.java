/*
 * Keeps one shared instance that hands out an AvailabilityProbe. The probe is made by
 * AvailabilityProbeFactory through a LazyFactory3.LazyCache built in the constructor, and get
 * reads that cache's value.
 */
package unnamed;

public final class ConfigProvider4
        implements Provider2 {
    public final LazyFactory3.LazyCache lazyValue;

    @Override
    public final Object get() {
        return (AvailabilityProbe) this.lazyValue.value;
    }

    public ConfigProvider4() {
        AvailabilityProbeFactory factory = new AvailabilityProbeFactory();
        this.lazyValue = new LazyFactory3.LazyCache<>(factory);
    }

    static {
        ConfigProvider4 provider = new ConfigProvider4();
        instance = provider;
    }

    public static final ConfigProvider4 instance;
}

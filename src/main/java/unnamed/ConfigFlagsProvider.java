/*
 * Singleton that hands out one ConfigFlags value cached by a LazyCache over a ConfigFlagsImpl;
 * warmUp reads that value once and discards it.
 */
package unnamed;

public final class ConfigFlagsProvider implements Provider2 {
    public static final ConfigFlagsProvider instance = new ConfigFlagsProvider();
    public final LazyFactory3.LazyCache provider;

    public ConfigFlagsProvider() {
        ConfigFlagsImpl flagsImpl = new ConfigFlagsImpl();
        this.provider = new LazyFactory3.LazyCache<>(flagsImpl);
    }

    public static void warmUp() {
        ConfigFlags flags = (ConfigFlags) instance.provider.value;
    }

    @Override
    public final Object get() {
        return (ConfigFlags) this.provider.value;
    }
}

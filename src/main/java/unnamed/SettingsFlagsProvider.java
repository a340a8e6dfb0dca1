/*
 * Singleton that hands out one SettingsFlags value cached by a LazyCache over a SettingsFlagsImpl;
 * warmUp calls get once and discards the result.
 */
package unnamed;

public final class SettingsFlagsProvider implements Provider2 {
    public static final SettingsFlagsProvider instance = new SettingsFlagsProvider();
    public final LazyFactory3.LazyCache provider;

    public SettingsFlagsProvider() {
        SettingsFlagsImpl flagsImpl = new SettingsFlagsImpl();
        this.provider = new LazyFactory3.LazyCache<>(flagsImpl);
    }

    public static void warmUp() {
        SettingsFlagsProvider.instance.get();
    }

    @Override
    public final SettingsFlags get() {
        return (SettingsFlags) this.provider.value;
    }
}

/*
 * Shared provider of one ConfigSnapshot: the supplier is wrapped in a Memoizers.LazyCache at
 * construction, and get returns the cache's value field cast to ConfigSnapshot.
 */
package unnamed;

public final class ConfigSnapshotProvider implements InstanceProvider {
    public static final ConfigSnapshotProvider INSTANCE = new ConfigSnapshotProvider();
    public final Memoizers.LazyCache lazy;

    public ConfigSnapshotProvider() {
        ConfigSnapshotSupplier supplier = new ConfigSnapshotSupplier();
        this.lazy = new Memoizers.LazyCache<>(supplier);
    }

    @Override
    public final ConfigSnapshot get() {
        return (ConfigSnapshot) lazy.value;
    }
}

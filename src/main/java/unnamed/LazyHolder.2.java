package unnamed;

public final class LazyHolder implements InstanceProvider {
    public static final LazyHolder INSTANCE = new LazyHolder();
    public final Memoizers.LazyCache lazy;

    public LazyHolder() {
        ConfigSnapshotSupplier supplier = new ConfigSnapshotSupplier();
        this.lazy = new Memoizers.LazyCache<>(supplier);
    }

    @Override
    public final ConfigSnapshot get() {
        return (ConfigSnapshot) lazy.value;
    }
}

/*
 * Singleton provider that returns a FeatureFlag held in a LazyCache, which is built around a
 * FeatureFlagFactory when the INSTANCE singleton is created.
 */
package unnamed;

public final class FeatureFlagProvider implements Provider2 {
    public static final FeatureFlagProvider INSTANCE = new FeatureFlagProvider();
    public final LazyFactory3.LazyCache holder;

    public FeatureFlagProvider() {
        FeatureFlagFactory factory = new FeatureFlagFactory();
        this.holder = new LazyFactory3.LazyCache<>(factory);
    }

    @Override
    public final Object get() {
        // Reads the cache's value field directly and casts it to FeatureFlag.
        return (FeatureFlag) this.holder.value;
    }
}

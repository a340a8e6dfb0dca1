/*
 * Shared provider whose get returns the value held in a LazyCache built around a
 * CachedInstanceFactory, cast to CachedInstance.
 */
package unnamed;

public final class CachedInstanceProvider implements Provider2 {
    public static final CachedInstanceProvider INSTANCE = new CachedInstanceProvider();

    public final LazyFactory3.LazyCache holder = new LazyFactory3.LazyCache(new CachedInstanceFactory());

    @Override
    public final Object get() {
        return (CachedInstance) this.holder.value;
    }
}

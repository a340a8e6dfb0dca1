/*
 * Static holder of one kotlin.Lazy created from a LazyInitializer through
 * LazyFactory2.synchronizedLazy.
 */
package unnamed;

public final class LazyHolder {
    public static final kotlin.Lazy instance = LazyFactory2.synchronizedLazy(new LazyInitializer());
}

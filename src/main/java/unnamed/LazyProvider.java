/*
 * Provider that creates its value at most once from a Providers.Source and caches it. The
 * UNINITIALIZED sentinel means a null result still counts as created.
 */
package unnamed;

public final class LazyProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Providers.Source provider;
    public volatile Object value = UNINITIALIZED;

    // Creates the value on first use and then drops the source.
    @Override
    public final T get() {
        Object value = this.value;
        if (value == UNINITIALIZED) {
            Providers.Source source = this.provider;
            // The sentinel with no source left means another thread has just stored the value, so
            // the field is read again to return it.
            if (source == null) {
                return (T) this.value;
            }
            value = source.get();
            this.value = value;
            // Cleared only after the value is stored, so a thread that sees a null source always
            // finds the value already written.
            this.provider = null;
        }
        return (T) value;
    }
}

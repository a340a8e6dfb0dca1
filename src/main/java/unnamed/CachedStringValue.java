/*
 * A string-typed cached value that keeps a default given at construction and a volatile cache
 * slot, and passes strings through unchanged when wrapping or casting.
 */
package unnamed;

public final class CachedStringValue extends CachedValueBase {

    public final String defaultValue;
    /**
     * Volatile so a value set on one thread is seen by readers on others; it stays null until
     * setCachedValue stores something.
     */
    public volatile String cachedValue;

    public CachedStringValue(String str, ValueType valueType, String str2) {
        super(str, valueType);
        this.defaultValue = str2;
    }

    @Override // unnamed.CachedValueBase
    public final Object getCachedValue() {
        return this.cachedValue;
    }

    @Override // unnamed.CachedValueBase
    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override // unnamed.CachedValueBase
    public final void setCachedValue(Object obj) {
        // A non-String argument fails here with ClassCastException.
        this.cachedValue = (String) obj;
    }

    @Override // unnamed.CachedValueBase
    public final Object wrapValue(String str) {
        return str;
    }

    @Override // unnamed.CachedValueBase
    public final Object castValue(Object obj) {
        // Same cast rule as setCachedValue: anything but a String or null throws.
        return (String) obj;
    }
}

/*
 * The empty end of a key-to-style chain: every key resolves to null, and adding a non-null value
 * starts a KeyedStyleEntry whose tail is this object.
 */
package unnamed;

public final class EmptyFlow extends TextSpanBuilder {
    public static final EmptyFlow INSTANCE = new EmptyFlow();

    @Override
    public final TextSpanBuilder withStyle(DataSource3 key, Object value) {
        // A null value returns this unchanged, so nulls are never stored.
        return value != null ? new KeyedStyleEntry(key, value, this) : this;
    }

    @Override
    public final Object resolveStyle(DataSource3 key) {
        return null;
    }

    @Override
    public final String toString() {
        return "{}";
    }
}

/*
 * Immutable, serializable key-value pair: getKey and getValue return the constructor arguments,
 * and setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableEntry extends BaseMapEntry implements Serializable {
    public final Object key;
    public final Object value;

    public SerializableEntry(Object key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException();
    }
}

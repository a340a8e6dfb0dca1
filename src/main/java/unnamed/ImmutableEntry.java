/*
 * Read-only key and value pair: getKey and getValue return the constructor arguments, and setValue
 * always throws UnsupportedOperationException, so holders cannot change the entry through it.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntry<K, V> implements Map.Entry<K, V>, Sized {
    public final K key;
    public final V value;

    public ImmutableEntry(K k, V v) {
        this.key = k;
        this.value = v;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    @Override
    public final V setValue(V v) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

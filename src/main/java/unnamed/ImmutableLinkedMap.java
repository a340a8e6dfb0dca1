/*
 * An insertion-ordered LinkedHashMap with a mutability flag that put, putAll, remove and clear
 * check first; put and putAll also null-check keys and values. equals and hashCode compare byte
 * array values by content, so two maps holding equal but distinct arrays match. mutableCopy
 * returns a writable map, and EMPTY_MAP is a shared instance whose flag is off.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap<K, V> extends LinkedHashMap<K, V> {
    public static final ImmutableLinkedMap<?, ?> EMPTY_MAP;

    /**
     * Only the no-arg constructor sets this to true; the copying constructor leaves it false,
     * which is why mutableCopy sets it explicitly.
     */
    public boolean mutable;

    static {
        EMPTY_MAP = new ImmutableLinkedMap<>();
        EMPTY_MAP.mutable = false;
    }

    public ImmutableLinkedMap() {
        mutable = true;
    }

    public ImmutableLinkedMap(Map<K, V> map) {
        super(map);
    }

    /**
     * Byte arrays get a content hash seeded with their length: for {1, 2} it is (2*31+1)*31+2 =
     * 1955, and a result of 0 is replaced with 1. Other objects use their own hashCode.
     */
    public static int hashOf(Object object) {
        if (object instanceof byte[]) {
            byte[] bytes = (byte[]) object;
            int length = bytes.length;
            Charset charset = ByteUtil.UTF_8;
            int hash = length;
            for (int i = 0; i < length; i++) {
                hash = hash * 31 + bytes[i];
            }
            if (hash == 0) {
                return 1;
            }
            return hash;
        } else if (object instanceof ByteUtil.Numbered) {
            com.appsflyer.internal.y.a();
            return 0;
        } else {
            return object.hashCode();
        }
    }

    public final void checkMutable() {
        if (!mutable) {
            com.appsflyer.internal.y.a();
        }

    }

    public final void clear() {
        this.checkMutable();
        super.clear();
    }

    public final ImmutableLinkedMap<K, V> mutableCopy() {
        // An empty source yields a fresh no-arg instance, which is already mutable.
        if (isEmpty()) {
            return new ImmutableLinkedMap<>();
        }
        ImmutableLinkedMap<K, V> copy = new ImmutableLinkedMap<>(this);
        copy.mutable = true;
        return copy;
    }

    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map reports Collections.emptySet() instead of its live entry view.
        if (this.isEmpty()) {
            return Collections.emptySet();
        }

        return super.entrySet();
    }

    public final boolean equals(Object object) {
        if (!(object instanceof Map)) {
            return false;
        } else {
            Map<K, V> other = (Map) object;
            if (this == other) {
                return true;
            } else if (size() != other.size()) {
                return false;
            } else {
                // Each key must exist in the other map with an equal value; byte arrays are
                // compared with Arrays.equals, so two distinct {1, 2} arrays count as equal.
                for (Map.Entry<K, V> entry : entrySet()) {
                    if (!other.containsKey(entry.getKey())) {
                        return false;
                    }

                    Object value = entry.getValue();
                    Object otherValue = other.get(entry.getKey());
                    if (value instanceof byte[] && otherValue instanceof byte[]) {
                        if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    public final int hashCode() {
        int hash = 0;

        Map.Entry<K, V> entry;
        // Sums key hash XOR value hash over all entries, so the result does not depend on
        // iteration order.
        for (Iterator<Map.Entry<K, V>> iterator = entrySet().iterator(); iterator.hasNext(); hash += hashOf(entry.getKey()) ^ hashOf(entry.getValue())) {
            entry = iterator.next();
        }

        return hash;
    }

    public final V put(K key, V value) {
        this.checkMutable();
        Charset charset = ByteUtil.UTF_8;
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    public final void putAll(Map<? extends K, ? extends V> map) {
        this.checkMutable();

        for (K key : map.keySet()) {
            Charset charset = ByteUtil.UTF_8;
            key.getClass();
            map.get(key).getClass();
        }

        super.putAll(map);
    }

    public final V remove(Object key) {
        this.checkMutable();
        return super.remove(key);
    }
}

/*
 * Presents a backing map's entries as an immutable list, read from its flat keysAndValues array,
 * where entry i holds its key at slot 2i and its value at 2i+1.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableMapEntryList extends ImmutableListBase {
    public final ImmutableMapBacking map;

    public ImmutableMapEntryList(ImmutableMapBacking immutableMapBacking) {
        this.map = immutableMapBacking;
    }

    @Override
    public final Object get(int i) {
        ImmutableMapBacking immutableMapBacking = this.map;
        // Rejects i outside 0..size-1 before the array is read.
        IndexChecks.checkElementIndex(i, immutableMapBacking.size);
        Object[] objArr = immutableMapBacking.keysAndValues;
        // Index doubling: entry 3 reads its key from slot 6 and its value from slot 7.
        int i2 = i + i;
        Object obj = objArr[i2];
        // A null key or value throws NullPointerException instead of producing an entry.
        Objects.requireNonNull(obj);
        Object obj2 = objArr[i2 + 1];
        Objects.requireNonNull(obj2);
        // Each get returns a new entry object; nothing is cached.
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}

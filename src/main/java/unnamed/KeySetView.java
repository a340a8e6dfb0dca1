/*
 * Immutable key set that relies on a HashMapBase for membership and size and on an ImmutableSlice
 * for iteration and array copying.
 */
package unnamed;

import java.util.Iterator;

public final class KeySetView extends ImmutableSetImpl {
    public final transient HashMapBase map;
    public final transient ImmutableSlice slice;

    public KeySetView(HashMapBase map, ImmutableSlice slice) {
        super(0);
        this.map = map;
        this.slice = slice;
    }

    @Override
    public int copyIntoArray(Object[] objArr) {
        return slice.copyIntoArray(objArr);
    }

    @Override
    public boolean contains(Object key) {
        // A key counts as present only when map.get returns non-null, so a key whose lookup yields
        // null reads as absent.
        return map.get(key) != null;
    }

    @Override
    public Iterator iterator() {
        return slice.listIterator(0);
    }

    @Override
    public int size() {
        // The size comes from the map rather than the slice, so the two must describe the same
        // keys.
        return map.size;
    }
}

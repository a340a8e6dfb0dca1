/*
 * Immutable set backed by two arrays. elements keeps insertion order for iteration, copying and
 * list views, while hashTable is an open-addressed table that only contains probes. The hash code,
 * mask and count are passed in precomputed, so hashCode and size just return stored values.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableHashSet<E> extends FrozenSet<E> {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * EMPTY uses one zero-length array for both roles, so contains answers false without hashing.
     */
    public static final ImmutableHashSet<Object> EMPTY = new ImmutableHashSet<>(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient Object[] hashTable;
    /**
     * This is ANDed with the mixed hash to pick a slot, so it must never select an index past the
     * table's end.
     */
    public final transient int hashMask;
    /**
     * Number of elements in use; copies, iteration and list views all stop at this count.
     */
    public final transient int count;

    public ImmutableHashSet(int hashCode, int hashMask, int count, Object[] elements, Object[] hashTable) {
        this.elements = elements;
        this.hashCodeValue = hashCode;
        this.hashTable = hashTable;
        this.hashMask = hashMask;
        this.count = count;
    }

    @Override
    public final boolean contains(Object obj) {
        int hash;
        int intHash;
        // A null argument or an empty table answers false at once.
        if (obj != null && this.hashTable.length != 0) {
            intHash = HashMixer.mixK1(obj.hashCode());
            Object[] hashTable = this.hashTable;
            // Open addressing: probe consecutive slots until the element or an empty slot turns up.
            while (true) {
                hash = intHash & this.hashMask;
                Object hashtableObj = hashTable[hash];
                if (hashtableObj == null) {
                    return false;
                }
                if (hashtableObj.equals(obj)) {
                    return true;
                }
                // The next probe is the following slot, and the mask wraps it: with mask 7, slot 7
                // goes to 8 & 7 = 0. The loop ends only on an empty slot or a match, so the table
                // needs at least one null slot.
                intHash = hash + 1;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        Object[] arr = this.elements;
        int i = this.count;
        // dst must have room for count entries from index 0; the return value is the number
        // written.
        System.arraycopy(arr, 0, dst, 0, i);
        return i;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override
    public final Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final AbstractListIterator unmodifiableIterator() {
        // Iteration goes through the cached list view, starting at position 0.
        return cachedList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final FrozenList<E> asList() {
        Object[] arr = this.elements;
        // Builds a list over the first count entries of elements.
        return FrozenList.ofArray(this.count, arr);
    }
}

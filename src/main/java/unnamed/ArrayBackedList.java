/*
 * Presents the first size slots of an object array as an immutable indexed list whose backing
 * range runs from zero to size. Reads check the index against size and reject null slots, so every
 * slot below size must hold a non-null value.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedList extends IndexedImmutableList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(0, new Object[0]);

    public final transient Object[] items;
    public final transient int size;

    /**
     * Keeps the caller's array rather than a copy, so later writes to it show through; size may be
     * smaller than the array length.
     */
    public ArrayBackedList(int size, Object[] items) {
        this.items = items;
        this.size = size;
    }

    @Override
    public final Object[] backingArray() {
        return items;
    }

    @Override
    public final int backingStart() {
        return 0;
    }

    @Override
    public final int backingEnd() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against size, not against the array length, so slots past size stay
        // unreachable.
        IndexChecks.checkElementIndex(i, this.size);
        Object obj = this.items[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final void copyInto(Object[] objArr) {
        // Copies only the first size elements, so the target needs room for at least size slots.
        System.arraycopy(this.items, 0, objArr, 0, this.size);
    }

    @Override
    public final int size() {
        return this.size;
    }
}

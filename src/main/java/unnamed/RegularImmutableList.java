/*
 * Immutable list backed by an array prefix. Only the first length slots count, and EMPTY is the
 * shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableListBase {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] elements;

    public final transient int length;

    public RegularImmutableList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] target) {
        Object[] source = this.elements;
        int count = this.length;
        // Copies the live prefix and returns the next free offset: offset 2 with length 3 fills
        // target[2..4] and returns 5.
        System.arraycopy(source, 0, target, offset, count);
        return offset + count;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override // java.util.List
    public final Object get(int index) {
        Checks.checkIndex(index, this.length);
        Object obj = this.elements[index];
        // The index is checked against length, not against the array size, and a null slot fails
        // instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        return this.length;
    }
}

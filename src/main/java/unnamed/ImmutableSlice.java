/*
 * Read-only list view over an object array, with length elements starting at offset.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableSlice extends CollectionView {

    public final transient Object[] elements;
    public final transient int length;
    public final transient int offset;

    public ImmutableSlice(int offset, int length, Object[] elements) {
        super(0);
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int i) {
        Preconditions8.checkElementIndex(i, this.length);
        // Elements sit in every second slot: with offset 1, index 3 reads slot 7. Indexes are
        // first checked against length, and a null slot throws NullPointerException.
        Object obj = this.elements[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}

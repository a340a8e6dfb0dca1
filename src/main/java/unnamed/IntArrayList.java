/*
 * Growable list of primitive ints backed by an array whose length is the capacity and whose first
 * _size slots hold the elements. add, get, set and removeAt check indexes against _size rather
 * than against the array length. equals, hashCode and toString read only those first _size slots,
 * so spare capacity never changes their results.
 */
package unnamed;

import java.util.Arrays;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class IntArrayList {
    /**
     * May be the shared empty array when created with capacity 0; add replaces it with a copy
     * instead of writing into it.
     */
    public int[] content;
    public int _size;

    public IntArrayList(int initialCapacity) {
        int[] initialContent;
        if (initialCapacity == 0) {
            initialContent = EmptyIntArrayHolder.empty;
        } else {
            initialContent = new int[initialCapacity];
        }
        this.content = initialContent;
    }

    public final void add(int element) {
        int nextFree = this._size + 1;
        int[] q = this.content;
        if (q.length < nextFree) {
            // Grows by half again but always enough for the new element: length 16 becomes 24,
            // length 0 becomes 1, and length 1 becomes 2.
            int newSize = Math.max(nextFree, (q.length * 3) / 2);
            int[] newArray = Arrays.copyOf(q, newSize);
            this.content = newArray;
        }
        this.content[this._size] = element;
        this._size++;
    }

    public final int get(int index) {
        int[] values = this.content;
        // Valid indexes are 0 to _size - 1; an index that is inside the capacity but at or past
        // _size is rejected as well.
        if (index < 0 || index >= this._size) {
            CollectionErrors.throwIndexOutOfBounds("Index must be between 0 and size");
            return 0;
        }
        return values[index];
    }

    public final void removeAt(int index) {
        boolean inRange;
        if (inRange = index >= 0 && index < this._size) {
            int[] content = this.content;
            int r = content[index];
            int i = this._size;
            // Removing the last element needs no shift; otherwise every element after index moves
            // down one slot. The slot past the new size keeps its old value but falls outside the
            // checked range.
            if (index != i - 1) {
                ArrayCopies.copyRange(index, index + 1, i, content, content);
            }
            this._size--;
            return;
        }
        CollectionErrors.throwIndexOutOfBounds("Index must be between 0 and size");
    }

    public final void set(int index, int element) {
        boolean z = index >= 0 && index < this._size;
        if (z) {
            int r = this.content[index];
            this.content[index] = element;
        } else {
            CollectionErrors.throwIndexOutOfBounds("Index must be between 0 and size");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof IntArrayList)) {
            return false;
        }
        if (((IntArrayList) object)._size != this._size) {
            return false;
        }
        int[] content1 = this.content;
        int[] content2 = ((IntArrayList) object).content;
        // until(0, _size) is empty for size 0, where first 0 exceeds last -1, so two empty lists
        // compare equal.
        IntRange indices = RangesKt.until(0, this._size);
        int i2 = indices.getFirst();
        int i3 = indices.getLast();
        if (i2 <= i3) {
            while (content1[i2] == content2[i2]) {
                if (i2 != i3) {
                    i2++;
                } else {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        int[] content = this.content;
        int _size = this._size;
        int i = 0;
        while (i < _size) {
            // Each element adds its hash times 31 to a plain sum, so [1, 2] gives 31 + 62 = 93 and
            // the order of elements does not change the result.
            int elementHash = Integer.hashCode(content[i]);
            ++i;
            result += elementHash * 31;
        }
        return result;
    }

    @Override
    public final String toString() {
        // Produces the form [1, 2, 3]; an empty list prints [].
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) "[");
        int[] content = this.content;
        int _size = this._size;
        int i = 0;
        while (i < _size) {
            int element = content[i];
            if (i == -1) {
                builder.append((CharSequence) "...");
                return builder.toString();
            } else {
                if (i != 0) {
                    builder.append((CharSequence) ", ");
                }
                builder.append(element);
                i++;
            }
        }
        builder.append((CharSequence) "]");
        return builder.toString();
    }

    public IntArrayList() {
        // Default capacity is 16 slots.
        this(16);
    }
}

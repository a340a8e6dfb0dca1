/*
 * An array-backed, random-access list built on AbstractProtoList, where slots 0 to size-1 of array
 * hold the elements and later slots are spare capacity. Mutators call ensureMutable first, grow
 * the array through CapacityHelper when it is full, and bump modCount. get, set and remove bound
 * their index by size through checkIndex. EMPTY is a shared immutable empty instance over the
 * shared zero-length array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoArrayList<E> extends AbstractProtoList<E> implements RandomAccess {
    /**
     * Shared zero-length backing array; the first add replaces it, because its length equals a
     * size of zero.
     */
    public static final Object[] EMPTY_ELEMENTS = new Object[0];
    public static final ProtoArrayList EMPTY = new ProtoArrayList<>(EMPTY_ELEMENTS, 0, false);
    public Object[] array;
    public int size;

    public ProtoArrayList() {
        this(EMPTY_ELEMENTS, 0, true);
    }

    public ProtoArrayList(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    /**
     * Compares element by element with equals, reading the other backing array directly when it is
     * also a ProtoArrayList; lists without random access go to the superclass comparison instead.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }
        if (!(o instanceof RandomAccess)) {
            return super.equals(o);
        }
        List list = (List) o;
        int size = this.size;
        if (size != list.size()) {
            return false;
        }
        if (o instanceof ProtoArrayList) {
            ProtoArrayList protoArrayList = (ProtoArrayList) o;
            for (int i = 0; i < size; i++) {
                if (!this.array[i].equals(protoArrayList.array[i])) {
                    return false;
                }
            }
        } else {
            for (int i2 = 0; i2 < size; i2++) {
                if (!this.array[i2].equals(list.get(i2))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Follows the List hashCode formula, starting at 1 and multiplying by 31 per element; for
     * element hashes 2 and 3 it gives (1*31+2)*31+3 = 1026.
     */
    @Override
    public final int hashCode() {
        int i = this.size;
        int i2 = 1;
        for (int i3 = 0; i3 < i; i3++) {
            i2 = (i2 * 31) + this.array[i3].hashCode();
        }
        return i2;
    }

    /**
     * Returns a mutable copy with the requested capacity and the same size; a capacity below the
     * size goes to TextBuilders.fail, and a capacity of zero, possible only when empty, reuses the
     * shared empty array.
     */
    @Override
    public final ProtoList copyWithCapacity(int i) {
        int i2 = this.size;
        if (i >= i2) {
            return new ProtoArrayList<E>(i == 0 ? EMPTY_ELEMENTS : Arrays.copyOf(this.array, i), this.size, true);
        }
        TextBuilders.fail();
        return null;
    }

    @Override
    public final E set(int i, E obj) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj2 = objArr[i];
        objArr[i] = obj;
        modCount++;
        return (E) obj2;
    }

    @Override
    public final boolean add(E obj) {
        ensureMutable();
        int i = this.size;
        Object[] objArr = this.array;
        // When full, the array is replaced by a larger copy whose length CapacityHelper derives
        // from the old length.
        if (i == objArr.length) {
            this.array = Arrays.copyOf(objArr, CapacityHelper.newCapacity(objArr.length, 3, 2, 1, 10));
        }
        Object[] objArr2 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = obj;
        modCount++;
        return true;
    }

    @Override
    public final void add(int i, E obj) {
        ensureMutable();
        // An index equal to size appends; with spare room the tail shifts right in place,
        // otherwise both halves are copied into a new array, leaving slot i open.
        if (i >= 0 && i <= this.size) {
            int i2 = i + 1;
            Object[] objArr = this.array;
            int length = objArr.length;
            int i3 = this.size;
            if (i3 < length) {
                System.arraycopy(objArr, i, objArr, i2, i3 - i);
            } else {
                Object[] objArr2 = new Object[CapacityHelper.newCapacity(length, 3, 2, 1, 10)];
                System.arraycopy(this.array, 0, objArr2, 0, i);
                System.arraycopy(this.array, i, objArr2, i2, this.size - i);
                this.array = objArr2;
            }
            this.array[i] = obj;
            this.size++;
            modCount++;
            return;
        }
        IndexChecks.fail(TextBuilder.concat(this.size, i, (byte) 13, "Index:", ", Size:"));
    }

    @Override
    public final E remove(int i) {
        ensureMutable();
        checkIndex(i);
        Object[] objArr = this.array;
        Object obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift, so the old reference stays in the slot past
        // size.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        modCount++;
        return (E) obj;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final E get(int i) {
        checkIndex(i);
        return (E) this.array[i];
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            IndexChecks.fail(TextBuilder.concat(this.size, i, (byte) 13, "Index:", ", Size:"));
        }
    }
}

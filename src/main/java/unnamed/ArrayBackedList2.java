/*
 * Implements a random-access list over a plain array: the array's length is the capacity, and its
 * first size slots hold the elements. Each mutator calls ensureMutable from the superclass before
 * touching state and bumps modCount afterwards. Index checks report failures through IndexErrors
 * with an "Index:…, Size:" message. withCapacity returns a mutable copy with a larger array but
 * the same size.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList2<E> extends AbstractPrimitiveList<E> implements RandomAccess {
    /**
     * A shared empty instance with a zero-length array, created with false as isMutable.
     */
    public static final ArrayBackedList2<Object> EMPTY = new ArrayBackedList2<>(new Object[0], 0, false);
    public E[] elements;
    public int size;

    public ArrayBackedList2(E[] objArr, int i, boolean isMutable) {
        super(isMutable);
        this.elements = objArr;
        this.size = i;
    }

    @Override
    public final ProtoInternal.ProtoList withCapacity(int capacity) {
        // A capacity below size would drop elements, so that case goes to TextBuilders.fail
        // instead. The copy pads the extra slots with null.
        if (capacity >= this.size) {
            Object[] copy = Arrays.copyOf(this.elements, capacity);
            return new ArrayBackedList2<>(copy, this.size, true);
        }
        TextBuilders.fail();
        return null;
    }

    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            StringBuilder builder = MessageBuilders.start(i, "Index:", ", Size:");
            IndexErrors.report(this.size, builder);
        }
    }

    @Override // java.util.AbstractList, java.util.List
    public final boolean add(E obj) {
        ensureMutable();
        int size = this.size;
        E[] objArr = this.elements;
        // When the array is full it grows to size*3/2+1, so 10 becomes 16; the +1 lets a
        // zero-length array grow to 1.
        if (size == objArr.length) {
            this.elements = Arrays.copyOf(objArr, size * 3 / 2 + 1);
        }
        this.elements[this.size++] = obj;
        this.modCount++;
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final E get(int i) {
        checkIndex(i);
        return this.elements[i];
    }

    @Override // java.util.AbstractList, java.util.List
    public final E remove(int i) {
        ensureMutable();
        checkIndex(i);
        E[] objArr = this.elements;
        E obj = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift. Otherwise the tail after i moves left by one:
        // with size 5 and i 1, three elements are copied.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override // java.util.AbstractList, java.util.List
    public final E set(int i, E obj) {
        ensureMutable();
        checkIndex(i);
        E[] objArr = this.elements;
        E obj2 = objArr[i];
        objArr[i] = obj;
        this.modCount++;
        return obj2;
    }

    @Override // java.util.AbstractList, java.util.List
    public final void add(int i, E obj) {
        ensureMutable();
        int size = this.size;
        // Unlike checkIndex, this check allows i == size, which appends at the end.
        if (i < 0 || i > size) {
            StringBuilder builder = MessageBuilders.start(i, "Index:", ", Size:");
            IndexErrors.report(this.size, builder);
            return;
        }
        E[] objArr = this.elements;
        // With spare room the tail shifts right in place. Otherwise the head and tail are copied
        // into a new array from Capacities.grow, leaving a gap at i.
        if (size < objArr.length) {
            System.arraycopy(objArr, i, objArr, i + 1, size - i);
        } else {
            Object[] objArr2 = new Object[Capacities.grow(size, 3, 2, 1)];
            System.arraycopy(objArr, 0, objArr2, 0, i);
            System.arraycopy(this.elements, i, objArr2, i + 1, this.size - i);
            this.elements = (E[]) objArr2;
        }
        this.elements[i] = obj;
        this.size++;
        this.modCount++;
    }

    @Override
    public final int size() {
        return this.size;
    }
}

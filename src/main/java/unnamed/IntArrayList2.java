/*
 * Keeps ints unboxed in array, whose first size slots hold the elements and the rest are spare
 * capacity. The Object methods box and unbox around the int ones: add(Object) goes to addInt, and
 * get goes to getInt. Every change calls ensureMutable. Read checks use ensureIndexInBounds, while
 * insertion also allows index == size. addAll and equals take an element-by-element path when the
 * other side is also an IntArrayList2.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An int list backed by an array.
 */
public final class IntArrayList2 extends AbstractPrimitiveList implements RandomAccess, IntObservable, NonBoxingCollection {

    public static final int[] EMPTY_ARRAY = new int[0];
    /**
     * Shared empty instance built with isMutable false, so changes to it go through ensureMutable
     * with that flag.
     */
    public static final IntArrayList2 EMPTY_LIST = new IntArrayList2(EMPTY_ARRAY, 0, false);

    /**
     * The backing store for the list.
     */
    public int[] array;

    /**
     * The size of the list distinct from the length of the array. That is, it is the number of
     * elements set in the list.
     */
    public int size;

    /**
     * Starts on the shared zero-length EMPTY_ARRAY. The first add finds size == array.length and
     * moves to a new array rather than writing into it.
     */
    public IntArrayList2() {
        this(EMPTY_ARRAY, 0, true);
    }

    @Override
    public final boolean add(Object element) {
        addInt((Integer) element);
        return true;
    }

    @Override
    public final void add(int index, Object element) {
        int value = (Integer) element;
        ensureMutable();
        // index == size is allowed and appends. Anything outside 0..size is reported.
        if (index < 0 || index > size) {
            IndexErrors.raise(IndexMessages.format(size, index, (byte) 13, "Index:", ", Size:"));
            return;
        }

        // Example: size 3, capacity 3, index 1 takes the else branch. Element 0 is copied as is,
        // and elements 1 and 2 land at slots 2 and 3 of the new array, leaving slot 1 free for the
        // value.
        if (size < array.length) {
            // Shift everything over to make room
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // Grow the backing array
            int[] newArray = new int[Capacities.grow(array.length, 3, 2, 1, 10)];

            // Copy the first part directly
            System.arraycopy(array, 0, newArray, 0, index);

            // Copy the rest shifted over by one to make room
            System.arraycopy(array, index, newArray, index + 1, size - index);
            array = newArray;
        }

        array[index] = value;
        size++;
        modCount++;
    }

    /**
     * Like {@link #add(Object)} but doesn't box the element.
     */
    public final void addInt(int element) {
        ensureMutable();
        // A full array is replaced by a larger copy of its first size elements before array[size]
        // is written.
        if (size == array.length) {
            // Grow the backing array
            int[] newArray = new int[Capacities.grow(array.length, 3, 2, 1, 10)];

            System.arraycopy(array, 0, newArray, 0, size);
            array = newArray;
        }

        array[size++] = element;
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        // A null collection throws NullPointerException here, before any change.
        collection.getClass();

        // We specialize when adding another IntArrayList2 to avoid boxing elements.
        if (!(collection instanceof IntArrayList2)) {
            return super.addAll(collection);
        }

        IntArrayList2 list = (IntArrayList2) collection;
        if (list.size == 0) {
            return false;
        }

        // This is the room left before size passes Integer.MAX_VALUE. A longer list would overflow
        // the int sum below.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        // Grows to exactly newSize. For example, size 4 and capacity 5 plus 3 added elements gives
        // an array of length 7.
        if (newSize > array.length) {
            array = Arrays.copyOf(array, newSize);
        }

        System.arraycopy(list.array, 0, array, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public final IntArrayList2 copyWithCapacity(int capacity) {
        // The copy gets its own array of the requested length, keeping the first size elements. A
        // capacity below size goes to Checks.fail instead.
        if (capacity >= size) {
            int[] newArray = capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(array, capacity);
            return new IntArrayList2(newArray, size, true);
        }
        Checks.fail();
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntArrayList2)) {
            return super.equals(o);
        }

        IntArrayList2 other = (IntArrayList2) o;
        if (size != other.size) {
            return false;
        }

        final int[] otherArray = other.array;
        for (int i = 0; i < size; i++) {
            if (array[i] != otherArray[i]) {
                return false;
            }
        }

        return true;
    }

    public final int getInt(int index) {
        ensureIndexInBounds(index);
        return array[index];
    }

    @Override
    public final int hashCode() {
        // Same formula as java.util.List.hashCode, since an Integer's hash is its value: [1, 2]
        // gives 31 * 32 + 2 = 994.
        int result = 1;
        for (int i = 0; i < size; i++) {
            result = (31 * result) + array[i];
        }
        return result;
    }

    @Override
    public final int indexOf(Object o) {
        // Only an Integer can match, so null or a Long gives -1 and contains returns false.
        if (!(o instanceof Integer)) {
            return -1;
        }

        int value = (Integer) o;
        int size = size();
        for (int i = 0; i < size; i++) {
            if (array[i] == value) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Reports an index that is not in bounds.
     */
    public final void ensureIndexInBounds(int index) {
        if (index < 0 || index >= size) {
            IndexErrors.raise(IndexMessages.format(size, index, (byte) 13, "Index:", ", Size:"));
        }
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        ensureIndexInBounds(index);
        int value = array[index];
        // Removing the last element needs no shift. Otherwise the tail moves down one slot.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            IndexErrors.raise("toIndex < fromIndex");
            return;
        }
        // Moves the tail from toIndex down to fromIndex. For example, with size 5, the range [1,
        // 3) copies elements 3 and 4 to slots 1 and 2, leaving size 3.
        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        int i = (Integer) element;
        ensureMutable();
        ensureIndexInBounds(index);
        // The replaced value is returned, and size and modCount are left unchanged.
        int previousValue = array[index];
        array[index] = i;
        return previousValue;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object get(int index) {
        return getInt(index);
    }

    /**
     * Uses the given array itself as the backing store, with its first size slots as the elements.
     * isMutable is passed to the superclass.
     */
    public IntArrayList2(int[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }
}

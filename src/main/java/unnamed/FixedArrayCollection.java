/*
 * Read-only collection base: every mutating method throws UnsupportedOperationException whatever
 * the kind, and subclasses supply size, iteration and the fill methods. The kind field picks one
 * of two parallel toArray paths; kind 0 uses getArrayAlt, getEnd and fillArray, and any other kind
 * uses getArray, getEndAlt and fillArrayAlt. When the chosen accessor returns a backing array,
 * toArray copies its start-to-end range; otherwise it sizes an array and has the subclass fill it.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class FixedArrayCollection extends AbstractCollection implements Serializable {
    public final int kind;

    public FixedArrayCollection(int kind) {
        super();
        this.kind = kind;
    }

    public static final Object[] EMPTY_ELEMENTS = new Object[0];
    public static final Object[] EMPTY_ELEMENTS_ALT = new Object[0];

    /**
     * Returning null here makes the non-zero-kind toArray path allocate and fill; a subclass
     * returning an array must also make getStart and getEndAlt valid.
     */
    public Object[] getArray() {
        return null;
    }

    /**
     * Both kinds throw here, so subclasses exposing a backing array must override this.
     */
    public int getStart() {
        switch(kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getEnd() {
        throw new UnsupportedOperationException();
    }

    public Object[] getArrayAlt() {
        return null;
    }

    public int getEndAlt() {
        throw new UnsupportedOperationException();
    }

    public abstract int fillArray(Object[] array);

    public abstract int fillArrayAlt(Object[] array);

    @Override
    public final boolean add(Object element) {
        switch(kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch(kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch(kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch(this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch(kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch(kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object[] toArray() {
        // A zero-length start array forces a new one of exactly size() elements; an empty
        // collection instead gets the shared empty array itself back.
        switch(kind) {
            case 0:
                return toArray(EMPTY_ELEMENTS);
            default:
                return toArray(EMPTY_ELEMENTS_ALT);
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        int newSize;
        switch (kind) {
            case 0:
                // Rejects a null array with NullPointerException.
                array.getClass();
                newSize = size();
                int size = array.length;
                // Too small, e.g. size 3 into length 2: a backing array is copied by range with
                // the caller's array type, otherwise a new length-3 array is made.
                if (size < newSize) {
                    Object[] copy = getArrayAlt();
                    if (copy != null) {
                        int start = getStart();
                        int end = getEnd();
                        return Arrays.copyOfRange(copy, start, end, array.getClass());
                    }
                    // Shrinking to length 0 first keeps the component type while dropping the
                    // caller's old elements before growing to newSize.
                    if (size != 0) {
                        array = Arrays.copyOf(array, 0);
                    }
                    array = Arrays.copyOf(array, newSize);
                } else {
                    // Larger than needed, e.g. size 3 into length 5: index 3 is nulled to mark the
                    // end, as the Collection.toArray contract asks, and later slots are left as
                    // they were.
                    if (size > newSize) {
                        array[newSize] = null;
                    }
                }
                fillArray(array);
                return array;
            default:
                array.getClass();
                newSize = size();
                if (array.length < newSize) {
                    Object[] copy = getArray();
                    if (copy != null) {
                        int start = getStart();
                        int end = getEndAlt();
                        return Arrays.copyOfRange(copy, start, end, array.getClass());
                    }
                    if (array.length != 0) {
                        array = Arrays.copyOf(array, 0);
                    }
                    array = Arrays.copyOf(array, newSize);
                } else if (array.length > newSize) {
                    array[newSize] = null;
                }
                fillArrayAlt(array);
                return array;
        }
    }

    @Override
    public final Spliterator spliterator() {
        switch(kind) {
            case 0:
                // Spliterators.spliterator takes the size from size() and iterates with
                // iterator(), so subclasses must keep those two consistent.
                return Spliterators.spliterator(this, 1296);
            default:
                return Spliterators.spliterator(this, 1296);
        }
    }
}

/*
 * Fixed-size Collection view over an array. Queries read the array directly, every mutating method
 * throws UnsupportedOperationException, and toArray may return the backing array itself when
 * shareArray allows it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyArrayCollection<T> implements Collection<T>, KMappedMarker {
    
    public final T[] elements;
    /**
     * When true and the array's runtime class is exactly Object[], toArray returns the same array
     * instead of a copy, so writes into that result change this collection.
     */
    public final boolean shareArray;

    public ReadOnlyArrayCollection(T[] elements, boolean shareArray) {
        this.elements = elements;
        this.shareArray = shareArray;
    }

    @Override
    public final boolean add(T t) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection<? extends T> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is delegated to xd0.o on every call; containsAll repeats this for each
        // element and stops at the first miss.
        return xd0.o(obj, this.elements);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        // An empty argument collection yields true.
        for (Object obj : collection) {
            if (!xd0.o(obj, this.elements)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.elements.length == 0;
    }

    @Override
    public final Iterator<T> iterator() {
        T[] array = this.elements;
        return new ArrayIterator<>(array);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.elements.length;
    }

    @Override
    public final Object[] toArray() {
        T[] array = this.elements;
        // E.g. a String[] backing array fails the exact-class test even with shareArray set, so it
        // is copied into a new Object[] of the same length, which keeps the result's type
        // Object[].
        if (this.shareArray && array.getClass().equals(Object[].class)) {
            return this.elements;
        }
        Object[] copy = Arrays.copyOf(this.elements, array.length, Object[].class);
        return copy;
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        // The typed variant ignores shareArray and defers entirely to CollectionToArray.
        return (T[]) CollectionToArray.toArray(this, array);
    }
}

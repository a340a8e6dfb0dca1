/*
 * Query methods answer as an empty collection would, and every mutator throws
 * UnsupportedOperationException whatever its argument, even an empty one.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

// Read-only collection that never holds any element.
public final class ObjectCollection2 implements Collection<Object>, ReadOnlyMarker {
    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean contains(final Object element) {
        return false;
    }

    @Override
    public boolean containsAll(final Collection<?> elements) {
        // Containing all of an empty collection is vacuously true, so only an empty argument
        // returns true.
        return elements.isEmpty();
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public Object[] toArray() {
        // A new zero-length array is returned on each call.
        return new Object[0];
    }

    @Override
    public <T> T[] toArray(final T[] array) {
        // Following the Collection contract, the given array is returned with its first slot set
        // to null to mark the end of the zero elements. A zero-length array comes back unchanged.
        if (array.length > 0) {
            array[0] = null;
        }
        return array;
    }

    @Override
    public boolean add(final Object element) {
        // Mutators throw even when the call would change nothing, such as removing an absent
        // element.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(final Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(final Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(final Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(final Collection<?> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

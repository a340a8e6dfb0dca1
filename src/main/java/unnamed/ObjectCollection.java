/*
 * Acts as a collection that is always empty: size is zero, queries report empty or absent,
 * iteration yields nothing, and each mutator returns false or does nothing, so the contents can
 * never change.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class ObjectCollection implements Collection<Object>, Sized {
    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean contains(Object obj) {
        return false;
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public Object[] toArray() {
        return new Object[0];
    }

    /**
     * Following the Collection contract for an array longer than the contents, the slot after the
     * last element, here index zero, is set to null; an empty array is returned as is.
     */
    @Override
    public <T> T[] toArray(T[] arr) {
        if (arr.length > 0) {
            arr[0] = null;
        }
        return arr;
    }

    /**
     * Returns false instead of throwing, so callers see the element as not added.
     */
    @Override
    public boolean add(Object obj) {
        return false;
    }

    @Override
    public boolean remove(Object obj) {
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> col) {
        return false;
    }

    @Override
    public boolean addAll(Collection<? extends Object> col) {
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> col) {
        return false;
    }

    @Override
    public boolean retainAll(Collection<?> col) {
        return false;
    }

    @Override
    public void clear() {

    }
}

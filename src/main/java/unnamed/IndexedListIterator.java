/*
 * A read-only, bidirectional list iterator whose subclasses supply only elementAt. index is a
 * cursor between elements: next returns elementAt(index) and then advances, while previous steps
 * back and then returns. add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public abstract class IndexedListIterator<E> extends BaseIterator implements ListIterator<Object> {
    public final int size;
    public int index;

    public IndexedListIterator(int size, int index) {
        super(0);
        // The start index is validated against size before being stored.
        IndexChecks.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
    }

    @Override
    @Deprecated
    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            int current = this.index;
            this.index = current + 1;
            return elementAt(current);
        }
        // Past the end, IteratorErrors reports the missing element. The null return is reached
        // only if that call returns.
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    @Deprecated
    public final void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            int current = this.index - 1;
            this.index = current;
            return elementAt(current);
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.index - 1;
    }

    /**
     * next and previous call this only with indexes from 0 to size − 1.
     */
    public abstract E elementAt(int index);
}

/*
 * Mutable list view that shows a backing list in reverse order without copying it. Each read and
 * write goes directly to the delegate after the index is translated through ReversedIndices, so
 * changes made through either list show in the other. Iteration uses ReversedListIterator, which
 * walks the delegate backwards.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReversedList2<T> extends MutableListBase<T> {
    public final List<T> delegate;

    public ReversedList2(List<T> list) {
        super(0);
        this.delegate = list;
    }

    @Override
    public final void add(int i, T obj) {
        // Insertion uses a position index, while get, set and removeAt use an element index,
        // because an insert position may equal the size.
        this.delegate.add(ReversedIndices.toPositionIndex(i, this), obj);
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final T get(int i) {
        return this.delegate.get(ReversedIndices.toElementIndex(i, this));
    }

    @Override
    public final Iterator<T> iterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator<T> listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final T removeAt(int i) {
        return this.delegate.remove(ReversedIndices.toElementIndex(i, this));
    }

    @Override
    public final T set(int i, T obj) {
        return this.delegate.set(ReversedIndices.toElementIndex(i, this), obj);
    }

    @Override
    public final int getSize() {
        return this.delegate.size();
    }

    @Override
    public final ListIterator<T> listIterator(int i) {
        return new ReversedListIterator(this, i);
    }
}

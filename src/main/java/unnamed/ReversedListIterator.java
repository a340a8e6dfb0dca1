/*
 * List iterator for ReversedList2 that drives the backing list's iterator in the opposite
 * direction: next maps to previous, hasNext to hasPrevious, and the reverse. It starts at the
 * translated position of the requested index, and remove and set act on the element the delegate
 * last returned.
 */
package unnamed;

import java.util.ListIterator;

public final class ReversedListIterator implements ListIterator, Sized {
    public final ReversedList2 list;
    public final ListIterator delegate;

    public ReversedListIterator(ReversedList2 reversedList, int i) {
        this.list = reversedList;
        this.delegate = reversedList.delegate.listIterator(ReversedIndices.toPositionIndex(i, reversedList));
    }

    @Override
    public final void add(Object obj) {
        ListIterator listIterator = this.delegate;
        listIterator.add(obj);
        // Stepping back over the new element leaves it before the cursor in reversed order, which
        // is where ListIterator.add must place it.
        listIterator.previous();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.previous();
    }

    @Override
    public final int nextIndex() {
        // For example, with size 5 and a delegate previousIndex of 4, nextIndex here is 0.
        return (this.list.size() - 1) - this.delegate.previousIndex();
    }

    @Override
    public final Object previous() {
        return this.delegate.next();
    }

    @Override
    public final int previousIndex() {
        return (this.list.size() - 1) - this.delegate.nextIndex();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    @Override
    public final void set(Object obj) {
        this.delegate.set(obj);
    }
}

/*
 * Bidirectional, read-only list iterator over an ImmutableListBase: add and set always throw. The
 * cursor sits between elements, so next returns the element at the cursor and then advances, while
 * previous steps back first and returns that element. The size captured at construction bounds
 * hasNext.
 */
package unnamed;

import java.util.ListIterator;

public final class ReadOnlyListIterator extends AbstractListIterator implements ListIterator {
    public int cursor;
    public final ImmutableListBase list;
    public final int size;

    public ReadOnlyListIterator(ImmutableListBase immutableListBase, int i) {
        super(4);
        int size2 = immutableListBase.size();
        // The start index may equal size, placing the cursor after the last element; anything
        // outside 0..size fails, e.g. index 5 on a list of 3.
        if (i >= 0 && i <= size2) {
            this.size = size2;
            this.cursor = i;
            this.list = immutableListBase;
            return;
        }
        Checks.fail(Messages.formatIndexMessage("index", i, size2));
        throw null;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            // Example: from cursor 0 this returns element 0 and leaves the cursor at 1, so
            // nextIndex is 1 and previousIndex is 0.
            return getElement(i);
        }
        NoSuchElementThrower.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Decrements before reading, so a following next() returns the same element again.
            int i = this.cursor - 1;
            this.cursor = i;
            return getElement(i);
        }
        NoSuchElementThrower.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // At the start this is -1, as the ListIterator contract requires.
        return this.cursor - 1;
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}

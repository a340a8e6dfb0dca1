/*
 * Lazily walks a source sequence and yields only the items the predicate rejects, keeping one item
 * computed ahead. hasNext and next both call computeNext when state is -1, so repeated hasNext
 * calls do not advance. next hands out the cached item and resets state to -1, so the following
 * call fetches again.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator implements Iterator, Sized {
    public final Iterator sourceIterator;
    /**
     * Cleared after being handed out, so the iterator holds no reference to the returned item.
     */
    public Object nextItem;
    // -1: not computed yet, 0: no more items, 1: nextItem holds the next item
    public int state;
    public final FilteredSequence this$0;

    @Override
    public final Object next() {
        if (this.state == -1) {
            this.computeNext();
        }

        if (this.state != 0) {
            Object item = this.nextItem;
            this.nextItem = null;
            this.state = -1;
            return item;
        }

        // Reached only when state is 0, meaning the source has no further rejected item.
        IllegalStateReporter.noSuchElement();
        return null;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            this.computeNext();
        }

        boolean available;
        if (this.state == 1) {
            available = true;
        } else {
            available = false;
        }

        return available;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public FilteredIterator(FilteredSequence this$0) {
        this.this$0 = this$0;
        // Each FilteredIterator builds its own source iterator, so separate iterations do not
        // share a position.
        this.sourceIterator = new SourceSequenceIterator(this$0.source);
        this.state = -1;
    }

    // Skips items the predicate accepts and keeps the first one it rejects
    public final void computeNext() {
        // Example: for a source x, y, z where the predicate returns true only for y, successive
        // next calls yield x and then z.
        while(true) {
            if (this.sourceIterator.hasNext()) {
                Object item = this.sourceIterator.next();
                boolean result = (Boolean)this.this$0.predicate.invoke(item);
                if (result) {
                    continue;
                }

                this.nextItem = item;
                this.state = 1;
                return;
            }

            this.state = 0;
            return;
        }
    }
}

/*
 * Iterates over map entries by delegating to another iterator. An entry whose value is a
 * WrappedValue is handed out as a WrappingEntry, and every other entry passes through unchanged.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class WrappingEntryIterator implements Iterator {
    public final Iterator delegate;

    public WrappingEntryIterator(Iterator delegate) {
        super();
        this.delegate = delegate;
        return;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // The delegate must yield Map.Entry objects; anything else throws ClassCastException here.
        final Map.Entry entry = ((Map.Entry) this.delegate.next());

        // Entries holding a wrapped value are handed out through a wrapping entry
        if (entry.getValue() instanceof WrappedValue) {
            return new WrappingEntry(entry);
        }

        return entry;
    }

    @Override
    public final void remove() {
        // Removes through the delegate, so it drops the element the delegate last returned.
        this.delegate.remove();
        return;
    }
}

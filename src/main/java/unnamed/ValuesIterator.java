/*
 * Exposes the values of an iterator over Map.Entry items; hasNext and remove go straight to that
 * iterator, so a removal acts wherever that iterator's removal acts.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class ValuesIterator implements Iterator {
    public final Iterator entryIterator;

    public ValuesIterator(Iterator entryIterator) {
        // A null iterator is rejected at construction.
        entryIterator.getClass();
        this.entryIterator = entryIterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.entryIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // An element that is not a Map.Entry throws ClassCastException here.
        return ((Map.Entry) this.entryIterator.next()).getValue();
    }

    @Override // java.util.Iterator
    public final void remove() {
        this.entryIterator.remove();
    }
}

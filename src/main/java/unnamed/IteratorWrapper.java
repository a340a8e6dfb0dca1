/*
 * ValuesIterator over a given Iterator; it adds no behaviour of its own.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorWrapper extends ValuesIterator {

    public IteratorWrapper(Iterator it) {
        super(it);
    }
}

/*
 * Lazily wraps each String from the delegate iterator in a JsonString as it is consumed.
 */
package unnamed;

import java.util.Iterator;

public final class WrappingIterator implements Iterator {

    public final Iterator delegate;

    public WrappingIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        // A non-String element fails with ClassCastException only when it is reached; remove keeps
        // the Iterator default, which throws UnsupportedOperationException.
        String nextValue = (String) delegate.next();
        return new JsonString(nextValue);
    }

}

/*
 * Read-only iterator over the keys of a PropertyMap's backing map. remove always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public final Iterator keys;

    public KeyIterator(PropertyMap propertyMap) {
        this.keys = propertyMap.map.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public Object next() {
        // Each key is cast to String, so a key of any other type makes next throw
        // ClassCastException.
        return (String) this.keys.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}

/*
 * Live values view over a CompactMap: size and clear go straight to the map, and iteration depends
 * on how the map stores its data.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesCollection extends AbstractCollection {
    public final CompactMap backing;

    public MapValuesCollection(final CompactMap backing) {
        this.backing = backing;
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final Iterator iterator() {
        Map mapDelegate = this.backing.getDelegate();
        // When the map has a delegate Map its values iterator is used; otherwise ValuesIterator
        // walks the CompactMap itself.
        return mapDelegate != null ? mapDelegate.values().iterator() : new ValuesIterator(this.backing);
    }

    @Override
    public final int size() {
        return this.backing.size();
    }
}

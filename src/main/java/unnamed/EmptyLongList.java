/*
 * A random-access list of Long built on the primitive list base, passing false to its constructor.
 */
package unnamed;

import java.util.RandomAccess;

public final class EmptyLongList extends AbstractPrimitiveList<Long> implements RandomAccess, ListMarker {

    protected EmptyLongList() {
        super(false);
    }

    public final void removeAt(int index) {
        throw null;
    }
}

/*
 * A Boolean list whose constructor passes false to its base; both helper methods always throw
 * NullPointerException through throw null.
 */
package unnamed;

import java.util.RandomAccess;

public final class ImmutableBooleanList extends ImmutableListBase<Boolean> implements RandomAccess, ListMarker {
    protected ImmutableBooleanList() {
        super(false);
    }

    public final void addUnsupported(boolean value) {
        throw null;
    }

    public final void removeUnsupported(int i) {
        throw null;
    }
}

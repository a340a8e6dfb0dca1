/*
 * Offers helpers for long pointer ids and, as a ValueProvider, returns FlagHolder's current value.
 */
package unnamed;

import java.util.List;

public final class PointerIdHelper implements ValueProvider {
    public static final PointerIdHelper INSTANCE = new PointerIdHelper();

    public static final boolean pointerIdsEqual(long j, long j2) {
        return j == j2;
    }

    public static String pointerIdToString(long j) {
        // For example, 7 becomes PointerId(value=7).
        return "PointerId(value=" + j + ")";
    }

    @Override
    public Object getCurrentConfig() {
        List list = SharedConstants.ITEMS;
        return FlagHolder.SUPPLIER.get().currentValue();
    }
}

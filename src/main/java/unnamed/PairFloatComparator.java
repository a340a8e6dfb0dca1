/*
 * Orders pairs whose first element is a FocusRect by the rect's top edge, breaking ties by its
 * bottom edge. Both comparisons are ascending through Float.compare, and the second pair elements
 * are ignored.
 */
package unnamed;

import java.util.Comparator;

import kotlin.Pair;

public final class PairFloatComparator implements Comparator {
    public static final PairFloatComparator INSTANCE = new PairFloatComparator();

    @Override
    public final int compare(Object first, Object second) {
        Pair pair = (Pair) first;
        Pair pair2 = (Pair) second;
        FocusRect rect = (FocusRect) pair.getFirst();
        float top = rect.top;
        FocusRect rect2 = (FocusRect) pair2.getFirst();
        int result = Float.compare(top, rect2.top);
        return result != 0 ? result : Float.compare(((FocusRect) pair.getFirst()).bottom, ((FocusRect) pair2.getFirst()).bottom);
    }
}

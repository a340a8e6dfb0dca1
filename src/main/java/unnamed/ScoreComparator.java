/*
 * Orders semantics nodes by their bounds: right edge from largest to smallest, then top and then
 * bottom from smallest to largest, then left edge from largest to smallest.
 */
package unnamed;

import java.util.Comparator;

public final class ScoreComparator implements Comparator {
    public static final ScoreComparator INSTANCE = new ScoreComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        SemanticsNode semanticsNode = (SemanticsNode) obj;
        SemanticsNode semanticsNode2 = (SemanticsNode) obj2;
        FocusRect bounds = semanticsNode.bounds();
        FocusRect bounds2 = semanticsNode2.bounds();
        // The arguments are swapped here, so a node with right 100 comes before one with right 80.
        int compare = Float.compare(bounds2.right, bounds.right);
        if (compare != 0) {
            return compare;
        }
        // Ties on the right edge fall through; top 10 comes before top 20.
        int compare2 = Float.compare(bounds.top, bounds2.top);
        if (compare2 != 0) {
            return compare2;
        }
        int compare3 = Float.compare(bounds.bottom, bounds2.bottom);
        if (compare3 != 0) {
            return compare3;
        }
        // The last tie-breaker is swapped again, so the larger left edge comes first, and nodes
        // with equal bounds compare as 0.
        return Float.compare(bounds2.left, bounds.left);
    }
}

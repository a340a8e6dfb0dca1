/*
 * Orders semantics nodes by their bounds, comparing left, then top, then bottom, then right, each
 * with Float.compare.
 */
package unnamed;

import java.util.Comparator;

public final class BoundsComparator implements Comparator {
    public static final BoundsComparator INSTANCE = new BoundsComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments that are not SemanticsNode instances throw ClassCastException.
        SemanticsNode semanticsNode = (SemanticsNode) obj;
        SemanticsNode semanticsNode2 = (SemanticsNode) obj2;
        FocusRect bounds = semanticsNode.getBounds();
        FocusRect bounds2 = semanticsNode2.getBounds();
        int compare = Float.compare(bounds.left, bounds2.left);
        if (compare != 0) {
            return compare;
        }
        int compare2 = Float.compare(bounds.top, bounds2.top);
        if (compare2 != 0) {
            return compare2;
        }
        int compare3 = Float.compare(bounds.bottom, bounds2.bottom);
        if (compare3 != 0) {
            return compare3;
        }
        // Example: two nodes with left 10 and tops 5 and 8 give a negative result, and bottom and
        // right are never read.
        return Float.compare(bounds.right, bounds2.right);
    }
}

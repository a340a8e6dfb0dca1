/*
 * Walks a constraint anchor graph recursively to find the lowest and highest positions that
 * widgets depending on an anchor can reach, given a starting position for that anchor.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.Guideline;

public final class ExtentCalculator {
    public WidgetConstraint node;
    public ArrayList<WidgetConstraint> children;

    // Smallest position reachable from this anchor through the anchors that depend on it.
    public static long minExtent(ConstraintAnchor anchor, long extent) {
        WidgetConstraint widget = anchor.widget;
        ArrayList arrayList = anchor.targets;
        // A Guideline stops the walk and contributes only the given position.
        if (widget instanceof Guideline) {
            return extent;
        }
        int size = arrayList.size();
        long value = extent;
        // Each dependent anchor on another widget is visited at this position plus its margin.
        // Anchors of the same widget are skipped here and handled through the widget's size below.
        // The walk keeps no visited set, so the graph must be acyclic for it to end.
        for (int i = 0; i < size; i++) {
            ConstraintTarget target = (ConstraintTarget) arrayList.get(i);
            if (target instanceof ConstraintAnchor) {
                ConstraintAnchor anchor2 = (ConstraintAnchor) target;
                if (anchor2.widget != widget) {
                    value = Math.min(value, minExtent(anchor2, ((long) anchor2.margin) + extent));
                }
            }
        }
        ConstraintAnchor endAnchor = widget.endAnchor;
        ConstraintAnchor startAnchor = widget.startAnchor;
        if (anchor != endAnchor) {
            return value;
        }
        // From the end anchor, the widget's start lies its size before it. With extent 100, size
        // 30 and start margin 8, the candidates are the start anchor walked from 70 and 70 - 8 =
        // 62.
        long dynamicGoalPosition = extent - widget.getSize();
        return Math.min(Math.min(value, minExtent(startAnchor, dynamicGoalPosition)), dynamicGoalPosition - ((long) startAnchor.margin));
    }

    // Largest position reachable from this anchor through the anchors that depend on it.
    public static long maxExtent(ConstraintAnchor anchor, long extent) {
        WidgetConstraint widget = anchor.widget;
        ArrayList arrayList = anchor.targets;
        if (widget instanceof Guideline) {
            return extent;
        }
        int size = arrayList.size();
        long value = extent;
        for (int i = 0; i < size; i++) {
            ConstraintTarget target = (ConstraintTarget) arrayList.get(i);
            if (target instanceof ConstraintAnchor) {
                ConstraintAnchor anchor2 = (ConstraintAnchor) target;
                if (anchor2.widget != widget) {
                    value = Math.max(value, maxExtent(anchor2, ((long) anchor2.margin) + extent));
                }
            }
        }
        ConstraintAnchor startAnchor = widget.startAnchor;
        ConstraintAnchor endAnchor = widget.endAnchor;
        if (anchor != startAnchor) {
            return value;
        }
        // Mirror of the minimum case: from the start anchor the end lies at extent plus size, and
        // the end margin is subtracted from that.
        long dynamicGoalPosition = extent + widget.getSize();
        return Math.max(Math.max(value, maxExtent(endAnchor, dynamicGoalPosition)), dynamicGoalPosition - ((long) endAnchor.margin));
    }
}

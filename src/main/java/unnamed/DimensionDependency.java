/*
 * Resolvable node for a widget's dimension. It is typed horizontal when built for a HorizontalRun
 * and vertical otherwise, and resolving it stores the value and updates each dependent.
 */
package unnamed;

import java.util.ArrayList;

public class DimensionDependency extends ResolvableNode {
    public int counter;

    public DimensionDependency(WidgetConstraint constraintWidget) {
        super(constraintWidget);
        if (constraintWidget instanceof HorizontalRun) {
            this.type = ResolvableNode.Type.HORIZONTAL_DIMENSION;
        } else {
            this.type = ResolvableNode.Type.VERTICAL_DIMENSION;
        }
    }

    @Override // unnamed.ResolvableNode
    public final void resolve(int value) {
        // The resolved flag makes resolve one-shot: later calls, even with a different value, are
        // ignored and the dependents are not updated again.
        if (!this.resolved) {
            this.resolved = true;
            this.value = value;
            ArrayList dependents = this.dependents;
            int size = dependents.size();
            int index = 0;
            while (index < size) {
                Object next = dependents.get(index);
                index++;
                ((NodeDependency) next).update((NodeDependency) next);
            }
        }
    }
}

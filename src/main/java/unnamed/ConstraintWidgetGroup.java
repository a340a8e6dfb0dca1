/*
 * Constraint widget that holds an array of child widgets and can add them, along with their
 * dependents, to a widget group.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.analyzer.WidgetGroup;

public class ConstraintWidgetGroup extends ConstraintWidget {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    public void reset() {
    }

    public final void collect(int i, WidgetGroup group, ArrayList arrayList) {
        int i2 = 0;
        // Children already in the group's list are not added again, so repeated calls leave no
        // duplicates.
        for (int i3 = 0; i3 < this.childCount; i3++) {
            ConstraintWidget constraintWidget = this.children[i3];
            ArrayList<ConstraintWidget> arrayList2 = group.widgets;
            if (!arrayList2.contains(constraintWidget)) {
                arrayList2.add(constraintWidget);
            }
        }
        // Runs only after every child is in the group, with the same i, list and group for each
        // child.
        while (i2 < this.childCount) {
            DependencyFinder.collectDependents(this.children[i2], i, arrayList, group);
            i2++;
        }
    }
}

/*
 * Holds the bookkeeping for one chain of constraint widgets. The first widget, the style and the
 * axis are fixed when the object is constructed. The anchor widgets, widget list, counts, weight
 * and flags are public mutable fields that other code fills in.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public final class ConstraintChainInfo {
    public ConstraintWidget left;

    public ConstraintWidget right;

    public ConstraintWidget top;

    public ConstraintWidget bottom;

    public ConstraintWidget baseline;

    public ConstraintWidget center;

    public ArrayList<ConstraintWidget> chain;

    public int widgetCount;

    public int matchWidgetCount;

    public boolean resolvedHorizontal;

    public boolean resolvedVertical;

    public boolean visible;

    public boolean dirty;

    /**
     * Weight is the only mutable field with an explicit starting value, zero.
     */
    public float weight = 0.0f;

    public final ConstraintWidget firstWidget;

    public final int style;

    public final boolean horizontal;

    public ConstraintChainInfo(ConstraintWidget constraintWidget, int n, boolean bl) {
        this.firstWidget = constraintWidget;
        this.style = n;
        this.horizontal = bl;
    }
}

/*
 * ConstraintLayout solver widget for a guideline with a single anchor. The anchor sits at an
 * offset from the parent's start edge (guideBegin), at an offset back from its end edge
 * (guideEnd), or at a fraction of the end edge (guidePercent); the modes are checked in that
 * order, and -1 means unset. Orientation 1 uses the vertical anchor with the parent's left and
 * right edges, and any other value uses the horizontal anchor with top and bottom. addToSolver
 * writes constraints into the LinearSystem, applyToSolver copies the solved position back, and
 * setGuideAnchor supplies a margin that the next addToSolver can use directly.
 */
package unnamed;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.SolverVariable;

public final class Guideline2 extends ConstraintWidget {
    /**
     * Set by setGuideAnchor and cleared only when addToSolver takes the resolved-anchor path.
     */
    public boolean dirty;
    public float guidePercent = -1.0f;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public ConstraintAnchor anchor = ANCHOR_HORIZONTAL;
    public int orientation = 0;

    /**
     * Points the anchor list and every anchorArray slot at the one guideline anchor, so any lookup
     * through them finds it.
     */
    public Guideline2() {
        this.anchorList.clear();
        this.anchorList.add(this.anchor);
        int length = this.anchorArray.length;
        int i = 0;
        while (i < length) {
            this.anchorArray[i] = this.anchor;
            i++;
        }
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // Exposes the anchor only for the side types that match the orientation: TOP/BOTTOM for 0
        // and LEFT/RIGHT for 1. Every other request gets null.
        switch (type) {
            case LEFT:
            case RIGHT:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                break;
            case TOP:
            case BOTTOM:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public void addToSolver(LinearSystem linearSystem, boolean optimize) {
        // Adds nothing without a parent. The cast needs the parent to be a
        // ConstraintWidgetContainer.
        ConstraintWidget parent = (ConstraintWidgetContainer) this.parent;
        if (parent != null) {
            boolean hasWrapSizeX;
            boolean hasWrapSizeY;
            // These start as the parent's left and right edges and are replaced by top and bottom
            // for orientation 0.
            ConstraintAnchor leftConstraint = parent.getAnchor(ConstraintAnchor.Type.LEFT);
            ConstraintAnchor rightConstraint = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
            // After this block, hasWrapSizeY tells whether the parent wraps its content along the
            // guideline's axis: the vertical behaviour for orientation 0, the horizontal one
            // otherwise.
            if (this.parent != null && this.parent.dimensionBehaviours[0] == DimensionBehaviour.WRAP_CONTENT) {
                hasWrapSizeX = true;
            } else {
                hasWrapSizeX = false;
            }
            if (this.orientation == 0) {
                leftConstraint = parent.getAnchor(ConstraintAnchor.Type.TOP);
                rightConstraint = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
                if (this.parent == null || this.parent.dimensionBehaviours[1] != DimensionBehaviour.WRAP_CONTENT) {
                    hasWrapSizeY = false;
                } else {
                    hasWrapSizeY = true;
                }
            } else {
                hasWrapSizeY = hasWrapSizeX;
            }
            SolverVariable anchorVariable;
            SolverVariable leftVariable;
            // Uses the margin from setGuideAnchor once the anchor is resolved: the anchor variable
            // is pinned to that margin. If the parent wraps, inequalities keep the parent's end
            // edge at or past the anchor, and for guideEnd its start edge at or before it. dirty
            // is then cleared, so later calls go back to the mode checks.
            if (this.dirty && this.anchor.resolved) {
                anchorVariable = linearSystem.createObjectVariable(this.anchor);
                linearSystem.addEquality(anchorVariable, this.anchor.getMargin());
                if (this.guideBegin != -1) {
                    if (hasWrapSizeY) {
                        linearSystem.addGreaterEqual(linearSystem.createObjectVariable(rightConstraint), anchorVariable, 0, 5);
                    }
                } else if (this.guideEnd != -1 && hasWrapSizeY) {
                    SolverVariable rightVariable = linearSystem.createObjectVariable(rightConstraint);
                    SolverVariable leftVariable2 = linearSystem.createObjectVariable(leftConstraint);
                    linearSystem.addGreaterEqual(anchorVariable, leftVariable2, 0, 5);
                    linearSystem.addGreaterEqual(rightVariable, anchorVariable, 0, 5);
                }
                this.dirty = false;
                return;
            } else if (this.guideBegin != -1) {
                anchorVariable = linearSystem.createObjectVariable(this.anchor);
                leftVariable = linearSystem.createObjectVariable(leftConstraint);
                // Ties the anchor to the start edge with offset guideBegin. If the parent wraps,
                // its end edge must not fall before the anchor.
                linearSystem.addConstraint(anchorVariable, leftVariable, this.guideBegin, 8);
                if (hasWrapSizeY) {
                    linearSystem.addGreaterEqual(linearSystem.createObjectVariable(rightConstraint), anchorVariable, 0, 5);
                    return;
                }
                return;
            } else if (this.guideEnd != -1) {
                anchorVariable = linearSystem.createObjectVariable(this.anchor);
                SolverVariable rightTarget = linearSystem.createObjectVariable(rightConstraint);
                // The offset is negated, so it is measured back from the end edge. With the end
                // edge at 400 and guideEnd 40, the anchor sits at 360.
                linearSystem.addConstraint(anchorVariable, rightTarget, -this.guideEnd, 8);
                if (!hasWrapSizeY) {
                    return;
                }
                linearSystem.addGreaterEqual(anchorVariable, linearSystem.createObjectVariable(leftConstraint), 0, 5);
                linearSystem.addGreaterEqual(rightTarget, anchorVariable, 0, 5);
                return;
            } else if (this.guidePercent != -1.0f) {
                anchorVariable = linearSystem.createObjectVariable(this.anchor);
                // Despite its name, this variable is the parent's end edge.
                leftVariable = linearSystem.createObjectVariable(rightConstraint);
                float value = this.guidePercent;
                ArrayRow row = linearSystem.createRow();
                // The row holds -anchor + percent × end. For 0.25 with the end edge at 400, the
                // anchor solves to 100.
                row.variables.put(anchorVariable, -1.0f);
                row.variables.put(leftVariable, value);
                linearSystem.addConstraint(row);
                return;
            } else {
                // No mode is set, so no constraint is added.
                return;
            }
        }
    }

    @Override
    public void applyToSolver(LinearSystem system, boolean optimize) {
        boolean z = false;
        if (this.parent != null) {
            z = true;
        }
        if (z) {
            int pos = LinearSystem.getAnchorValue(this.anchor);
            if (this.orientation == 1) {
                this.startPosition = pos;
                this.endPosition = 0;
                setX(pos);
                setY(0);
                return;
            }
            this.startPosition = 0;
            this.endPosition = pos;
            setY(pos);
            setX(0);
        }
    }

    @Override
    public boolean isDirty() {
        return this.dirty;
    }

    @Override
    public boolean isDirtyFlag() {
        return this.dirty;
    }

    @Override
    public boolean isResolved() {
        // A guideline always reports itself as resolved.
        return true;
    }

    /**
     * The position becomes the anchor margin, and marking the guideline dirty lets addToSolver use
     * it. This takes effect only once the anchor is resolved; until then the regular modes apply
     * and dirty stays set.
     */
    public void setGuideAnchor(int pos) {
        this.anchor.setMargin(pos);
        this.dirty = true;
    }

    public void setOrientation(int orientation) {
        boolean inverted;
        // A new orientation swaps in the matching anchor and points the list and every array slot
        // at it. Any value other than 1 picks the horizontal anchor, and setting the same value
        // does nothing.
        if (this.orientation != orientation) {
            this.orientation = orientation;
            this.anchorList.clear();
            if (this.orientation == 1) {
                inverted = true;
            } else {
                inverted = false;
            }
            if (inverted) {
                this.anchor = ANCHOR_VERTICAL;
            } else {
                this.anchor = ANCHOR_HORIZONTAL;
            }
            this.anchorList.add(this.anchor);
            ConstraintAnchor[] anchorArray = this.anchorArray;
            int length = anchorArray.length;
            int i = 0;
            while (i < length) {
                anchorArray[i] = this.anchor;
                i++;
            }
        }
    }
}

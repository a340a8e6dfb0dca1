/*
 * Base for one widget's layout run along a single axis in a dependency-graph constraint solver. It
 * owns start and end anchor nodes and a dimension node, and it links them to other widgets' nodes.
 * connect and connectWithLimit add edges in both directions, as targets and as dependents, so
 * resolved values can flow between nodes. resolveCenter settles an unresolved match-constraint
 * size first and then places both anchors, using bias to split the free space. Subclasses supply
 * apply, reset, updateValues and isSatisfied.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.analyzer.DependencyNode;

public abstract class WidgetConstraint implements ConstraintListener {

    public ConstraintWidget.DimensionBehaviour dimensionBehaviour;
    public ExtentCalculator baseline;
    public ConstraintWidget parent;
    public int resolvedOffset = 0;
    public boolean resolved = false;
    public final DimensionDependency dimension = new DimensionDependency(this);
    public final DependencyNode startAnchor = new DependencyNode(this);
    public final DependencyNode endAnchor = new DependencyNode(this);
    public Alignment anchorType = Alignment.NONE;
    /**
     * The switch in resolveCenter reads this value. 0 fills the gap between targets, and 1 takes
     * the wrap size capped by that gap. 2 takes a percent of the parent's size, and 3 follows the
     * other axis through the dimension ratio. Any other value leaves the size unresolved.
     */
    public int matchConstraintMode;

    public WidgetConstraint(ConstraintWidget widget) {
        parent = widget;
    }

    /**
     * Links {@code fromAnchor} to {@code toAnchor} with the given margin.
     */
    public static void connect(DependencyNode fromAnchor, DependencyNode toAnchor, int margin) {
        // Links the two nodes both ways so a change in toAnchor can reach fromAnchor; the margin
        // overwrites any earlier margin on fromAnchor.
        fromAnchor.targets.add(toAnchor);
        fromAnchor.margin = margin;
        toAnchor.dependencies.add(fromAnchor);
    }

    @Override
    public void onConstraintsChanged(ConstraintListener constraintListener) {
    }

    /**
     * Links {@code fromAnchor} to {@code toAnchor}, with a margin that depends
     * on the given dimension.
     */
    public final void connectWithLimit(DependencyNode fromAnchor,
            DependencyNode toAnchor,
            int margin, DimensionDependency dimBehavior) {
        // Unlike connect, the margin is stored as a factor paired with dimBehavior. fromAnchor is
        // also registered as a dependent of dimBehavior, so updates to that dimension reach it
        // too.
        fromAnchor.targets.add(toAnchor);
        fromAnchor.targets.add(dimension);
        fromAnchor.marginFactor = margin;
        fromAnchor.marginDependency = dimBehavior;
        toAnchor.dependencies.add(fromAnchor);
        dimBehavior.dependencies.add(fromAnchor);
    }

    /**
     * Returns the node on the target widget's run that matches the target's edge; e.g. a target on
     * RIGHT yields that widget's horizontal end node. Returns null when there is no target or its
     * type is none of the five edges.
     */
    public static DependencyNode getTarget(Anchor anchor) {
        Anchor targetAnchor = anchor.target;
        if (targetAnchor != null) {
            ConstraintWidget widget = targetAnchor.owner;
            Anchor.Type type = targetAnchor.type;
            switch (type) {
                case LEFT:
                    return widget.horizontalRun.startAnchor;
                case RIGHT:
                    return widget.horizontalRun.endAnchor;
                case TOP:
                    return widget.verticalRun.startAnchor;
                case BASELINE:
                    return widget.verticalRun.baselineAnchor;
                case BOTTOM:
                    return widget.verticalRun.endAnchor;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Here the orientation picks the run, so LEFT and TOP both mean start and RIGHT and BOTTOM
     * both mean end. BASELINE and other types give null, and any non-zero orientation means
     * vertical.
     */
    public static DependencyNode getTargetAt(Anchor anchor, int orientation) {
        Anchor targetAnchor = anchor.target;
        if (targetAnchor != null) {
            ConstraintWidget widget = targetAnchor.owner;
            Anchor.Type type = targetAnchor.type;
            WidgetConstraint prev = null;
            // orientation 0 is horizontal, 1 is vertical
            if (orientation == 0) {
                prev = widget.horizontalRun;
            } else {
                prev = widget.verticalRun;
            }
            switch (type) {
                case LEFT:
                case TOP:
                    return prev.startAnchor;
                case RIGHT:
                case BOTTOM:
                    return prev.endAnchor;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Raises x to the match-constraint minimum and lowers it to the maximum only when that maximum
     * is positive; e.g. min 50 and max 200 turn 30 into 50 and 250 into 200, and leave 120 alone.
     */
    public final int clampDimension(int x, int orientation) {
        ConstraintWidget constraintWidget = parent;
        if (orientation == 0) {
            int max = constraintWidget.mMatchConstraintMaxWidth;
            int value = Math.max(constraintWidget.mMatchConstraintMinWidth, x);
            if (max > 0) {
                value = Math.min(max, value);
            }
            if (value != x) {
                return value;
            }
        } else {
            int max = constraintWidget.mMatchConstraintMaxHeight;
            int value = Math.max(constraintWidget.mMatchConstraintMinHeight, x);
            if (max > 0) {
                value = Math.min(max, value);
            }
            if (value != x) {
                return value;
            }
        }
        return x;
    }

    /**
     * Returns 0 until the dimension node is resolved, so callers cannot tell an unresolved size
     * from a resolved size of 0.
     */
    public long getDimensionValue() {
        if (dimension.resolved) {
            return dimension.value;
        }
        return 0L;
    }

    /**
     * Both anchors need targets on one of the five edges, because a null from getTarget would
     * throw at the resolved check. Nothing happens until both target nodes are resolved.
     */
    public final void resolveCenter(Anchor firstAnchor, Anchor rightAnchor, int orientation) {
        DependencyNode leftTarget = getTarget(firstAnchor);
        DependencyNode rightTarget = getTarget(rightAnchor);
        if ((!leftTarget.resolved) || (!rightTarget.resolved)) {
            return;
        }
        // Margins shrink the space: targets at 0 and 300 with margins 8 and 12 give left 8, right
        // 288 and a gap of 280.
        int left = leftTarget.value + firstAnchor.getMargin();
        int right = rightTarget.value - rightAnchor.getMargin();
        int distanceToTargets = right - left;
        if (!dimension.resolved && dimensionBehaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            switch (matchConstraintMode) {
                case 0: {
                    dimension.resolve(clampDimension(distanceToTargets, orientation));
                    break;
                }
                case 1: {
                    // Example: a wrap size of 150 stays 150 in a 280 gap but becomes 100 in a 100
                    // gap.
                    int differenceCanBeZero = Math.min(
                            clampDimension(dimension.wrapValue, orientation), distanceToTargets);
                    dimension.resolve(differenceCanBeZero);
                    break;
                }
                case 2: {
                    // Without a parent whose size on this axis is resolved, the dimension stays
                    // unresolved and the method returns below without placing anything.
                    ConstraintWidget parentWidget = parent.mParent;
                    if (parentWidget != null) {
                        DimensionDependency targetDimensionDependency =
                                (orientation == 0 ? parentWidget.horizontalRun : parentWidget.verticalRun).dimension;
                        if (targetDimensionDependency.resolved) {
                            float ratio = orientation == 0
                                    ? parent.mMatchConstraintPercentWidth
                                    : parent.mMatchConstraintPercentHeight;
                            // Adding 0.5 before truncating rounds to nearest: 0.5 of 301 is 150.5,
                            // which gives 151.
                            dimension.resolve(clampDimension(
                                    (int) (targetDimensionDependency.value * ratio + 0.5f), orientation));
                        }
                    }
                    break;
                }
                case 3: {
                    WidgetConstraint parentHorizontal = parent.horizontalRun;
                    WidgetConstraint parentVertical = parent.verticalRun;
                    // Not sized from the other axis when both axes are ratio-constrained.
                    if (parentHorizontal.dimensionBehaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                            || parentHorizontal.matchConstraintMode != 3
                            || parentVertical.dimensionBehaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                            || parentVertical.matchConstraintMode != 3) {
                        DimensionDependency matchConstraintTargetDimension =
                                (orientation == 0 ? parentVertical : parentHorizontal).dimension;
                        if (matchConstraintTargetDimension.resolved) {
                            float ratio = parent.mDimensionRatio;
                            int matchConstraintValue = matchConstraintTargetDimension.value;
                            int differenceCanBeZero;
                            // Height is the width divided by the ratio, and width is the height
                            // times the ratio; e.g. ratio 2 with width 300 gives a height of 150.
                            if (orientation == 1) {
                                differenceCanBeZero = (int) (matchConstraintValue / ratio + 0.5f);
                            } else {
                                differenceCanBeZero = (int) (ratio * matchConstraintValue + 0.5f);
                            }
                            dimension.resolve(differenceCanBeZero);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        if (!dimension.resolved) {
            return;
        }

        int size = this.dimension.value;
        if (size == distanceToTargets) {
            startAnchor.resolve(left);
            endAnchor.resolve(right);
            return;
        }

        float baselineBias;
        if (orientation == 0) {
            baselineBias = parent.mHorizontalBiasPercent;
        } else {
            baselineBias = parent.mVerticalBiasPercent;
        }

        // When both anchors point to the same node, the margins are dropped and the run is
        // centered on that node with bias 0.5.
        if (leftTarget == rightTarget) {
            left = leftTarget.value;
            right = rightTarget.value;
            baselineBias = 0.5f;
        }

        // Start is left plus bias times the free space, rounded. Example: left 8, right 288, size
        // 200 and bias 0.3 give 80×0.3 + 8.5 = 32.5, so start is 32 and end is 232. A size larger
        // than the gap makes the free space negative, so the run extends past both targets.
        startAnchor.resolve((int) ((right - left - size) * baselineBias + (left + 0.5f)));
        endAnchor.resolve(startAnchor.value + this.dimension.value);
    }

    public abstract void apply();

    public abstract void reset();

    public abstract void updateValues();

    public abstract boolean isSatisfied();

    public enum Alignment {
        NONE,
        START,
        END,
        CENTER
    }
}

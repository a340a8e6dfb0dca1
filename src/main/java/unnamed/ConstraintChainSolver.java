/*
 * Propagates already fixed positions of constraint widgets to the widgets that depend on them, one
 * axis at a time. applyHorizontalChain and applyVerticalChain walk the dependent anchors on a
 * widget's left and right sides (or top, bottom and baseline) and measure each dependent that asks
 * for it once isResolved deems its size settled. Each dependent is then placed directly, centred
 * by its bias through applyCenteredHorizontal or applyCenteredVertical, or stretched through
 * applyRightAligned or applyBottomAligned. Every placement method calls back into the chain method
 * for the widget it placed, so resolution spreads recursively through connected widgets. Once set,
 * the per-widget horizontalSolvingPass and verticalSolvingPass flags stop a second walk of the
 * same widget.
 */
package unnamed;

import java.util.HashSet;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public final class ConstraintChainSolver {

    public static final BasicMeasurer.Measure sharedCache = new BasicMeasurer.Measure();

    /**
     * Decides whether a widget's size counts as known. An axis counts when its behaviour is FIXED
     * or WRAP_CONTENT, or when the widget reports that axis resolved. It also counts when the axis
     * is MATCH_CONSTRAINT in default mode 0 with no ratio and a dangling dimension, or in default
     * mode 1 with hasResolvedTargets true for its current size. A positive dimension ratio needs
     * one such axis, otherwise both are needed: horizontal FIXED and vertical MATCH_CONSTRAINT
     * failing both tests gives false with ratio 0 and true with ratio 1.5.
     */
    public static boolean isResolved(ConstraintWidget widget) {
        ConstraintWidget.DimensionBehaviour[] behaviours = widget.mListDimensionBehaviors;
        ConstraintWidget.DimensionBehaviour horizontal = behaviours[0];
        ConstraintWidget.DimensionBehaviour vertical = behaviours[1];
        ConstraintWidget parent = widget.mParent;
        // mParent is cast to ConstraintLayoutNode, so a non-null parent of any other type throws
        // ClassCastException here.
        ConstraintLayoutNode parentNode = parent != null ? (ConstraintLayoutNode) parent : null;

        if (parentNode != null) {
            ConstraintWidget.DimensionBehaviour[] dims = parentNode.mListDimensionBehaviors;
            ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
            if (dims[0] == fixed) {
            }
        }

        if (parentNode != null) {
            ConstraintWidget.DimensionBehaviour[] dims = parentNode.mListDimensionBehaviors;
            ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
            if (dims[1] == fixed) {
            }
        }

        boolean isHorizontalResolved = false;
        boolean isVerticalResolved = false;

        ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
        if (horizontal == fixed || widget.isResolvedHorizontally() || horizontal == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            isHorizontalResolved = true;
        } else {
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if ((horizontal == matchConstraint && widget.mMatchConstraintDefaultWidth == 0 &&
                    widget.mDimensionRatio == 0.0f && widget.hasDanglingDimension(0)) ||
                    (horizontal == matchConstraint && widget.mMatchConstraintDefaultWidth == 1 &&
                            widget.hasResolvedTargets(0, widget.getWidth()))) {
                isHorizontalResolved = true;
            }
        }

        if (vertical == fixed || widget.isResolvedVertically() || vertical == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            isVerticalResolved = true;
        } else {
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if ((vertical == matchConstraint && widget.mMatchConstraintDefaultHeight == 0 &&
                    widget.mDimensionRatio == 0.0f && widget.hasDanglingDimension(1)) ||
                    (vertical == matchConstraint && widget.mMatchConstraintDefaultHeight == 1 &&
                            widget.hasResolvedTargets(1, widget.getHeight()))) {
                isVerticalResolved = true;
            }
        }

        if (widget.mDimensionRatio > 0.0f) {
            if (isHorizontalResolved) {
                return true;
            }
            if (isVerticalResolved) {
                return true;
            }
        } else {
            if (isHorizontalResolved) {
                if (isVerticalResolved) {
                    return true;
                }
            }
        }

        return false;
    }

    public static void applyHorizontalChain(int depth, BasicMeasurer.MeasureListener canvas, ConstraintWidget anchor, boolean recursive) {
        // The flag is set at the end of this method, so a widget whose walk has finished is
        // skipped on later calls; nothing in this class clears it.
        if (anchor.horizontalSolvingPass) {
            return;
        }

        // The anchor itself is measured first when it requests it and its size counts as resolved.
        // ConstraintLayoutNode containers are left out, and each measure call gets a fresh Measure
        // object.
        if (!(anchor instanceof ConstraintLayoutNode) && anchor.isMeasureRequested() && isResolved(anchor)) {
            ConstraintLayoutNode.measure(anchor, canvas, new BasicMeasurer.Measure());
        }

        ConstraintAnchor leftAnchor = anchor.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor rightAnchor = anchor.getAnchor(ConstraintAnchor.Type.RIGHT);

        // Both values are read up front, but each loop below runs only when its own side has a
        // final value.
        int leftPos = leftAnchor.getFinalValue();
        int rightPos = rightAnchor.getFinalValue();

        HashSet<ConstraintAnchor> leftTargets = leftAnchor.mDependents;
        // The dependents are anchors on other widgets whose target is this left edge. A null set
        // or a non-final left edge skips the whole loop.
        if (leftTargets != null && leftAnchor.mHasFinalValue) {
            for (ConstraintAnchor targetAnchor : leftTargets) {
                ConstraintWidget widget = targetAnchor.mOwner;

                // Computed before the measure call, so the branch chosen below uses the resolution
                // state from before measuring.
                boolean chainResolved = isResolved(widget);
                ConstraintAnchor otherLeft = widget.mLeft;
                ConstraintAnchor otherRight = widget.mRight;

                if (widget.isMeasureRequested() && chainResolved) {
                    ConstraintLayoutNode.measure(widget, canvas, new BasicMeasurer.Measure());
                }

                // Both sides of the dependent widget are connected to resolved anchors.
                boolean flag = false;
                ConstraintAnchor targetOfRight;
                // Only the opposite side's target is checked for a final value; the side that
                // brought the widget into this loop is final by the loop's own precondition.
                if (targetAnchor == otherLeft && (targetOfRight = otherRight.mTarget) != null && targetOfRight.mHasFinalValue) {
                    flag = true;
                } else if (targetAnchor == otherRight) {
                    targetOfRight = otherLeft.mTarget;
                    if (targetOfRight != null && targetOfRight.mHasFinalValue) {
                        flag = true;
                    }
                }

                ConstraintWidget.DimensionBehaviour behaviour = widget.mListDimensionBehaviors[0];
                ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                // A MATCH_CONSTRAINT widget that isResolved rejects is stretched between both
                // targets only under these conditions: non-negative min and max, mVisibility 8 or
                // default mode 0 without a ratio, no horizontal chain or virtual layout, and flag
                // set. Otherwise nothing is done for it here.
                if (behaviour == matchConstraint && !chainResolved) {
                    if (behaviour == matchConstraint) {
                        if (widget.mMatchConstraintMaxWidth >= 0 && widget.mMatchConstraintMinWidth >= 0 &&
                                (widget.mVisibility == 8 ||
                                        (widget.mMatchConstraintDefaultWidth == 0 && widget.mDimensionRatio == 0.0f)) &&
                                !widget.isInHorizontalChain() && !widget.mInVirtualLayout && flag &&
                                !widget.isInHorizontalChain()) {
                            // anchor is passed as the root whose width default mode 2 reads.
                            applyRightAligned(depth + 1, anchor, canvas, widget, recursive);
                        }
                    }
                } else if (!widget.isMeasureRequested()) {
                    // Other widgets are placed only when no measurement is pending, using their
                    // current width. Left-only connection example: leftPos 50, margin 8 and width
                    // 100 give 58..158.
                    if (targetAnchor == otherLeft && otherRight.mTarget == null) {
                        int newLeft = leftPos + otherLeft.getMargin();
                        widget.setFinalHorizontal(newLeft, widget.getWidth() + newLeft);
                        applyHorizontalChain(depth + 1, canvas, widget, recursive);
                    } else {
                        if (targetAnchor == otherRight && otherLeft.mTarget == null) {
                            // Right-only connection to this left edge puts the right edge margin
                            // units before it: leftPos 200, margin 10 and width 60 give 130..190.
                            int newRight = leftPos - otherRight.getMargin();
                            widget.setFinalHorizontal(newRight - widget.getWidth(), newRight);
                            applyHorizontalChain(depth + 1, canvas, widget, recursive);
                        } else if (flag && !widget.isInHorizontalChain()) {
                            // Connected on both sides with both targets final and outside any
                            // chain, the widget is placed by its horizontal bias.
                            applyCenteredHorizontal(depth + 1, canvas, widget, recursive);
                        }
                    }
                }
            }
        }

        // A Guideline2 returns after its left dependents, so its right dependents are not walked
        // and horizontalSolvingPass is not set for it in this method.
        if (anchor instanceof Guideline2) {
            return;
        }

        HashSet<ConstraintAnchor> rightTargets = rightAnchor.mDependents;
        // Same rules as the left loop, with offsets taken from the right edge: rightPos 300,
        // margin 12 and width 80 put a left-connected dependent at 312..392.
        if (rightTargets != null && rightAnchor.mHasFinalValue) {
            for (ConstraintAnchor targetAnchor : rightTargets) {
                ConstraintWidget widget = targetAnchor.mOwner;

                boolean chainResolved = isResolved(widget);
                ConstraintAnchor otherLeft = widget.mLeft;
                ConstraintAnchor otherRight = widget.mRight;

                if (widget.isMeasureRequested() && chainResolved) {
                    ConstraintLayoutNode.measure(widget, canvas, new BasicMeasurer.Measure());
                }

                boolean flag = false;
                ConstraintAnchor targetOfRight;
                if (targetAnchor == otherLeft && (targetOfRight = otherRight.mTarget) != null && targetOfRight.mHasFinalValue) {
                    flag = true;
                } else if (targetAnchor == otherRight && (targetOfRight = otherLeft.mTarget) != null && targetOfRight.mHasFinalValue) {
                    flag = true;
                }

                ConstraintWidget.DimensionBehaviour behaviour = widget.mListDimensionBehaviors[0];
                ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;

                if (behaviour == matchConstraint && !chainResolved) {
                    if (behaviour == matchConstraint && widget.mMatchConstraintMaxWidth >= 0 && widget.mMatchConstraintMinWidth >= 0 &&
                            (widget.mVisibility == 8 ||
                                    (widget.mMatchConstraintDefaultWidth == 0 && widget.mDimensionRatio == 0.0f)) &&
                            !widget.isInHorizontalChain() && !widget.mInVirtualLayout && flag &&
                            !widget.isInHorizontalChain()) {
                        applyRightAligned(depth + 1, anchor, canvas, widget, recursive);
                    }
                } else if (!widget.isMeasureRequested()) {
                    if (targetAnchor == otherLeft && otherRight.mTarget == null) {
                        int newLeft = rightPos + otherLeft.getMargin();
                        widget.setFinalHorizontal(newLeft, widget.getWidth() + newLeft);
                        applyHorizontalChain(depth + 1, canvas, widget, recursive);
                    } else {
                        if (targetAnchor == otherRight && otherLeft.mTarget == null) {
                            int newRight = rightPos - otherRight.getMargin();
                            widget.setFinalHorizontal(newRight - widget.getWidth(), newRight);
                            applyHorizontalChain(depth + 1, canvas, widget, recursive);
                        } else if (flag && !widget.isInHorizontalChain()) {
                            applyCenteredHorizontal(depth + 1, canvas, widget, recursive);
                        }
                    }
                }
            }
        }

        // Marked only after both dependent sets are processed; from then on calls for this widget
        // return at once.
        anchor.horizontalSolvingPass = true;
    }

    /**
     * Places a widget connected on both sides between its two final targets using
     * mHorizontalBiasPercent, then recurses into applyHorizontalChain for it. mLeft.mTarget and
     * mRight.mTarget must be non-null with final values, which callers check through flag.
     */
    public static void applyCenteredHorizontal(int depth, BasicMeasurer.MeasureListener canvas, ConstraintWidget anchor, boolean recursive) {
        float bias = anchor.mHorizontalBiasPercent;

        ConstraintAnchor leftAnchor = anchor.mLeft;
        int leftPos = leftAnchor.mTarget.getFinalValue();

        ConstraintAnchor rightAnchor = anchor.mRight;
        int rightPos = rightAnchor.mTarget.getFinalValue();

        int newLeft = leftPos + leftAnchor.getMargin();
        int newRight = rightPos - rightAnchor.getMargin();

        // Both sides target the same position: center the widget there.
        if (leftPos == rightPos) {
            // When the targets coincide, margins are ignored and the widget is centred on that
            // point: targets 200 and 200 with width 50 give free space -50, offset -25, so
            // 175..225.
            bias = 0.5f;
        } else {
            // Otherwise margins apply: targets 100 and 300, margins 10 and 20, width 50 give
            // bounds 110..280, free space 120, and bias 0.5 an offset of 60.
            leftPos = newLeft;
            rightPos = newRight;
        }

        int width = anchor.getWidth();
        int availableWidth = rightPos - leftPos - width;
        // When the left bound lies right of the right bound, the free space is measured the other
        // way and the right edge is set width units left of finalLeft.
        if (leftPos > rightPos) {
            availableWidth = leftPos - rightPos - width;
        }

        // Positive free space is rounded by adding 0.5 before truncation, and negative space is
        // truncated toward zero. With bias 0.5, a space of 121 gives 61 and a space of -51 gives
        // -25.
        int appliedOffset = (int) (availableWidth > 0 ? bias * availableWidth + 0.5f : bias * availableWidth);
        int finalLeft = leftPos + appliedOffset;

        anchor.setFinalHorizontal(finalLeft, leftPos > rightPos ? finalLeft - width : finalLeft + width);
        applyHorizontalChain(depth + 1, canvas, anchor, recursive);
    }

    /**
     * Stretches a MATCH_CONSTRAINT widget between its two margin-adjusted targets, clamps the
     * width to its min and max, offsets the remainder by mHorizontalBiasPercent and recurses into
     * applyHorizontalChain. Both targets must be non-null and final; root only matters in default
     * mode 2.
     */
    public static void applyRightAligned(int depth, ConstraintWidget root, BasicMeasurer.MeasureListener canvas, ConstraintWidget widget, boolean recursive) {
        float bias = widget.mHorizontalBiasPercent;

        ConstraintAnchor leftAnchor = widget.mLeft;
        int leftPos = leftAnchor.mTarget.getFinalValue();
        int newLeft = leftPos + leftAnchor.getMargin();

        ConstraintAnchor rightAnchor = widget.mRight;
        int rightPos = rightAnchor.mTarget.getFinalValue();
        int newRight = rightPos - rightAnchor.getMargin();

        // If the margins overlap, nothing is set and no recursion happens: targets 0 and 20 with
        // margins 16 and 16 give 16 against 4.
        if (newRight < newLeft) {
            return;
        }

        int width = widget.getWidth();

        // A widget with mVisibility 8 keeps its current width and skips both the mode rules and
        // the clamping.
        if (widget.mVisibility != 8) {
            if (widget.mMatchConstraintDefaultWidth == 2) {
                // Mode 2 reads root's width when root is a ConstraintLayoutNode, else the width of
                // root's parent, which must then be non-null.
                int rootWidth = (root instanceof ConstraintLayoutNode)
                        ? root.getWidth()
                        : root.mParent.getWidth();
                width = (int) (widget.mHorizontalBiasPercent * 0.5f * rootWidth);
            } else if (widget.mMatchConstraintDefaultWidth == 0) {
                // Mode 0 takes all the space between the adjusted targets.
                width = newRight - newLeft;
            }
            // The min always applies, while the max applies only when above zero. Example: targets
            // 0 and 400 with margins 16 give 368, and a max of 200 cuts it to 200.
            width = Math.max(widget.mMatchConstraintMinWidth, width);
            int maxWidth = widget.mMatchConstraintMaxWidth;
            if (maxWidth > 0) {
                width = Math.min(maxWidth, width);
            }
        }

        // Continuing the example, bias 0.5 over 168 spare units gives (int)(84 + 0.5) = 84, so the
        // widget spans 100..300.
        int offset = (int) (bias * (newRight - newLeft - width) + 0.5f);
        int finalLeft = newLeft + offset;
        int finalRight = finalLeft + width;

        widget.setFinalHorizontal(finalLeft, finalRight);
        applyHorizontalChain(depth + 1, canvas, widget, recursive);
    }

    /**
     * Vertical counterpart of applyCenteredHorizontal, using mVerticalBiasPercent and heights,
     * then recursing into applyVerticalChain. The top and bottom targets must be non-null and
     * final.
     */
    public static void applyCenteredVertical(int depth, BasicMeasurer.MeasureListener canvas, ConstraintWidget anchor) {
        float bias = anchor.mVerticalBiasPercent;

        ConstraintAnchor topAnchor = anchor.mTop;
        int topPos = topAnchor.mTarget.getFinalValue();

        ConstraintAnchor bottomAnchor = anchor.mBottom;
        int bottomPos = bottomAnchor.mTarget.getFinalValue();

        int newTop = topPos + topAnchor.getMargin();
        int newBottom = bottomPos - bottomAnchor.getMargin();

        // Both sides target the same position: center the widget there.
        if (topPos == bottomPos) {
            bias = 0.5f;
        } else {
            topPos = newTop;
            bottomPos = newBottom;
        }

        int height = anchor.getHeight();
        int availableHeight = bottomPos - topPos - height;
        if (topPos > bottomPos) {
            availableHeight = topPos - bottomPos - height;
        }

        // Rounding follows the horizontal case: bias 0.3 with 100 spare units gives 30.5,
        // truncated to 30.
        int appliedOffset = (int) (availableHeight > 0 ? bias * availableHeight + 0.5f : bias * availableHeight);
        int finalTop = topPos + appliedOffset;
        int finalBottom = finalTop + height;

        // With inverted bounds the widget is laid out upward from topPos: topPos 300, offset 20
        // and height 40 give top 280 and bottom 240.
        if (topPos > bottomPos) {
            finalTop = topPos - appliedOffset;
            finalBottom = finalTop - height;
        }

        anchor.setFinalVertical(finalTop, finalBottom);
        applyVerticalChain(depth + 1, canvas, anchor);
    }

    /**
     * Vertical counterpart of applyRightAligned, using the height mode, min and max heights and
     * mVerticalBiasPercent, then recursing into applyVerticalChain.
     */
    public static void applyBottomAligned(int depth, ConstraintWidget root, BasicMeasurer.MeasureListener canvas, ConstraintWidget widget) {
        float bias = widget.mVerticalBiasPercent;

        ConstraintAnchor topAnchor = widget.mTop;
        int topPos = topAnchor.mTarget.getFinalValue();
        int newTop = topPos + topAnchor.getMargin();

        ConstraintAnchor bottomAnchor = widget.mBottom;
        int bottomPos = bottomAnchor.mTarget.getFinalValue();
        int newBottom = bottomPos - bottomAnchor.getMargin();

        // Returns without placing anything when the adjusted bottom lies above the adjusted top.
        if (newBottom < newTop) {
            return;
        }

        int height = widget.getHeight();

        if (widget.mVisibility != 8) {
            if (widget.mMatchConstraintDefaultHeight == 2) {
                // Mode 2 reads root's height, or its parent's height when root is not a
                // ConstraintLayoutNode.
                int rootHeight = (root instanceof ConstraintLayoutNode)
                        ? root.getHeight()
                        : root.mParent.getHeight();
                height = (int) (widget.mVerticalBiasPercent * 0.5f * rootHeight);
            } else if (widget.mMatchConstraintDefaultHeight == 0) {
                height = newBottom - newTop;
            }
            // The min height always applies and the max only when above zero. Space 300 with min
            // 320 gives height 320, and bias 0.5 then offsets by (int)(-10 + 0.5) = -9.
            height = Math.max(widget.mMatchConstraintMinHeight, height);
            int maxHeight = widget.mMatchConstraintMaxHeight;
            if (maxHeight > 0) {
                height = Math.min(maxHeight, height);
            }
        }

        int offset = (int) (bias * (newBottom - newTop - height) + 0.5f);
        int finalTop = newTop + offset;
        int finalBottom = finalTop + height;

        widget.setFinalVertical(finalTop, finalBottom);
        applyVerticalChain(depth + 1, canvas, widget);
    }

    /**
     * Vertical counterpart of applyHorizontalChain over top and bottom dependents, with the same
     * three placement rules applied to heights, followed by a third pass over baseline dependents.
     */
    public static void applyVerticalChain(int depth, BasicMeasurer.MeasureListener canvas, ConstraintWidget anchor) {
        // Guarded by verticalSolvingPass, which is set only at the end of this method.
        if (anchor.verticalSolvingPass) {
            return;
        }

        if (!(anchor instanceof ConstraintLayoutNode) && anchor.isMeasureRequested() && isResolved(anchor)) {
            ConstraintLayoutNode.measure(anchor, canvas, new BasicMeasurer.Measure());
        }

        ConstraintAnchor topAnchor = anchor.getAnchor(ConstraintAnchor.Type.TOP);
        ConstraintAnchor bottomAnchor = anchor.getAnchor(ConstraintAnchor.Type.BOTTOM);

        int topPos = topAnchor.getFinalValue();
        int bottomPos = bottomAnchor.getFinalValue();

        HashSet<ConstraintAnchor> topTargets = topAnchor.mDependents;
        // Top-edge dependents are offset from topPos: topPos 40, margin 8 and height 30 place a
        // top-connected widget at 48..78.
        if (topTargets != null && topAnchor.mHasFinalValue) {
            for (ConstraintAnchor targetAnchor : topTargets) {
                ConstraintWidget widget = targetAnchor.mOwner;
                boolean chainResolved = isResolved(widget);

                ConstraintAnchor otherTop = widget.mTop;
                ConstraintAnchor otherBottom = widget.mBottom;

                if (widget.isMeasureRequested() && chainResolved) {
                    ConstraintLayoutNode.measure(widget, canvas, new BasicMeasurer.Measure());
                }

                // Both sides of the dependent widget are connected to resolved anchors.
                boolean flag = false;
                ConstraintAnchor targetOfBottom;
                if (targetAnchor == otherTop && (targetOfBottom = otherBottom.mTarget) != null && targetOfBottom.mHasFinalValue) {
                    flag = true;
                } else if (targetAnchor == otherBottom) {
                    targetOfBottom = otherTop.mTarget;
                    if (targetOfBottom != null && targetOfBottom.mHasFinalValue) {
                        flag = true;
                    }
                }

                ConstraintWidget.DimensionBehaviour behaviour = widget.mListDimensionBehaviors[1];
                ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;

                // Unresolved MATCH_CONSTRAINT heights go to applyBottomAligned under the same
                // conditions as the horizontal case, checked with height fields and vertical
                // chains.
                if (behaviour == matchConstraint && !chainResolved) {
                    if (behaviour == matchConstraint) {
                        if (widget.mMatchConstraintMaxHeight >= 0 && widget.mMatchConstraintMinHeight >= 0 &&
                                (widget.mVisibility == 8 ||
                                        (widget.mMatchConstraintDefaultHeight == 0 && widget.mDimensionRatio == 0.0f)) &&
                                !widget.isInVerticalChain() && !widget.mInVirtualLayout && flag &&
                                !widget.isInVerticalChain()) {
                            applyBottomAligned(depth + 1, anchor, canvas, widget);
                        }
                    }
                } else if (!widget.isMeasureRequested()) {
                    if (targetAnchor == otherTop && otherBottom.mTarget == null) {
                        int newTop = topPos + otherTop.getMargin();
                        widget.setFinalVertical(newTop, widget.getHeight() + newTop);
                        applyVerticalChain(depth + 1, canvas, widget);
                    } else {
                        if (targetAnchor == otherBottom && otherTop.mTarget == null) {
                            // Bottom-only connection puts the bottom edge at topPos minus margin:
                            // topPos 100, margin 4 and height 20 give 76..96.
                            int newBottom = topPos - otherBottom.getMargin();
                            widget.setFinalVertical(newBottom - widget.getHeight(), newBottom);
                            applyVerticalChain(depth + 1, canvas, widget);
                        } else if (flag && !widget.isInVerticalChain()) {
                            applyCenteredVertical(depth + 1, canvas, widget);
                        }
                    }
                }
            }
        }

        // A Guideline2 stops before its bottom and baseline dependents and before
        // verticalSolvingPass is set.
        if (anchor instanceof Guideline2) {
            return;
        }

        HashSet<ConstraintAnchor> bottomTargets = bottomAnchor.mDependents;
        // Bottom-edge dependents follow the same rules, with offsets taken from bottomPos.
        if (bottomTargets != null && bottomAnchor.mHasFinalValue) {
            for (ConstraintAnchor targetAnchor : bottomTargets) {
                ConstraintWidget widget = targetAnchor.mOwner;
                boolean chainResolved = isResolved(widget);

                ConstraintAnchor otherTop = widget.mTop;
                ConstraintAnchor otherBottom = widget.mBottom;

                if (widget.isMeasureRequested() && chainResolved) {
                    ConstraintLayoutNode.measure(widget, canvas, new BasicMeasurer.Measure());
                }

                boolean flag = false;
                ConstraintAnchor targetOfBottom;
                if (targetAnchor == otherTop && (targetOfBottom = otherBottom.mTarget) != null && targetOfBottom.mHasFinalValue) {
                    flag = true;
                } else if (targetAnchor == otherBottom && (targetOfBottom = otherTop.mTarget) != null && targetOfBottom.mHasFinalValue) {
                    flag = true;
                }

                ConstraintWidget.DimensionBehaviour behaviour = widget.mListDimensionBehaviors[1];
                ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;

                if (behaviour == matchConstraint && !chainResolved) {
                    if (behaviour == matchConstraint && widget.mMatchConstraintMaxHeight >= 0 && widget.mMatchConstraintMinHeight >= 0 &&
                            (widget.mVisibility == 8 ||
                                    (widget.mMatchConstraintDefaultHeight == 0 && widget.mDimensionRatio == 0.0f)) &&
                            !widget.isInVerticalChain() && !widget.mInVirtualLayout && flag &&
                            !widget.isInVerticalChain()) {
                        applyBottomAligned(depth + 1, anchor, canvas, widget);
                    }
                } else if (!widget.isMeasureRequested()) {
                    if (targetAnchor == otherTop && otherBottom.mTarget == null) {
                        int newTop = bottomPos + otherTop.getMargin();
                        widget.setFinalVertical(newTop, widget.getHeight() + newTop);
                        applyVerticalChain(depth + 1, canvas, widget);
                    } else {
                        if (targetAnchor == otherBottom && otherTop.mTarget == null) {
                            int newBottom = bottomPos - otherBottom.getMargin();
                            widget.setFinalVertical(newBottom - widget.getHeight(), newBottom);
                            applyVerticalChain(depth + 1, canvas, widget);
                        } else if (flag && !widget.isInVerticalChain()) {
                            applyCenteredVertical(depth + 1, canvas, widget);
                        }
                    }
                }
            }
        }

        ConstraintAnchor baselineAnchor = anchor.getAnchor(ConstraintAnchor.Type.BASELINE);
        HashSet<ConstraintAnchor> baselineTargets = baselineAnchor.mDependents;

        // Baseline dependents are handled only when this widget's baseline has a final value,
        // which is read once before the loop.
        if (baselineTargets != null && baselineAnchor.mHasFinalValue) {
            int baselinePos = baselineAnchor.getFinalValue();

            for (ConstraintAnchor targetAnchor : baselineTargets) {
                ConstraintWidget widget = targetAnchor.mOwner;
                boolean chainResolved = isResolved(widget);
                ConstraintAnchor otherBaseline = widget.mBaseline;

                if (widget.isMeasureRequested() && chainResolved) {
                    ConstraintLayoutNode.measure(widget, canvas, new BasicMeasurer.Measure());
                }

                // Parsed as (unresolved MATCH_CONSTRAINT height) or (measure still pending);
                // either one skips the dependent.
                if (widget.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT &&
                        !chainResolved || widget.isMeasureRequested()) {
                    continue;
                }

                // Only dependents linked through their own baseline are placed; other anchor types
                // in this set are passed over.
                if (targetAnchor == otherBaseline) {
                    int newBaseline = baselinePos + targetAnchor.getMargin();

                    // Place the widget vertically so that its baseline lands on the resolved position.
                    if (widget.hasBaseline) {
                        // The top is the target baseline minus the widget's baseline distance:
                        // baseline 120, margin 0, distance 30 and height 50 give 90..140.
                        int baselineOffset = widget.mBaselineDistance;
                        int newTop = newBaseline - baselineOffset;
                        int newBottom = widget.mHeight + newTop;

                        // These fields are written directly rather than through setFinalVertical,
                        // and resolvedVertical is set by hand.
                        widget.mY = newTop;
                        widget.mTop.setFinalValue(newTop);
                        widget.mBottom.setFinalValue(newBottom);
                        otherBaseline.setFinalValue(newBaseline);
                        widget.resolvedVertical = true;
                    }

                    // The recursion runs even when hasBaseline is false and nothing was placed.
                    applyVerticalChain(depth + 1, canvas, widget);
                }
            }
        }

        // Marks this widget's vertical walk as done.
        anchor.verticalSolvingPass = true;
    }
}

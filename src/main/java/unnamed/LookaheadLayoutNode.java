/*
 * Layout coordinator that measures through a MeasureModifier across a lookahead pass and a later
 * approach pass. The inner LookaheadPass measures first and records its constraints in
 * lookaheadConstraints. The outer measure reuses those constraints when inLookaheadPass is set.
 * When drawDelegate exists, it measures through the approach modifier and may wrap the result so
 * the reported size matches the lookahead size. placeAt tells the layout delegate whether it is
 * placing under lookahead. setModifier keeps drawDelegate in step with the modifier's flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LookaheadLayoutNode extends CoordinatorNode {

    /**
     * Shared paint for the debug outline in drawWithBounds, with DEBUG_COLOR and a 1-pixel stroke
     * width.
     */
    public static final PaintCache DEBUG_PAINT;
    /**
     * Written only by LookaheadPass.measure; the approach pass fails if it is still null.
     */
    public LookaheadConstraints lookaheadConstraints;
    public MeasureModifier modifier;
    /**
     * Created at construction only when the node state has a lookahead, or later by
     * ensureLookaheadDelegate.
     */
    public LookaheadPass lookaheadDelegate;
    public ApproachScope drawDelegate;

    static {
        PaintCache paint = new PaintCache();
        paint.setColor(Colors.DEBUG_COLOR);
        paint.setStrokeWidth(1.0F);
        paint.setStyle(1);
        DEBUG_PAINT = paint;
    }

    public LookaheadLayoutNode(NodeState nodeState, MeasureModifier modifier) {
        super(nodeState);
        this.modifier = modifier;
        this.lookaheadDelegate = nodeState.lookahead != null ? new LookaheadPass() : null;
        // flag 0x200 marks a modifier that is also an ApproachModifier
        this.drawDelegate = (modifier.getRenderState().flags & 0x200) != 0 ? new ApproachScope(this, (ApproachModifier) modifier) : null;
    }

    /**
     * With the flag set, an existing ApproachScope is reused by swapping its layoutScope, or a new
     * one is created; without the flag, drawDelegate is cleared. An equal modifier leaves
     * drawDelegate untouched, but the field is still reassigned.
     */
    public final void setModifier(MeasureModifier modifier) {
        if (!modifier.equals(this.modifier)) {
            if ((modifier.getRenderState().flags & 0x200) != 0) {
                ApproachModifier approachModifier = (ApproachModifier) modifier;
                ApproachScope drawDelegate = this.drawDelegate;
                if (drawDelegate != null) {
                    drawDelegate.layoutScope = approachModifier;
                } else {
                    drawDelegate = new ApproachScope(this, approachModifier);
                }
                this.drawDelegate = drawDelegate;
            } else {
                this.drawDelegate = null;
            }
        }
        this.modifier = modifier;
    }

    @Override
    public final EntityEditor measure(long constraints) {
        // In the approach pass, the caller's constraints are replaced by the ones recorded during
        // lookahead, so both passes measure against the same constraints.
        boolean inLookaheadPass = this.inLookaheadPass;
        PackedSize packed = null;
        if (inLookaheadPass) {
            LookaheadConstraints lookaheadConstraints = this.lookaheadConstraints;
            if (lookaheadConstraints == null) {
                ErrorLogger.fail("Lookahead constraints cannot be null in approach pass.");
                return null;
            }
            constraints = lookaheadConstraints.value;
        }
        applyConstraints(constraints);
        ApproachScope q0 = this.drawDelegate;
        MeasuredLayout bv;
        if (q0 != null) {
            ApproachModifier b1 = q0.layoutScope;
            LookaheadNode p0 = q0.coordinator.lookaheadDelegate;
            p0.getMeasureResult();
            boolean needsLookahead = b1.needsLookahead();
            boolean sameSizeAsLookahead = true;
            LookaheadConstraints currentConstraints;
            boolean measureRequired;
            // A new measure is skipped only when the modifier needs no lookahead and the incoming
            // constraints equal the recorded ones. The result is kept in q0.attached for placeAt
            // to read.
            if (!needsLookahead && (currentConstraints = this.lookaheadConstraints) != null && constraints == currentConstraints.value) {
                measureRequired = false;
            } else {
                measureRequired = true;
            }
            q0.attached = measureRequired;
            // When no new measure is needed, the delegate is flagged as in the lookahead pass for
            // the measureApproach call. The flag is cleared right after on both paths.
            if (!measureRequired) {
                CoordinatorNode r = this.layoutDelegate;
                r.inLookaheadPass = true;
            }
            bv = b1.measureApproach();
            CoordinatorNode r = this.layoutDelegate;
            r.inLookaheadPass = false;
            int width = bv.getWidth();
            EntityEditor p02 = this.lookaheadDelegate;
            if (width == p02.width) {
                int height = bv.getHeight();
                EntityEditor p03 = this.lookaheadDelegate;
                if (height != p03.height) {
                    sameSizeAsLookahead = false;
                }
            } else {
                sameSizeAsLookahead = false;
            }
            if (!q0.attached) {
                EntityEditor r1 = this.layoutDelegate;
                long measuredSize = r1.measuredSize;
                CoordinatorNode r2 = this.layoutDelegate;
                LookaheadNode yi = r2.getLookaheadDelegate();
                if (yi != null) {
                    long l1 = yi.getPackedSizeValue();
                    packed = new PackedSize(l1);
                }
                // If the delegate's measured size still equals its lookahead size but this node's
                // approach size does not, the result is wrapped to report the lookahead size; for
                // example, an approach of 100x50 against a lookahead of 100x60 is reported as
                // 100x60.
                if (PackedSize.equalsValue(measuredSize, packed) && !sameSizeAsLookahead) {
                    bv = new SizeOverrideMeasureResult(bv, this);
                }
            }
        } else {
            MeasureModifier modifier = this.modifier;
            CoordinatorNode r = this.layoutDelegate;
            bv = modifier.measure(this, r, constraints);
        }
        applyMeasureResult(bv);
        markMeasured();
        return this;
    }

    @Override
    public final void ensureLookaheadDelegate() {
        if (this.lookaheadDelegate == null) {
            this.lookaheadDelegate = new LookaheadPass();
        }
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1<? super LayerScope, Unit> layerBlock) {
        super.placeAt(position, zIndex, layerBlock);
        if (!isDeactivated) {
            onPlaced();
            CoordinatorNode r = this.layoutDelegate;
            ApproachScope q0 = this.drawDelegate;
            if (q0 != null) {
                boolean changed;
                // lookaheadPlacing is true only when measurement was skipped and both this node
                // and its delegate still have their lookahead sizes.
                if (!q0.attached) {
                    long measuredSize = this.measuredSize;
                    LookaheadNode p0 = this.lookaheadDelegate;
                    PackedSize packed = null;
                    PackedSize ownPacked;
                    if (p0 != null) {
                        long l1 = p0.getPackedSizeValue();
                        ownPacked = new PackedSize(l1);
                    } else {
                        ownPacked = null;
                    }
                    if (PackedSize.equalsValue(measuredSize, ownPacked)) {
                        long layoutSize = r.measuredSize;
                        LookaheadNode yi = r.getLookaheadDelegate();
                        if (yi != null) {
                            long l1 = yi.getPackedSizeValue();
                            packed = new PackedSize(l1);
                        }
                        if (PackedSize.equalsValue(layoutSize, packed)) {
                            changed = true;
                        } else {
                            changed = false;
                        }
                    } else {
                        changed = false;
                    }
                } else {
                    changed = false;
                }
                r.lookaheadPlacing = changed;
            }
            // The delegate's placing flags hold only for the placeChildren call and are cleared
            // afterwards.
            r.placing = placing;
            getMeasureResult().placeChildren();
            r.placing = false;
            r.lookaheadPlacing = false;
        }
    }

    @Override
    public final LookaheadNode getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }

    @Override
    public final RenderState.Flags getModifierKind() {
        return this.modifier.getRenderState();
    }

    @Override
    public final int getAlignmentLine(AlignmentKey line) {
        // With a lookahead delegate, the value comes from the alignmentLines cache filled by
        // LookaheadPass.getAlignmentLine. A line not yet cached gives Integer.MIN_VALUE instead of
        // being computed.
        LookaheadNode p0 = this.lookaheadDelegate;
        if (p0 != null) {
            ScatterTable t = p0.alignmentLines;
            int c1 = t.indexOf(line);
            if (c1 >= 0) {
                return t.values[c1];
            }
            return Integer.MIN_VALUE;
        }
        return EmptyStrategyResult.calculateAlignmentLine(this, line);
    }

    @Override
    public final void drawWithBounds(DrawingCanvas canvas, LayerHandle layer) {
        CoordinatorNode r = this.layoutDelegate;
        r.drawLayoutNode(canvas, layer);
        if (NodeOwnerUtils.requireOwner(layoutNode).getShowLayoutBounds()) {
            CoordinatorNode r1 = this.layoutDelegate;
            // The outline is drawn only when the delegate differs in size or is offset from the
            // origin. The rectangle is inset by half a pixel, with width in the high 32 bits and
            // height in the low 32 bits; for example, 200x80 gives a rectangle from 0.5,0.5 to
            // 199.5,79.5.
            if (r1 != null && (!PackedSize.isEqual(this.measuredSize, r1.measuredSize) || !OffsetUtils.isEqual(r1.position, 0L))) {
                long measuredSize = this.measuredSize;
                canvas.drawRect(0.5F, 0.5F, ((int) (measuredSize >> 32)) - 0.5F, ((int) (measuredSize & 0xffffffffL)) - 0.5F, DEBUG_PAINT);
            }
        }
    }

    /**
     * Lookahead measurement: records the constraints on the outer node for the approach pass, then
     * measures the modifier against the delegate's lookahead node.
     */
    public final class LookaheadPass extends LookaheadNode {
        public LookaheadPass() {
            super(LookaheadLayoutNode.this);
        }

        @Override
        public final EntityEditor measure(long constraints) {
            applyConstraints(constraints);
            LookaheadConstraints lookahead = new LookaheadConstraints(constraints);
            LookaheadLayoutNode outer = LookaheadLayoutNode.this;
            outer.lookaheadConstraints = lookahead;
            MeasureModifier modifier = outer.modifier;
            CoordinatorNode r = outer.layoutDelegate;
            LookaheadNode yi = r.getLookaheadDelegate();
            LookaheadNode.assignResult(this, modifier.measure(this, yi, constraints));
            return this;
        }

        /**
         * Recomputes the line on every call and caches it in alignmentLines, where the outer
         * node's getAlignmentLine reads it.
         */
        @Override
        public final int getAlignmentLine(AlignmentKey line) {
            int a1 = EmptyStrategyResult.calculateAlignmentLine(this, line);
            alignmentLines.put(line, a1);
            return a1;
        }
    }
}

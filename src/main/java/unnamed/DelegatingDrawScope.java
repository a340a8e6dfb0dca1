/*
 * Draw scope that passes most drawing and density calls to one owned DrawScopeImpl and tracks
 * which draw modifier node is drawing. drawNode sets the shared draw context (density, layout
 * direction, canvas, size, graphics layer) to a node's values, runs that node's draw with this
 * scope, then puts the previous values back, so nested draws each see their own state. drawContent
 * is called from inside such a draw. It uses currentNode to find the next drawing node lower in
 * the chain or, if there is none, draws the coordinator behind the node, so it only works while a
 * drawNode call is running.
 */
package unnamed;

import java.util.Objects;

public final class DelegatingDrawScope implements ContentDrawScope, Density2 {
    public final DrawScopeImpl drawScope = new DrawScopeImpl();
    /**
     * Set only while drawNode runs and null outside a draw pass; drawContent rejects the null
     * case.
     */
    public ScreenStateHolder currentNode;

    /**
     * The one- and two-letter overrides pass their arguments unchanged to drawScope. Only e0 and
     * m0 compute anything here, and getLayoutDirection and r0 read drawScope's state directly.
     */
    @Override
    public final long C(float f) {
        return this.drawScope.C(f);
    }

    @Override
    public final void D(ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, BrushHolder style, ColorFilterHolder colorFilter, int blendMode, int filterQuality) {
        this.drawScope.D(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode, filterQuality);
    }

    @Override
    public final long E(long j) {
        return this.drawScope.E(j);
    }

    @Override
    public final int E0(float f) {
        return this.drawScope.E0(f);
    }

    @Override
    public final long I0() {
        return this.drawScope.I0();
    }

    @Override
    public final long K0(long j) {
        return this.drawScope.K0(j);
    }

    @Override
    public final float M0(long j) {
        return this.drawScope.M0(j);
    }

    @Override
    public final void O0(GraphicsPath path, BrushHolder brush, float alpha, BrushHolder style, ColorFilterHolder colorFilter, int blendMode) {
        this.drawScope.O0(path, brush, alpha, style, colorFilter, blendMode);
    }

    @Override
    public final float P(long j) {
        return this.drawScope.P(j);
    }

    @Override
    public final void drawContent() {
        DrawScopeImpl scope = this.drawScope;
        DrawingCanvas canvas = scope.drawContext.getCanvas();
        ContentOwner owner = this.currentNode;
        if (owner == null) {
            throw ErrorFactory.illegalState("Attempting to drawContent for a `null` node. This usually means that a call to ContentDrawScope#drawContent() has been captured inside a lambda, and is being invoked outside of the draw pass. Capturing the scope this way is unsupported - if you are trying to record drawContent with graphicsLayer.record(), make sure you are using the GraphicsLayer#record function within DrawScope, instead of the member function on GraphicsLayer.");
        }
        // The search starts at the node right after the current one in its chain.
        NodeState.Node el = owner.getNode().child;
        // Find the next child node that draws, stopping at the first layout node.
        l1:
        {
            // aggregateKindSet summarizes the rest of the chain: if bit 4 is clear, no node below
            // has it, so the walk is skipped. In the loop, a node with bit 2 ends the search with
            // no result, and a node with bit 4 leaves el pointing at it through break l1.
            if (el != null && (el.aggregateKindSet & 4) != 0) {
                for (; el != null; el = el.child) {
                    int kindSet = el.kindSet;
                    if ((kindSet & 2) != 0) {
                        break;
                    }
                    if ((kindSet & 4) != 0) {
                        break l1;
                    }
                }
            }
            // Reached when the chain ends, or a bit-2 node comes before any bit-4 node. Clearing
            // el sends control to the coordinator fallback below.
            el = null;
        }
        // Walks the found node and any fanned-out delegates, using pending as a stack that is
        // created only when a node has more than one drawing delegate.
        if (el != null) {
            NodeVector pending = null;
            while (el != null) {
                // A draw modifier node is drawn through its owner's shared draw scope at its
                // coordinator's measured size. This makes a nested drawNode call, which sets
                // currentNode for that node.
                if (el instanceof ScreenStateHolder) {
                    ScreenStateHolder ds = (ScreenStateHolder) el;
                    GraphicsContext layer = scope.drawContext.graphicsLayer;
                    LayoutNode mc = NodeOwnerUtils.requireCoordinator(ds, 4);
                    long size = FloatUtils.toSize(mc.measuredSize);
                    LayoutTreeNode layoutNode = mc.layoutNode;
                    Objects.requireNonNull(layoutNode);
                    OwnerUtils.requireOwner(layoutNode).getSharedDrawScope().drawNode(canvas, size, mc, ds, layer);
                } else if ((el.kindSet & 4) != 0 && (el instanceof NodeOwnerHolder)) {
                    NodeState.Node originalDelegate = ((NodeOwnerHolder) el).delegate;
                    int count = 0;
                    while (originalDelegate != null) {
                        if ((originalDelegate.kindSet & 4) != 0) {
                            count++;
                            if (count == 1) {
                                el = originalDelegate;
                            } else {
                                if (pending == null) {
                                    // The stack starts with capacity 16.
                                    pending = new NodeVector<>(new NodeState.Node[16]);
                                }
                                if (el != null) {
                                    pending.add(el);
                                    el = null;
                                }
                                pending.add(originalDelegate);
                            }
                        }
                        originalDelegate = originalDelegate.child;
                    }
                    if (count == 1) {
                        continue;
                    }
                }
                // Takes the next pending node; the loop ends once this gives null.
                el = NodeOwnerUtils.pop(pending);
            }
            return;
        }
        // No drawing node follows, so the coordinator that owns the current node draws instead. If
        // the current node is that coordinator's tail, the wrapped coordinator is drawn, and
        // requireNonNull throws if it is missing.
        LayoutNode mc2 = NodeOwnerUtils.requireCoordinator(owner, 4);
        if (mc2.getTail() == owner.getNode()) {
            mc2 = mc2.wrapped;
            Objects.requireNonNull(mc2);
        }
        mc2.draw(canvas, scope.drawContext.graphicsLayer);
    }

    /**
     * Saves currentNode and the five context values, installs the node's values, and runs the
     * node's draw between canvas.save and canvas.restore. The finally block puts the context back
     * even if the draw throws. Saving the previous node allows nesting: a drawContent inside one
     * node's draw can call drawNode for a child, and the outer node is current again afterwards.
     */
    public final void drawNode(DrawingCanvas canvas, long size, LayoutNode node, ScreenStateHolder drawModifierNode, GraphicsContext graphicsLayer) {
        ScreenStateHolder previousNode = this.currentNode;
        this.currentNode = drawModifierNode;
        LayoutDirection layoutDirection = node.layoutNode.layoutDirection;
        DrawScopeImpl scope = this.drawScope;
        DensityHolder prevDensity = scope.drawContext.getDensity();
        DrawScopeImpl.DrawContext drawContext = scope.drawContext;
        LayoutDirection prevLayoutDirection = drawContext.getLayoutDirection();
        DrawingCanvas prevCanvas = drawContext.getCanvas();
        long prevSize = drawContext.getSize();
        GraphicsContext prevGraphicsLayer = drawContext.graphicsLayer;
        // The coordinator itself serves as the density source.
        drawContext.setDensity(node);
        drawContext.setLayoutDirection(layoutDirection);
        drawContext.setCanvas(canvas);
        drawContext.setSize(size);
        drawContext.graphicsLayer = graphicsLayer;
        canvas.save();
        try {
            drawModifierNode.draw(this);
        } finally {
            canvas.restore();
            drawContext.setDensity(prevDensity);
            drawContext.setLayoutDirection(prevLayoutDirection);
            drawContext.setCanvas(prevCanvas);
            drawContext.setSize(prevSize);
            drawContext.graphicsLayer = prevGraphicsLayer;
        }
        this.currentNode = previousNode;
    }

    @Override
    public final long a0(float f) {
        return this.drawScope.a0(f);
    }

    public final void drawPath(GraphicsPath path, long color, BrushHolder style) {
        DrawScopeImpl scope = this.drawScope;
        // Draws straight onto the draw parameters' canvas, using a paint built from the color and
        // style.
        scope.drawParams.canvas.drawPath(path, DrawScopeImpl.configurePaint(scope, color, style, 3));
    }

    @Override
    public final float e0(float f) {
        // Divides by the density: with density 2.0, 10 becomes 5. m0 below multiplies instead, so
        // 10 becomes 20.
        return f / this.drawScope.getDensity();
    }

    @Override
    public final float getDensity() {
        return this.drawScope.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.drawScope.drawParams.layoutDirection;
    }

    @Override
    public final float i0() {
        return this.drawScope.i0();
    }

    @Override
    public final float m0(float f) {
        return this.drawScope.getDensity() * f;
    }

    @Override
    public final long n() {
        return this.drawScope.n();
    }

    @Override
    public final DrawScopeImpl.DrawContext r0() {
        return this.drawScope.drawContext;
    }

    @Override
    public final void s0(BrushHolder brush, long topLeft, long size, float alpha, BrushHolder x1, ColorFilterHolder x2, int blendMode) {
        this.drawScope.s0(brush, topLeft, size, alpha, x1, x2, blendMode);
    }

    @Override
    public final void u(BrushHolder brush, long topLeft, long size, long cornerRadius, float alpha, BrushHolder x1, ColorFilterHolder x2, int blendMode) {
        this.drawScope.u(brush, topLeft, size, cornerRadius, alpha, x1, x2, blendMode);
    }

    @Override
    public final void z0(long color, long topLeft, long size, BrushHolder x2, int blendMode) {
        this.drawScope.z0(color, topLeft, size, x2, blendMode);
    }
}

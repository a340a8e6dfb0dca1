/*
 * Draws a holder's DrawResult and builds it lazily. The first draw after construction or disposal
 * runs ResetAction under read observation, which must leave a result in drawHolder, and later
 * draws reuse that result until dispose clears it. The constructor registers this object as the
 * holder's owner, so the holder and its owner share the result field. Every lifecycle callback
 * routes to dispose, which flushes the snapshot observer if one is set and then resets. Density,
 * layout direction and size come from the node that NodeUtils looks up.
 */
package unnamed;

public final class ComposeDrawOwner extends RenderState.Base implements ComposeDrawListener, ReadyListener, DensityProvider2 {
    public boolean drawInitialized;
    public final DrawHolder drawHolder;
    public final ComposeRoot drawRequester;
    public ContextForwarder snapshotObserver;

    public ComposeDrawOwner(DrawHolder drawHolder, ComposeRoot drawRequester) {
        this.drawHolder = drawHolder;
        this.drawRequester = drawRequester;
        drawHolder.owner = this;
        new DrawAttachListener(this);
    }

    @Override
    public final void dispose() {
        ContextForwarder contextForwarder = this.snapshotObserver;
        if (contextForwarder != null) {
            contextForwarder.flushPending();
        }
        // Clearing both the flag and the result forces the next draw to rebuild the result from
        // scratch.
        this.drawInitialized = false;
        this.drawHolder.result = null;
        DrawUtils.detach(this);
    }

    @Override
    public final void draw(DelegatingDrawScope drawScope) {
        DrawHolder drawHolder = this.drawHolder;
        // drawInitialized gates the rebuild, and the result is nulled first so that a stale result
        // cannot pass the null check below.
        if (!this.drawInitialized) {
            drawHolder.result = null;
            ObserveReadsKt.observeReads(this, new ResetAction(this, drawHolder));
            if (drawHolder.result == null) {
                throw StringValueFactory.create("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawInitialized = true;
        }
        DrawResult result = drawHolder.result;
        result.getClass();
        result.drawBlock.invoke(drawScope);
    }

    @Override
    public final void flush() {
        ContextForwarder contextForwarder = this.snapshotObserver;
        if (contextForwarder != null) {
            contextForwarder.flushPending();
        }
    }

    @Override
    public final void onCleanup() {
        dispose();
    }

    @Override
    public final void onDestroyed() {
        dispose();
    }

    @Override
    public final void onDispose() {
        dispose();
    }

    @Override
    public final void onPrepared() {
        dispose();
    }

    @Override
    public final void onRecycle() {
        dispose();
    }

    @Override
    public final Density getDensity() {
        return NodeUtils.getNode(this).density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return NodeUtils.getNode(this).layoutDirection;
    }

    @Override
    public final long getMaxWidth() {
        return FloatUtils.packSize(NodeUtils.getNodeAt(this, 4).size);
    }
}

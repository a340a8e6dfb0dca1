/*
 * GraphicsLayerImpl backed by an Android RenderNode. Most setters store the value in a field and
 * push it to the node through a helper, and the getters read those fields rather than the node.
 * Blend mode and the requested render mode feed updateRenderMode, which picks the compositing
 * setup; visible and hasOutline feed updateClipState, which picks between clipping to bounds and
 * to the outline. record points the shared canvas holder at the node's recording canvas while the
 * caller's block draws.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

public final class RenderNodeLayer implements GraphicsLayerImpl {
    /**
     * Created on first use by clearColorFilter or setBlendMode; until then applyRenderMode
     * receives null.
     */
    public Paint paint;
    /**
     * The requested mode; updateRenderMode may override it with 1.
     */
    public int renderMode = 0;
    public final CanvasHolder canvasHolder = new CanvasHolder();

    public final DrawScopeImpl drawScope = new DrawScopeImpl();
    public final RenderNode renderNode;

    /**
     * Packed size written by setPosition and handed to the draw context in record.
     */
    public long size = 0;
    public float alpha;
    public int blendMode;
    public float scaleX;
    public float scaleY;
    public long pivot;
    public long topLeft;
    public float cameraDistance;
    /**
     * Last clip values sent to the node, so updateClipState calls a helper only when one changes.
     */
    public boolean clipToBoundsState;
    public boolean clipToOutlineState;
    public boolean visible;
    public boolean hasOutline;

    public Matrix matrix;

    public RenderNodeLayer() {
        RenderNode node = RenderNodeFactory.create();
        this.renderNode = node;
        RenderNodeSetup.prepare(node);
        // The paint is still null here, so the initial mode 0 is applied with a null paint.
        applyRenderMode(node, 0);
        this.alpha = 1.0f;
        // 3 is the only blend mode for which updateRenderMode does not force a compositing layer.
        this.blendMode = 3;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        long j = ColorUtils2.DEFAULT_COLOR;
        this.topLeft = j;
        this.pivot = j;
        this.cameraDistance = 8.0f;
    }

    /**
     * Mode 1 enables a compositing layer with the default flags; mode 2 disables it with the
     * alternate flags; any other value disables it with the default flags.
     */
    public final void applyRenderMode(RenderNode renderNode, int i) {
        Paint paint = this.paint;
        if (i == 1) {
            CompositingLayerEnabler.enable(renderNode, paint);
            DefaultRenderFlags.apply(renderNode);
        } else if (i == 2) {
            RenderNodeCompositing.setCompositingLayerDisabled(renderNode, paint);
            AlternateRenderFlags.apply(renderNode);
        } else {
            RenderNodeCompositing.setCompositingLayerDisabled(renderNode, paint);
            DefaultRenderFlags.apply(renderNode);
        }
    }

    @Override
    public final void clearColorFilter() {
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        paint.setColorFilter(null);
        // The filter change is on the paint only; updateRenderMode passes that paint to the node
        // again.
        updateRenderMode();
    }

    @Override
    public final void destroy() {
        RenderNodeReleaser.release(this.renderNode);
    }

    @Override
    public final void detach() {
        RenderNodeHelper2.resetElevation(this.renderNode);
    }

    @Override
    public final void discardDisplayList() {
        this.renderNode.discardDisplayList();
    }

    /**
     * Requires a CanvasDrawScope, whose internalCanvas receives the node's recorded display list.
     */
    @Override
    public final void draw(DrawingCanvas drawingCanvas) {
        Canvas canvas = CanvasDefaults.canvas;
        ((CanvasDrawScope) drawingCanvas).internalCanvas.drawRenderNode(this.renderNode);
    }

    @Override
    public final int getBlendMode() {
        return this.blendMode;
    }

    @Override
    public final float getCameraDistance() {
        return this.cameraDistance;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    /**
     * Elevations and rotations are not tracked; these getters always return 0.
     */
    @Override
    public final float getAmbientShadowElevation() {
        return 0.0f;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final float getShadowElevation() {
        return 0.0f;
    }

    @Override
    public final float getSpotShadowElevation() {
        return 0.0f;
    }

    @Override
    public final void resetDisplayList() {
        DisplayListResetter.reset(this.renderNode);
    }

    @Override
    public final void record(Density density, LayoutDirection layoutDirection, GraphicsContext graphicsContext, OnFirstViewAttach block) {
        DrawScopeImpl drawScopeImpl = this.drawScope;
        // endRecording sits in finally, so the recording is closed even if the block throws.
        RecordingCanvas canvasBeginRecording = this.renderNode.beginRecording();
        try {
            CanvasHolder holder = this.canvasHolder;
            CanvasDrawScope canvasDrawScope = holder.androidCanvas;
            // The holder's current canvas is saved and swapped for the recording canvas so the
            // block's drawing lands in the node; it is put back after the block returns.
            Canvas canvas = canvasDrawScope.internalCanvas;
            canvasDrawScope.internalCanvas = canvasBeginRecording;
            DrawScopeImpl.DrawContext drawContext = drawScopeImpl.drawContext;
            drawContext.setDensity(density);
            drawContext.setLayoutDirection(layoutDirection);
            drawContext.canvasState = graphicsContext;
            // Uses the size last stored by setPosition, which is 0 before any call.
            drawContext.setSize(this.size);
            drawContext.setCanvas(canvasDrawScope);
            block.invoke(drawScopeImpl);
            holder.androidCanvas.internalCanvas = canvas;
        } finally {
            this.renderNode.endRecording();
        }
    }

    @Override
    public final int getRenderMode() {
        return this.renderMode;
    }

    @Override
    public final void setAlpha(float f) {
        this.alpha = f;
        AlphaHelper.applyAlpha(this.renderNode, f);
    }

    @Override
    public final void setBlendMode(int i) {
        this.blendMode = i;
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        // The integer blend mode is converted to the platform blend mode before being set on the
        // paint.
        paint.setBlendMode(BlendModeConverter.toAndroidBlendMode(i));
        // A blend mode other than 3 forces mode 1.
        updateRenderMode();
    }

    @Override
    public final void setCameraDistance(float f) {
        this.cameraDistance = f;
        CameraDistanceHelper.apply(this.renderNode, f);
    }

    @Override
    public final void setPivot(long j) {
        this.pivot = j;
        // Stores the value but sends its ARGB conversion to the node's ambient shadow color.
        RenderNodeShadowHelper.applyAmbientShadowColor(this.renderNode, ColorConverter.toArgb(j));
    }

    @Override
    public final void setPosition(long j, int i, int i2) {
        // j holds width in the high 32 bits and height in the low 32, so the bounds are (i, i2,
        // i+width, i2+height); width 100, height 50, i=10 and i2=20 give 10, 20, 110, 70.
        RenderNodeBounds.apply(this.renderNode, i, i2, ((int) (j >> 32)) + i, ((int) (j & 4294967295L)) + i2);
        this.size = FloatUtils.toSize(j);
    }

    @Override
    public final void setRenderMode(int i) {
        this.renderMode = i;
        updateRenderMode();
    }

    @Override
    public final void setScaleX(float f) {
        this.scaleX = f;
        RenderNodeUtil.applyScaleX(this.renderNode, f);
    }

    @Override
    public final void setScaleY(float f) {
        this.scaleY = f;
        ScaleYHelper.applyScaleY(this.renderNode, f);
    }

    @Override
    public final void setSize(long j) {
        // A fully unspecified offset resets the pivot instead of setting it
        if ((9223372034707292159L & j) == 9205357640488583168L) {
            ViewPivotHelper.resetPivot(this.renderNode);
        } else {
            // High 32 bits hold pivot X and low 32 bits pivot Y as float bit patterns; 0x41200000
            // in the high half gives pivot X 10.0.
            PivotXHelper.applyPivotX(this.renderNode, Float.intBitsToFloat((int) (j >> 32)));
            RenderNodeHelper.applyPivotY(this.renderNode, Float.intBitsToFloat((int) (4294967295L & j)));
        }
    }

    @Override
    public final void setTopLeft(long j) {
        this.topLeft = j;
        // The stored value goes to the spot shadow helper as an ARGB color.
        RenderNodeShadowColor.applySpotShadowColor(this.renderNode, ColorConverter.toArgb(j));
    }

    /**
     * Visible with no outline clips to bounds, visible with an outline clips to the outline, and
     * invisible turns both off.
     */
    public final void updateClipState() {
        boolean z = this.visible;
        boolean z2 = false;
        boolean z3 = z && !this.hasOutline;
        if (z && this.hasOutline) {
            z2 = true;
        }
        if (z3 != this.clipToBoundsState) {
            this.clipToBoundsState = z3;
            ClipToBoundsHelper.setClipToBounds(this.renderNode, z3);
        }
        if (z2 != this.clipToOutlineState) {
            this.clipToOutlineState = z2;
            RenderNodeCompat.applyClipToOutline(this.renderNode, z2);
        }
    }

    /**
     * Example: renderMode 2 with blendMode 3 applies mode 2, but with any other blend mode it
     * applies mode 1.
     */
    public final void updateRenderMode() {
        int i = this.renderMode;
        if (i == 1 || this.blendMode != 3) {
            applyRenderMode(this.renderNode, 1);
        } else {
            applyRenderMode(this.renderNode, i);
        }
    }

    @Override
    public final void resetClip() {
        RenderNodeResetter.reset(this.renderNode);
    }

    @Override
    public final void setOutline(Outline outline, long j) {
        OutlineHelper.setOutline(this.renderNode, outline);
        // A null outline clears hasOutline, switching a visible layer back to bounds clipping.
        this.hasOutline = outline != null;
        updateClipState();
    }

    @Override
    public final void invalidateDisplayList() {
        RenderNodeHelper3.resetTranslationX(this.renderNode);
    }

    /**
     * Reuses one cached Matrix that each call overwrites, so a matrix returned earlier changes on
     * the next call.
     */
    @Override
    public final Matrix getMatrix() {
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }
        this.renderNode.getMatrix(matrix);
        return matrix;
    }

    @Override
    public final ColorFilterHolder getLayerData() {
        return null;
    }

    @Override
    public final long getPivot() {
        return this.pivot;
    }

    @Override
    public final float getRotationX() {
        return 0.0f;
    }

    @Override
    public final float getRotationY() {
        return 0.0f;
    }

    @Override
    public final float getRotationZ() {
        return 0.0f;
    }

    @Override
    public final long getTopLeft() {
        return this.topLeft;
    }

    @Override
    public final boolean hasDisplayList() {
        return this.renderNode.hasDisplayList();
    }

    @Override
    public final void resetShadows() {
        RenderNodeUtils.resetTranslationY(this.renderNode);
    }

    @Override
    public final void setVisible(boolean z) {
        // Visibility is used only to choose the clip mode.
        this.visible = z;
        updateClipState();
    }
}

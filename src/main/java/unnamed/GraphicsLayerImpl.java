/*
 * Backs a g65 graphics layer with a child View. The constructor adds a wrapper view (mnc) to the
 * container b53, and the setters forward scale, alpha, pivot, camera distance, shadows and
 * clipping to it, caching some values for the getters. K sizes and places the view, J hands it
 * density, layout direction and draw block and re-records it, and x draws it onto hardware
 * canvases. Outline clipping is state shared across p, v, K and x, and the layer type is derived
 * from layerType and compositingMode.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

public final class GraphicsLayerImpl implements g65 {
    /**
     * Reports itself as hardware accelerated. J swaps it into the canvas holder while the
     * container records the wrapper.
     */
    public static final Canvas hardwareCanvas = new Canvas() {
        @Override // android.graphics.Canvas
        public final boolean isHardwareAccelerated() {
            return true;
        }
    };
    public final zh1 canvasHolder;
    public final b53 containerView;
    public final mnc wrapperView;
    public final Resources resources;
    /**
     * 3 is the default. Any other value makes updateLayerType force a hardware layer.
     */
    public int compositingMode;
    public final Rect clipRect = new Rect();
    public int layerType = 0;
    /**
     * Created lazily by c and l and passed to setLayerType, so the blend mode and color filter
     * reach the view through its layer.
     */
    public Paint layerPaint = null;
    public boolean hasOutline = false;
    /**
     * True when clipping was requested before an outline existed. In that case x clips to the view
     * bounds instead of the outline.
     */
    public boolean useOutlineClip = false;
    public int left = 0;
    public int top = 0;
    public float alpha = 1.0f;
    public long spotShadowColor = gv1.b;
    public long ambientShadowColor = gv1.b;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * Width is held in the high 32 bits and height in the low 32 bits, as unpacked in D and K.
     */
    public long size = 0;
    /**
     * Set only below API 28 when the pivot is unspecified, so that K re-centers the pivot after
     * each resize.
     */
    public boolean pivotCentered = false;
    public boolean needsClipUpdate = false;

    public GraphicsLayerImpl(b53 b53Var) {
        zh1 zh1Var = new zh1();
        DrawScopeImpl drawScopeImpl = new DrawScopeImpl();
        this.containerView = b53Var;
        this.canvasHolder = zh1Var;
        mnc mncVar = new mnc(b53Var, zh1Var, drawScopeImpl);
        this.wrapperView = mncVar;
        this.resources = b53Var.getResources();
        b53Var.addView(mncVar);
        mncVar.setClipBounds(null);
        View.generateViewId();
        this.compositingMode = 3;
    }

    /**
     * Mode 1 gives a hardware layer (View type 2) and allows a compositing layer. Mode 2 gives no
     * layer and forbids it. Any other value gives no layer but still allows it.
     */
    public final void setLayerMode(int i) {
        mnc mncVar = this.wrapperView;
        boolean z = true;
        if (i == 1) {
            mncVar.setLayerType(2, this.layerPaint);
        } else if (i == 2) {
            mncVar.setLayerType(0, this.layerPaint);
            z = false;
        } else {
            mncVar.setLayerType(0, this.layerPaint);
        }
        mncVar.setCanUseCompositingLayer$ui_graphics(z);
    }

    public final void updateLayerType() {
        int i = this.layerType;
        // A layerType of 1, or any non-default compositing mode, forces mode 1. For example,
        // layerType 2 with compositingMode 3 gives mode 2, but the same layerType with
        // compositingMode 5 gives mode 1.
        if (i == 1 || this.compositingMode != 3) {
            setLayerMode(1);
            return;
        }
        setLayerMode(i);
    }

    @Override
    public final float A() {
        return 0.0f;
    }

    @Override
    public final float C() {
        return 0.0f;
    }

    @Override
    public final void D(long j) {
        View view = this.wrapperView;
        // Both coordinates unspecified: the pivot follows the layer's center.
        if ((0x7fffffff7fffffffL & j) == 9205357640488583168L) {
            // From API 28 the view resets its own pivot. Older versions compute the center from
            // size and set pivotCentered so K keeps it centered; for example, size 200 by 100
            // gives pivot (100, 50).
            if (Build.VERSION.SDK_INT >= 28) {
                view.resetPivot();
                return;
            }
            this.pivotCentered = true;
            int i = (int) (this.size >> 32);
            int i2 = (int) (this.size & 4294967295L);
            view.setPivotX(i / 2.0f);
            view.setPivotY(i2 / 2.0f);
            return;
        }
        this.pivotCentered = false;
        // An explicit pivot is two floats packed as raw bits, with x in the high 32 bits and y in
        // the low 32.
        view.setPivotX(Float.intBitsToFloat((int) (j >> 32)));
        view.setPivotY(Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    @Override
    public final long E() {
        return this.ambientShadowColor;
    }

    @Override
    public final float F() {
        return 0.0f;
    }

    @Override
    public final void G() {
        this.wrapperView.setTranslationY(0.0f);
    }

    @Override
    public final long H() {
        return this.spotShadowColor;
    }

    @Override
    public final float I() {
        // Inverse of t. The camera distance is stored scaled by densityDpi, so dividing returns
        // the value given to t; for example, 8 at 420 dpi is stored as 3360 and read back as 8.
        return this.wrapperView.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override
    public final void J(ju2 density, m86 layoutDirection, e65 graphicsContext, _a block) {
        mnc mncVar = this.wrapperView;
        ViewParent parent = mncVar.getParent();
        b53 b53Var = this.containerView;
        if (parent == null) {
            b53Var.addView(mncVar);
        }
        mncVar.g = density;
        mncVar.h = layoutDirection;
        mncVar.i = block;
        mncVar.j = graphicsContext;
        // The holder's canvas is swapped for hardwareCanvas only for the container's draw and is
        // then put back. A ClassCastException from that draw is swallowed.
        if (mncVar.isAttachedToWindow()) {
            mncVar.setVisibility(4);
            mncVar.setVisibility(0);
            try {
                zh1 zh1Var = this.canvasHolder;
                Canvas canvas = hardwareCanvas;
                aw canvasDrawScope = zh1Var.a;
                Canvas canvas2 = canvasDrawScope.a;
                canvasDrawScope.a = canvas;
                b53Var.a(canvasDrawScope, mncVar, mncVar.getDrawingTime());
                zh1Var.a.a = canvas2;
            } catch (ClassCastException unused) {
            }
        }
    }

    @Override
    public final void K(long j, int i, int i2) {
        // When the size changes, the view is laid out again at the new position. When only the
        // position changes, it is shifted by the difference instead; for example, left moving from
        // 10 to 25 calls offsetLeftAndRight(15).
        boolean z = !PackedSize.isEqual(this.size, j);
        View view = this.wrapperView;
        if (z) {
            // A resize changes the bounds used for clipping, so an active or pending outline clip
            // must be recomputed in x.
            if (this.useOutlineClip || view.getClipToOutline()) {
                this.needsClipUpdate = true;
            }
            int i3 = (int) (j >> 32);
            int i4 = (int) (j & 4294967295L);
            view.layout(i, i2, i + i3, i2 + i4);
            this.size = j;
            if (this.pivotCentered) {
                view.setPivotX(i3 / 2.0f);
                view.setPivotY(i4 / 2.0f);
            }
        } else {
            int i5 = this.left;
            if (i5 != i) {
                view.offsetLeftAndRight(i - i5);
            }
            int i6 = this.top;
            if (i6 != i2) {
                view.offsetTopAndBottom(i2 - i6);
            }
        }
        this.left = i;
        this.top = i2;
    }

    @Override
    public final float L() {
        return 0.0f;
    }

    @Override
    public final void M() {
        this.wrapperView.setTranslationX(0.0f);
    }

    @Override
    public final float N() {
        return 0.0f;
    }

    @Override
    public final void O(int i) {
        this.layerType = i;
        updateLayerType();
    }

    @Override
    public final Matrix P() {
        return this.wrapperView.getMatrix();
    }

    @Override
    public final float Q() {
        return 0.0f;
    }

    @Override
    public final float R() {
        return this.scaleY;
    }

    @Override
    public final int S() {
        return this.compositingMode;
    }

    /**
     * The xfermode for the mode, taken from lv.b, goes on the shared layerPaint. updateLayerType
     * then forces a hardware layer for any mode other than 3 so the blend takes effect.
     */
    @Override
    public final void c(int i) {
        this.compositingMode = i;
        Paint paint = this.layerPaint;
        if (paint == null) {
            paint = new Paint();
            this.layerPaint = paint;
        }
        paint.setXfermode(new PorterDuffXfermode(lv.b(i)));
        updateLayerType();
    }

    @Override
    public final void d(float f) {
        this.scaleY = f;
        this.wrapperView.setScaleY(f);
    }

    @Override
    public final void g() {
        this.wrapperView.setRotationX(0.0f);
    }

    @Override
    public final void h(float f) {
        this.alpha = f;
        this.wrapperView.setAlpha(f);
    }

    @Override
    public final void j() {
        this.wrapperView.setRotationY(0.0f);
    }

    @Override
    public final void k(long j) {
        // Shadow colors are applied and remembered only on API 28 and above. Below that, E keeps
        // returning the previous value.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = j;
            this.wrapperView.setOutlineAmbientShadowColor(jv1.d(j));
        }
    }

    @Override
    public final void l() {
        Paint paint = this.layerPaint;
        if (paint == null) {
            paint = new Paint();
            this.layerPaint = paint;
        }
        paint.setColorFilter(null);
        updateLayerType();
    }

    @Override
    public final void m(float f) {
        this.scaleX = f;
        this.wrapperView.setScaleX(f);
    }

    @Override
    public final void o() {
        this.wrapperView.setElevation(0.0f);
    }

    @Override
    public final void p(boolean z) {
        // With no outline yet, a clip request is remembered in useOutlineClip and honored by x
        // through clip bounds. With an outline, the view clips to it directly. Either way x must
        // recompute the bounds.
        this.useOutlineClip = z && !this.hasOutline;
        this.needsClipUpdate = true;
        this.wrapperView.setClipToOutline(z && this.hasOutline);
    }

    @Override
    public final void q() {
        this.wrapperView.setRotation(0.0f);
    }

    @Override
    public final void r(long j) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = j;
            this.wrapperView.setOutlineSpotShadowColor(jv1.d(j));
        }
    }

    @Override
    public final float s() {
        return this.alpha;
    }

    @Override
    public final void t(float f) {
        this.wrapperView.setCameraDistance(f * this.resources.getDisplayMetrics().densityDpi);
    }

    @Override
    public final float u() {
        return this.scaleX;
    }

    @Override
    public final void v(Outline outline, long j) {
        mnc mncVar = this.wrapperView;
        mncVar.e = outline;
        mncVar.invalidateOutline();
        // A pending or active clip request switches to real outline clipping once a non-null
        // outline arrives, and the pending flag is cleared. hasOutline is updated last, so later p
        // calls see the new state.
        if ((this.useOutlineClip || mncVar.getClipToOutline()) && outline != null) {
            mncVar.setClipToOutline(true);
            if (this.useOutlineClip) {
                this.useOutlineClip = false;
                this.needsClipUpdate = true;
            }
        }
        this.hasOutline = outline != null;
    }

    @Override
    public final void w() {
        this.containerView.removeViewInLayout(this.wrapperView);
    }

    @Override
    public final void x(DrawingCanvas drawingCanvas) {
        Rect rect;
        boolean z = this.needsClipUpdate;
        mnc mncVar = this.wrapperView;
        if (z) {
            // The clip bounds are none when no clipping is requested, the full view rect when
            // clipping is pending without an outline, and none when the outline itself clips.
            if (!this.useOutlineClip && !mncVar.getClipToOutline()) {
                rect = null;
            } else if (!this.hasOutline) {
                rect = this.clipRect;
                rect.left = 0;
                rect.top = 0;
                rect.right = mncVar.getWidth();
                rect.bottom = mncVar.getHeight();
            } else {
                rect = null;
            }
            mncVar.setClipBounds(rect);
        }
        Canvas canvas = bw.a;
        Canvas canvas2 = ((aw) drawingCanvas).a;
        // The wrapper is drawn through the container only onto hardware-accelerated canvases; on
        // other canvases nothing is drawn here.
        if (canvas2.isHardwareAccelerated()) {
            this.containerView.a(drawingCanvas, mncVar, mncVar.getDrawingTime());
        }
    }

    @Override
    public final int y() {
        return this.layerType;
    }

    @Override
    public final ColorFilterHolder z() {
        return null;
    }
}

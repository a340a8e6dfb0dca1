/*
 * Drawing node that paints a DrawComponent with its own alpha and color filter, mirrored for
 * right-to-left layout when that flag is set. The component's invalidation callback writes Unit
 * into a state holder created with the NEVER_EQUAL policy, and onDraw reads that holder after
 * drawing. Each callback is therefore a write to a value the draw has read. applyAlpha and
 * applyColorFilter only store values for the next onDraw and report true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PainterNode extends DrawingModifierBase {
    public ColorFilterHolder colorFilter2;
    /**
     * Starts at packed size 0, and getIntrinsicSize unwraps the packed long stored here.
     */
    public final StateHolder intrinsicSize = StateFactory.create(new PackedSize2(0L));
    /**
     * Mirroring stays off until this state is set to true.
     */
    public final StateHolder mirrorForRtl = StateFactory.create(Boolean.FALSE);
    public final DrawComponent currentPainter;
    public final StateHolder invalidator;
    /**
     * Opacity passed to every draw, which stays 1.0 until applyAlpha is called.
     */
    public float alpha2;

    public PainterNode(PainterSource source) {
        DrawComponent component = new DrawComponent(source);
        // Setting the invalidation state asks for a redraw
        final class InvalidateCallback extends Lambda implements Function0 {
            public InvalidateCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Unit unit = Unit.INSTANCE;
                // invalidator is assigned after this callback is installed, so the callback must
                // not run before construction ends.
                PainterNode.this.invalidator.setValue(unit);
                return unit;
            }
        }
        component.invalidateCallback = new InvalidateCallback();
        currentPainter = component;
        invalidator = new StateHolder<>(Unit.INSTANCE, StatePolicy.NEVER_EQUAL);
        alpha2 = 1.0F;
    }

    public PainterNode() {
        this(new PainterSource());
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        alpha2 = alpha;
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilterHolder colorFilter) {
        colorFilter2 = colorFilter;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        PackedSize2 ps = (PackedSize2) intrinsicSize.getValue();
        return ps.packedValue;
    }

    @Override
    public final void onDraw(DrawScope scope) {
        ColorFilterHolder cf = colorFilter2;
        if (cf == null) {
            // Without a filter of its own, the node uses the component's fallback filter state.
            cf = (ColorFilterHolder) currentPainter.fallbackColorFilter.getValue();
        }

        boolean mirror = (Boolean) mirrorForRtl.getValue();
        // Mirroring needs both the flag and a right-to-left layout. Otherwise the plain draw path
        // runs.
        if (mirror && scope.getLayoutDirection() == LayoutDirection.Rtl) {
            // Mirror horizontally
            long c = scope.getCenter();
            DrawContext dc = scope.getDrawContext();
            long sz = dc.getSize();
            dc.getCanvas().save();
            try {
                // Scaling x by -1 about the center flips the drawing horizontally while keeping it
                // in place.
                dc.transform.scale(-1f, 1f, c);
                currentPainter.draw(scope, alpha2, cf);
            } finally {
                // Restoring the canvas and size in finally keeps the flip out of later drawing,
                // even if draw throws.
                dc.getCanvas().restore();
                dc.setSize(sz);
            }
        } else {
            currentPainter.draw(scope, alpha2, cf);
        }
        // Read the invalidation state
        invalidator.getValue();
    }
}

/*
 * Draws an animated indicator from a SpinnerSpec. An IndicatorPainter does the drawing and an
 * AnimatorController supplies the list of moving segments. When the system animator duration scale
 * is 0 and a FallbackDrawable is set, both draw and setVisible hand off to that drawable.
 * Otherwise draw prepares the canvas, paints any track arcs and then paints every segment, while
 * setVisible starts or cancels the controller.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

public final class IndicatorDrawable<S extends SpinnerSpec> extends IndicatorBase {

    public IndicatorPainter indicatorPainter;
    public AnimatorController<ObjectAnimator> animatorController;
    public FallbackDrawable fallbackDrawable;

    // Always throws.
    public IndicatorDrawable() {
        super(null, null);
        throw null;
    }

    public IndicatorDrawable(Context context, SpinnerSpec spec) {
        super(context, spec);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn for empty bounds, an invisible drawable or an empty clip; getClipBounds
        // also fills clipBounds here.
        if (!this.getBounds().isEmpty() && this.isVisible() && canvas.getClipBounds(clipBounds)) {
            final SpinnerSpec spec = this.spec;
            // With system animations turned off, the static drawable is shown instead.
            if (this.animatorHost != null && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F) {
                final Drawable fallback = this.fallbackDrawable;
                // With no fallback set, drawing falls through to the animated path even when
                // animations are off.
                if (fallback != null) {
                    fallback.setBounds(this.getBounds());
                    this.fallbackDrawable.setTint(spec.colors[0]);
                    this.fallbackDrawable.draw(canvas);
                    return;
                }
            }
            // This save pairs with the restore at the end, so whatever prepareCanvas changes is
            // undone after drawing.
            canvas.save();
            final IndicatorDrawer drawer = this.indicatorPainter;
            final Rect bounds = this.getBounds();
            final float progress = this.getProgress();
            final ValueAnimator showAnimator = this.showAnimator;
            final boolean showing = showAnimator != null && showAnimator.isRunning();
            final ValueAnimator hideAnimator = this.hideAnimator;
            drawer.prepareCanvas(canvas, bounds, progress, showing, hideAnimator != null && hideAnimator.isRunning());
            final int trackIndex = spec.trackIndex;
            final int offset = this.offset;
            final boolean animated = spec instanceof ProgressSpec && ((ProgressSpec) spec).isAnimated;
            // When true, the whole track from 0 to 1 is drawn once with trackIndex 0, and no gap
            // arcs are drawn between segments.
            final boolean fullTrack = animated && trackIndex == 0 && !spec.isReversed(false);
            final Paint paint = this.paint;
            if (fullTrack) {
                this.indicatorPainter.drawArc(canvas, paint, 0.0F, 1.0F, spec.trackWidth, offset, 0);
            } else if (animated) {
                // These reads need at least one segment in the animated, partial-track case.
                final IndicatorDrawer.IndicatorSpec first = (IndicatorDrawer.IndicatorSpec) animatorController.segments.get(0);
                final IndicatorDrawer.IndicatorSpec last = (IndicatorDrawer.IndicatorSpec) ListElements.getFromEnd(animatorController.segments, 1);
                canvas.save();
                canvas.rotate(last.rotation);
                // Draws the gap that wraps past 1.0, from the last segment's end to the first
                // segment's start plus one. For example, an end of 0.8 and a start of 0.1 give an
                // arc from 0.8 to 1.1, drawn inside its own rotated save and restore.
                this.indicatorPainter.drawArc(canvas, paint, last.endFraction, first.startFraction + 1.0F, spec.trackWidth, offset, trackIndex);
                canvas.restore();
            }

            for (int i = 0; i < animatorController.segments.size(); i++) {
                final IndicatorDrawer.IndicatorSpec current = (IndicatorDrawer.IndicatorSpec) animatorController.segments.get(i);
                current.trimFraction = getTrimFraction();
                this.indicatorPainter.drawSegment(canvas, paint, current, this.offset);
                // Each later segment is joined to the previous one by an arc over the gap from
                // prev.endFraction to current.startFraction.
                if (i > 0 && !fullTrack && animated) {
                    final IndicatorDrawer.IndicatorSpec prev = (IndicatorDrawer.IndicatorSpec) animatorController.segments.get(i - 1);
                    this.indicatorPainter.drawArc(canvas, paint, prev.endFraction, current.startFraction, spec.trackWidth, offset, trackIndex);
                }
            }

            canvas.restore();
        }
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart, boolean animate) {
        final boolean changed = super.setVisible(visible, restart, animate);
        // The base setVisible has already run. With animations off and a fallback present, the
        // fallback's result is returned and the controller is neither cancelled nor started.
        if (this.animatorHost != null && Settings.Global.getFloat(this.context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F) {
            final FallbackDrawable fallback = this.fallbackDrawable;
            if (fallback != null) {
                return fallback.setVisible(visible, restart);
            }
        }

        if (!this.isRunning()) {
            this.animatorController.cancel();
        }

        if (visible && animate) {
            this.animatorController.start();
        }
        return changed;
    }

    @Override
    public final int getIntrinsicHeight() {
        // Width and height both come from getSize, so the intrinsic size is square.
        return indicatorPainter.getSize();
    }

    @Override
    public final int getIntrinsicWidth() {
        return indicatorPainter.getSize();
    }
}

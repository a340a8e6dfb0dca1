/*
 * Sets up a canvas and per-draw state for a centered circular indicator. draw maps the spec's
 * intrinsic size onto a target rect, turns and optionally mirrors the canvas, and clips it. It
 * then stores scaled lengths, a stroke-center offset and an alpha on the drawer. TangentTracker
 * moves a point and a heading about the origin, and IndicatorSpec holds plain sizing values.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.Build;

import java.util.Arrays;

public abstract class IndicatorDrawer<S extends SpinnerSpec> {
    public final Path path = new Path();
    public final Path clipPath = new Path();
    public final S spec;
    public final Matrix matrix;
    public final PathMeasure pathMeasure = new PathMeasure(path, false);

    public IndicatorDrawer(CircularSpinnerSpec spec) {
        // Unchecked cast: any CircularSpinnerSpec is accepted as S.
        this.spec = (S) spec;
        this.matrix = new Matrix();
    }

    public abstract void prepare();

    /**
     * Works only when this is a CircularIndicatorDrawer; any other subclass throws
     * ClassCastException at the cast below.
     */
    public final void draw(Canvas canvas, Rect rect, float scale, boolean rotateHead, boolean rotateTail) {
        spec.validate();
        CircularIndicatorDrawer drawer = (CircularIndicatorDrawer) this;
        // Per-axis scale, e.g. a 120-pixel-wide rect over intrinsic size 40 gives 3.
        float rectScaleX = (float) rect.width() / drawer.getIntrinsicSize();
        float rectScaleY = (float) rect.height() / drawer.getIntrinsicSize();
        CircularSpinnerSpec spec = drawer.spec;
        // Half the size plus the inset centers the ring in the bounds, e.g. size 40, inset 2
        // gives offset 22.
        float offset = (spec.size / 2.0f) + spec.inset;
        canvas.translate(rect.left + offset * rectScaleX, rect.top + offset * rectScaleY);
        // After this turn, angle zero on the path points up instead of right.
        canvas.rotate(-90.0f);
        canvas.scale(rectScaleX, rectScaleY);
        int mirror = spec.mirror;
        if (mirror != 0) {
            canvas.scale(1.0f, -1.0f);
            if (Build.VERSION.SDK_INT == 29) {
                canvas.rotate(0.1f);
            }
        }
        // The clip bounds are in the turned, scaled frame, offset units around the center.
        canvas.clipRect(-offset, -offset, offset, offset);
        int size = spec.size;
        drawer.displayedSize = size * scale;
        // Integer math: size 40 with useRatio and ratio 0.3 gives (int)12, min(20,12) is 12, and
        // scale 0.5 makes it 6.
        drawer.layoutDirection = Math.min(size / 2, spec.useRatio ? (int) (size * spec.ratio) : spec.maxLength) * scale;
        drawer.displayedGap = spec.gap * scale;
        // Stroke width 4 and size 40 give cx -18.
        int i = spec.strokeWidth - spec.size;
        drawer.cx = i / 2.0f;
        if (rotateHead || rotateTail) {
            // Size 40 at scale 0.5 gives a bias of 10, so cx moves to -8 or -28 depending on
            // direction; any other direction keeps -18.
            float offsetBias = (1.0f - scale) * spec.size / 2.0f;
            if (rotateHead && spec.startDirection == 2 || rotateTail && spec.endDirection == 1) {
                drawer.cx = i / 2.0f + offsetBias;
            } else if (rotateHead && spec.startDirection == 1 || rotateTail && spec.endDirection == 2) {
                drawer.cx = i / 2.0f - offsetBias;
            }
        }
        if (rotateTail && spec.endDirection == 3) {
            drawer.alpha = scale;
        } else {
            drawer.alpha = 1.0f;
        }
    }

    public final class TangentTracker {
        public final float[] _tgtPts = new float[2];
        public final float[] _tgtVec = new float[2];
        public final Matrix _rotMatrix;

        public TangentTracker() {
            _tgtVec[0] = 1.0f;
            _rotMatrix = new Matrix();
        }

        public final void advance(float distance) {
            // Moves 90 degrees counterclockwise from the heading, e.g. heading (1,0) moves the
            // point along +y.
            float theta = (float) (Math.atan2(_tgtVec[1], _tgtVec[0]) + (Math.PI / 2.0d));
            _tgtPts[0] = (float) (_tgtPts[0] + Math.cos(theta) * distance);
            _tgtPts[1] = (float) (_tgtPts[1] + Math.sin(theta) * distance);
        }

        public final void reset() {
            Arrays.fill(_tgtPts, 0.0f);
            Arrays.fill(_tgtVec, 0.0f);
            _tgtVec[0] = 1.0f;
            _rotMatrix.reset();
        }

        public final void rotate(float angle) {
            _rotMatrix.reset();
            // The angle is in degrees about the origin, and the point and heading turn together.
            _rotMatrix.setRotate(angle);
            _rotMatrix.mapPoints(_tgtPts);
            _rotMatrix.mapPoints(_tgtVec);
        }
    }

    public static final class IndicatorSpec {
        public float size;
        public float strokeWidth;
        public int segments;
        public float trimFraction;
        public float arcLength;
        public boolean inverted;
        public float scale = 1.0f;
    }
}

/*
 * One animation segment from a start value at startFrame to an end value at endFrame, eased by a
 * single interpolator or by separate x and y interpolators. The start and end positions are
 * computed lazily as fractions of the composition's frame span and then cached, with
 * Float.MIN_VALUE marking a fraction not yet computed. Keyframes built without a composition span
 * the whole timeline, from 0 to 1.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
    public final Interpolator interpolator;

    public final ij6 composition;

    /**
     * Nullable and mutable. Null means the segment has no end frame, and getEndFraction then
     * returns 1.
     */
    public Float endFrame;
    public float endLinearProgress;
    public float endProgress;

    public final Interpolator xInterpolator;

    public final Interpolator yInterpolator;

    public T endValue;
    public final float startFrame;
    public float startLinearProgress;
    public float startProgress;
    public final T startValue;
    public int endIntValue;

    public PointF pathCp1;

    public PointF pathCp2;
    public int startIntValue;

    /**
     * Full form: a single interpolator plus separate x and y interpolators, with an explicit end
     * frame.
     */
    public Keyframe(ij6 composition, T t, T t2, Interpolator interpolator, Interpolator interpolator2, Interpolator interpolator3, float f8, Float f10) {
        this.startProgress = -3987645.8f;
        this.endProgress = -3987645.8f;
        this.startIntValue = 784923401;
        this.endIntValue = 784923401;
        this.startLinearProgress = Float.MIN_VALUE;
        this.endLinearProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.composition = composition;
        this.startValue = t;
        this.endValue = t2;
        this.interpolator = interpolator;
        this.xInterpolator = interpolator2;
        this.yInterpolator = interpolator3;
        this.startFrame = f8;
        this.endFrame = f10;
    }

    /**
     * Split-axis form: only x and y interpolators and no end frame, so getEndFraction yields 1.
     */
    public Keyframe(ij6 composition, Object obj, Object obj2, Interpolator interpolator, Interpolator interpolator2, float f8) {
        this.startProgress = -3987645.8f;
        this.endProgress = -3987645.8f;
        this.startIntValue = 784923401;
        this.endIntValue = 784923401;
        this.startLinearProgress = Float.MIN_VALUE;
        this.endLinearProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.composition = composition;
        this.startValue = (T) obj;
        this.endValue = (T) obj2;
        this.interpolator = null;
        this.xInterpolator = interpolator;
        this.yInterpolator = interpolator2;
        this.startFrame = f8;
        this.endFrame = null;
    }

    /**
     * Constant value: start and end are the same, with no composition or interpolators, and frames
     * run from Float.MIN_VALUE to Float.MAX_VALUE, so isStatic is true.
     */
    public Keyframe(T t) {
        this.startProgress = -3987645.8f;
        this.endProgress = -3987645.8f;
        this.startIntValue = 784923401;
        this.endIntValue = 784923401;
        this.startLinearProgress = Float.MIN_VALUE;
        this.endLinearProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.composition = null;
        this.startValue = t;
        this.endValue = t;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    /**
     * Single-interpolator form with an explicit end frame.
     */
    public Keyframe(ij6 composition, T t, T t2, Interpolator interpolator, float f8, Float f10) {
        this.startProgress = -3987645.8f;
        this.endProgress = -3987645.8f;
        this.startIntValue = 784923401;
        this.endIntValue = 784923401;
        this.startLinearProgress = Float.MIN_VALUE;
        this.endLinearProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.composition = composition;
        this.startValue = t;
        this.endValue = t2;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = f8;
        this.endFrame = f10;
    }

    /**
     * Pair of w45 values with no composition or interpolators. Like the constant form, it is
     * static and covers the whole timeline.
     */
    public Keyframe(w45 w45Var, w45 w45Var2) {
        this.startProgress = -3987645.8f;
        this.endProgress = -3987645.8f;
        this.startIntValue = 784923401;
        this.endIntValue = 784923401;
        this.startLinearProgress = Float.MIN_VALUE;
        this.endLinearProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.composition = null;
        this.startValue = (T) w45Var;
        this.endValue = (T) w45Var2;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    /**
     * True only when no interpolator of either form is set, as with the constant and w45
     * constructors.
     */
    public final boolean isStatic() {
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    public final float getEndFraction() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endLinearProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endLinearProgress = 1.0f;
            } else {
                // The end fraction is the start fraction plus the segment length over (m - l),
                // computed in double and then cast. For example, l 0, m 100, startFrame 25 and
                // endFrame 50 give 0.25 + 25/100 = 0.5. If m equals l, the division gives an
                // infinite or NaN result.
                this.endLinearProgress = (float) (getStartFraction() + ((double) (this.endFrame.floatValue() - this.startFrame)) / (this.composition.m - this.composition.l));
            }
        }
        return this.endLinearProgress;
    }

    public final float getStartFraction() {
        ij6 composition = this.composition;
        if (composition == null) {
            return 0.0f;
        }
        // Computed once as (startFrame - l) / (m - l), and later calls return the cached value.
        // For example, l 0, m 100 and startFrame 25 give 0.25.
        if (this.startLinearProgress == Float.MIN_VALUE) {
            float f10 = composition.l;
            this.startLinearProgress = (this.startFrame - f10) / (composition.m - f10);
        }
        return this.startLinearProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}

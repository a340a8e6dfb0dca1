/*
 * Ripple style that grows over 500 milliseconds along a decelerating curve and paints the ripple
 * as a circle around the given center.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;

public final class RippleAnimator implements RippleStyle {
    /**
     * Every instance shares one interpolator with factor 2.0; a factor above 1 makes the slowdown
     * toward the end stronger.
     */
    public static final DecelerateInterpolator DEFAULT_INTERPOLATOR = new DecelerateInterpolator(2.0F);
    public final TimeInterpolator interpolator;

    public RippleAnimator() {
        this.interpolator = DEFAULT_INTERPOLATOR;
    }

    @Override
    public final TimeInterpolator getInterpolator() {
        return this.interpolator;
    }

    @Override
    public final void draw(Canvas canvas, PointF center, float radius, Paint paint) {
        // The radius is multiplied by 100, so a radius of 0.5 draws a circle of radius 50.
        canvas.drawCircle(center.x, center.y, radius * 100.0F, paint);
    }

    @Override
    public final long getDuration() {
        return 500L;
    }
}

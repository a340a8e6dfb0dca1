/*
 * Animates a PointF between a keyframe's start and end values, with x and y each driven by their
 * own progress value. An installed value callback can supply the result instead.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeValue extends y66 {
    /**
     * Reused for every interpolated result, so a returned point is overwritten by the next call.
     * Callers must copy it to keep it.
     */
    public final PointF tempPoint;

    public PointKeyframeValue(List list) {
        super(list);
        this.tempPoint = new PointF();
    }

    @Override
    public final Object g(x66 keyframe, float f) {
        // Uses the same progress for both axes and for the callback.
        return interpolatePoint(keyframe, f, f, f);
    }

    public final PointF interpolatePoint(x66<PointF> keyframe, float progress, float xProgress, float yProgress) {
        Object startValue = keyframe.b;
        if (startValue != null) {
            Object endValue = keyframe.c;
            if (endValue != null) {
                PointF start = (PointF) startValue;
                PointF end = (PointF) endValue;

                vk6<PointF> valueCallback = this.e;
                // A non-null callback result is returned as is and skips the per-axis
                // interpolation. A null result falls through to it.
                if (valueCallback != null) {
                    PointF result = valueCallback.b(keyframe.g, keyframe.h, start, end,
                        progress, e(), d);
                    if (result != null) {
                        return result;
                    }
                }

                // Each axis passes its own progress to pg2.a, so x and y can move at different
                // rates along the same keyframe.
                float startX = start.x;
                float x = pg2.a(end.x, startX, xProgress, startX);

                float startY = start.y;
                float yValue = pg2.a(end.y, startY, yProgress, startY);

                PointF point = tempPoint;
                point.set(x, yValue);
                return point;
            }
        }

        // A keyframe missing its start or end value is reported through s01.a and yields null, not
        // a point.
        s01.a("Missing values for keyframe.");
        return null;
    }
}

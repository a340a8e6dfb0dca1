/*
 * Static helpers for 2-D geometry and animation. They add points, clamp values, take an integer
 * floor modulus and interpolate. They also turn a shape's start point and cubic segments into an
 * android Path, and record a resolved copy of a key path when an element's name matches.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import android.graphics.drawable.shapes.Shape;

public final class GeometryUtils {
    /**
     * Shared scratch point that every toPath call overwrites to track the current pen position.
     */
    public static final PointF tempPoint = new PointF();

    public static PointF add(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    /**
     * Limits f to the range f2..f3: clamp(5, 0, 3) gives 3 and clamp(-1, 0, 3) gives 0.
     */
    public static float clamp(float f, float f2, float f3) {
        return Math.max(f2, Math.min(f3, f));
    }

    public static int clampByte(int i) {
        return Math.max(0, Math.min(255, i));
    }

    /**
     * Truncates both floats to int, then returns a modulus whose sign follows the divisor. For
     * floorMod(-7, 3), i3 starts as -2 and drops to -3, giving -7 + 9 = 2. A divisor that
     * truncates to 0 throws ArithmeticException.
     */
    public static int floorMod(float f, float f2) {
        int i = (int) f;
        int i2 = (int) f2;
        int i3 = i / i2;
        if ((i ^ i2) < 0 && i % i2 != 0) {
            i3--;
        }
        return i - (i2 * i3);
    }

    public static void toPath(Shape shape, Path path) {
        path.reset();
        PointF pointF = shape.point;
        ArrayList arrayList = shape.curves;
        path.moveTo(pointF.x, pointF.y);
        float f = pointF.x;
        float f2 = pointF.y;
        // Seeding tempPoint with the start point lets the first segment compare its first control
        // point against it.
        PointF pointF2 = tempPoint;
        pointF2.set(f, f2);
        for (int i = 0; i < arrayList.size(); i++) {
            CubicSegment cubicSegment = (CubicSegment) arrayList.get(i);
            PointF pointF3 = cubicSegment.control1;
            PointF pointF4 = cubicSegment.control2;
            PointF pointF5 = cubicSegment.vertex;
            // A segment whose control points sit on its end points is a straight line
            if (pointF3.equals(pointF2) && pointF4.equals(pointF5)) {
                path.lineTo(pointF5.x, pointF5.y);
            } else {
                path.cubicTo(pointF3.x, pointF3.y, pointF4.x, pointF4.y, pointF5.x, pointF5.y);
            }
            // Moving the tracked position to this vertex makes the next segment's straight-line
            // test use the right start point.
            pointF2.set(pointF5.x, pointF5.y);
        }
        if (shape.closed) {
            path.close();
        }
    }

    public static float lerp(float f, float f2, float f3) {
        return MathHelper.interpolate(f2, f, f3, f);
    }

    public static void addMatchingNode(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2, KeyPathElement keyPathElement) {
        // When there is no match at depth i, arrayList is left unchanged. On a match, the added
        // entry is a copy of the extended path whose resolvedElement is the element.
        if (keyPath.matches(i, keyPathElement.getName())) {
            String name = keyPathElement.getName();
            keyPath2 = new KeyPath(keyPath2);
            keyPath2.keys.add(name);
            KeyPath keyPath3 = new KeyPath(keyPath2);
            keyPath3.resolvedElement = keyPathElement;
            arrayList.add(keyPath3);
        }
    }
}

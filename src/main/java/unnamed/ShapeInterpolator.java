/*
 * Keyframe animation that blends two shape outlines into a Path for progress f. getValue
 * interpolates the start point and each curve's two control points and vertex into one reused
 * ShapeData, passes it through the modifiers from last to first, and converts it into a reused
 * Path. When a value callback is set, the Path that the callback returns is used instead; the
 * callback is given Paths built from the raw start and end shapes.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class ShapeInterpolator extends BaseKeyframeAnimation {
    public ArrayList modifiers;
    /**
     * path1 and path2 are created only once a value callback is present, and they hold the raw
     * start and end shapes for it.
     */
    public Path path1;
    public Path path2;
    /**
     * Scratch shape reused on every call. Its curve list is grown or trimmed to the number of
     * curves being blended.
     */
    public final ShapeData tempCurve = new ShapeData();
    /**
     * Without a callback, every call returns this same Path instance, so a Path held by the caller
     * is overwritten by the next call.
     */
    public final Path resultPath = new Path();

    @Override
    public final boolean hasModifiers() {
        ArrayList modifierList = this.modifiers;
        if (modifierList == null || modifierList.isEmpty()) {
            return false;
        }
        return true;
    }

    public ShapeInterpolator(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        ShapeData shapeData = (ShapeData) keyframe.startValue;
        ShapeData shapeData2 = (ShapeData) keyframe.endValue;
        ShapeData endShape;
        // A keyframe without an end value blends its start shape with itself.
        if (shapeData2 == null) {
            endShape = shapeData;
        } else {
            endShape = shapeData2;
        }
        ShapeData result = this.tempCurve;
        ArrayList curves = result.curves;
        if (result.point == null) {
            result.point = new PointF();
        }
        // The result is closed if either source shape is closed.
        result.closed = shapeData.closed || endShape.closed;
        ArrayList startCurves = shapeData.curves;
        ArrayList endCurves = endShape.curves;
        // Mismatched curve counts only log a warning; blending carries on with the smaller count.
        if (startCurves.size() != endCurves.size()) {
            LogUtils.warning("Curves must have the same number of control points. Shape 1: " + startCurves.size() + "\tShape 2: " + endCurves.size());
        }
        // Example: a start shape with 4 curves and an end shape with 3 give min 3, so the scratch
        // list is brought to exactly 3 entries and the start shape's fourth curve is ignored.
        int min = Math.min(startCurves.size(), endCurves.size());
        if (curves.size() < min) {
            for (int index = curves.size(); index < min; index++) {
                curves.add(new CurveData());
            }
        } else if (curves.size() > min) {
            // Removes entries from the end until the size equals min.
            for (int index = curves.size() - 1; index >= min; index--) {
                curves.remove(curves.size() - 1);
            }
        }
        PointF startPoint = shapeData.point;
        PointF endPoint = endShape.point;
        result.setPoint(GeometryUtils.lerp(startPoint.x, endPoint.x, f), GeometryUtils.lerp(startPoint.y, endPoint.y, f));
        // The scratch list now has min entries, so both source lists have an entry at each index
        // visited.
        for (int index = curves.size() - 1; index >= 0; index--) {
            CurveData startCurve = (CurveData) startCurves.get(index);
            CurveData endCurve = (CurveData) endCurves.get(index);
            PointF startControl1 = startCurve.controlPoint1;
            PointF startControl2 = startCurve.controlPoint2;
            PointF startVertex = startCurve.vertex;
            PointF endControl1 = endCurve.controlPoint1;
            PointF endControl2 = endCurve.controlPoint2;
            PointF endVertex = endCurve.vertex;
            ((CurveData) curves.get(index)).controlPoint1.set(GeometryUtils.lerp(startControl1.x, endControl1.x, f), GeometryUtils.lerp(startControl1.y, endControl1.y, f));
            ((CurveData) curves.get(index)).controlPoint2.set(GeometryUtils.lerp(startControl2.x, endControl2.x, f), GeometryUtils.lerp(startControl2.y, endControl2.y, f));
            ((CurveData) curves.get(index)).vertex.set(GeometryUtils.lerp(startVertex.x, endVertex.x, f), GeometryUtils.lerp(startVertex.y, endVertex.y, f));
        }
        ArrayList modifierList = this.modifiers;
        if (modifierList != null) {
            // Each modifier takes the previous output and may return a ShapeData other than
            // tempCurve.
            for (int index = modifierList.size() - 1; index >= 0; index--) {
                result = ((ShapeModifier) this.modifiers.get(index)).modifyShape(result);
            }
        }
        Path path = this.resultPath;
        // resultPath is filled even when a callback will supply the returned value.
        GeometryUtils.toPath(result, path);
        if (this.valueCallback != null) {
            if (this.path1 == null) {
                this.path1 = new Path();
                this.path2 = new Path();
            }
            GeometryUtils.toPath(shapeData, this.path1);
            if (shapeData2 != null) {
                GeometryUtils.toPath(shapeData2, this.path2);
            }
            // Without an end shape, path1 is passed as both start and end, along with the frame
            // bounds, f, the interpolated progress and the raw progress.
            return (Path) this.valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, this.path1, shapeData2 == null ? this.path1 : this.path2, f, getInterpolatedProgress(), progress);
        }
        return path;
    }
}

/*
 * Builds the text frame to draw for a keyframe position. Each call copies the incoming timing into
 * the reused point, with each keyframe's text in place of its whole frame, then takes the text
 * from the source callback's value and the styling from one of the two keyframes. The same point
 * and result objects are refilled on every call, so a returned frame changes on the next evaluate.
 */
package unnamed;

import android.graphics.PointF;

public final class PointFEvaluator extends ValueCallback2 {
    public final FrameInfo point;
    public final ValueCallback2 source;
    public final ShapeFrame result;

    public PointFEvaluator(FrameInfo frameInfo, ValueCallback2 valueCallback2, ShapeFrame shapeFrame) {
        this.point = frameInfo;
        this.source = valueCallback2;
        this.result = shapeFrame;
    }

    @Override
    public final Object evaluate(FrameInfo frameInfo) {
        float startFrame = frameInfo.startFrame;
        float endFrame = frameInfo.endFrame;
        String startText = ((ShapeFrame) frameInfo.startValue).text;
        String endText = ((ShapeFrame) frameInfo.endValue).text;
        float linearProgress = frameInfo.linearProgress;
        float interpolatedProgress = frameInfo.interpolatedProgress;
        float overallProgress = frameInfo.overallProgress;
        FrameInfo point = this.point;
        // point mirrors the incoming timing and progress, carrying only the text of each keyframe
        // as its start and end values.
        point.startFrame = startFrame;
        point.endFrame = endFrame;
        point.startValue = startText;
        point.endValue = endText;
        point.linearProgress = linearProgress;
        point.interpolatedProgress = interpolatedProgress;
        point.overallProgress = overallProgress;
        // The text comes from the source callback, read after point has been filled; the styling
        // comes from a keyframe below.
        String text = (String) (Object) this.source.value;
        // The finished keyframe supplies the style once interpolation reaches its end
        ShapeFrame base = (ShapeFrame) (frameInfo.interpolatedProgress == 1.0F ? frameInfo.endValue : frameInfo.startValue);
        String fontName = base.fontName;
        float size = base.size;
        ShapeFrame.Justification justification = base.justification;
        int tracking = base.tracking;
        float lineHeight = base.lineHeight;
        float baselineShift = base.baselineShift;
        int color = base.color;
        int strokeColor = base.strokeColor;
        float strokeWidth = base.strokeWidth;
        boolean strokeOverFill = base.strokeOverFill;
        PointF boxPosition = base.boxPosition;
        PointF boxSize = base.boxSize;
        ShapeFrame result = this.result;
        // Every field is overwritten, so nothing from an earlier call survives in the result.
        result.text = text;
        result.fontName = fontName;
        result.size = size;
        result.justification = justification;
        result.tracking = tracking;
        result.lineHeight = lineHeight;
        result.baselineShift = baselineShift;
        result.color = color;
        result.strokeColor = strokeColor;
        result.strokeWidth = strokeWidth;
        result.strokeOverFill = strokeOverFill;
        result.boxPosition = boxPosition;
        result.boxSize = boxSize;
        return result;
    }
}

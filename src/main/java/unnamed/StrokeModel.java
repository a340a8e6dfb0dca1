/*
 * Holds the settings of one stroke: name, color, opacity, start point, width at the start and end,
 * dash settings, line cap and join, miter limit and a hidden flag. create turns these into
 * drawable content.
 */
package unnamed;

import java.util.ArrayList;

public final class StrokeModel implements g92 {
    public final String name;
    public final ColorSpec color;
    public final OpacitySpec opacity;
    public final SourceDataSupplier startPoint;
    public final WidthSpec strokeWidth;
    public final WidthSpec strokeWidthEnd;
    public final ValueWrapper dashLength;
    public final StrokeStyle.LineCap lineCap;
    public final StrokeStyle.LineJoin lineJoin;
    /**
     * miterLimit is kept as a raw float, unlike the wrapped values around it.
     */
    public final float miterLimit;
    public final ArrayList dashPattern;
    public final ValueWrapper dashOffset;
    public final boolean hidden;

    public StrokeModel(String name, ColorSpec color, OpacitySpec opacity, SourceDataSupplier startPoint, WidthSpec strokeWidth, WidthSpec strokeWidthEnd, ValueWrapper dashLength, StrokeStyle.LineCap lineCap, StrokeStyle.LineJoin lineJoin, float miterLimit, ArrayList dashPattern, ValueWrapper dashOffset, boolean hidden) {
        this.name = name;
        this.color = color;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.strokeWidth = strokeWidth;
        this.strokeWidthEnd = strokeWidthEnd;
        this.dashLength = dashLength;
        this.lineCap = lineCap;
        this.lineJoin = lineJoin;
        this.miterLimit = miterLimit;
        this.dashPattern = dashPattern;
        this.dashOffset = dashOffset;
        this.hidden = hidden;
    }

    @Override // unnamed.g92
    public final p82 create(ik6 lottieDrawable, ij6 lottieComposition, us0 baseLayer) {
        return new StrokeModelContent(lottieDrawable, baseLayer, this);
    }
}

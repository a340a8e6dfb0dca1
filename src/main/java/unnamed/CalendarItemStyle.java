/*
 * Turns a calendar item style resource into insets, three color lists, a stroke width and a shape
 * model, then applies them to a TextView. create reads every attribute from a nonzero style id and
 * recycles the TypedArray before building the object. apply builds a du6 from the shape model,
 * background color and stroke settings, wraps it in a ripple whose mask is a second du6 of the
 * same shape, insets the result, and installs it with the text color.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

public final class CalendarItemStyle {
    public final Rect insets;
    public final tja shapeAppearance;
    public final ColorStateList textColor;
    public final ColorStateList backgroundColor;
    public final int strokeWidth;
    public final ColorStateList strokeColor;

    public CalendarItemStyle(
            ColorStateList backgroundColor,
            ColorStateList textColor,
            ColorStateList strokeColor,
            int strokeWidth,
            tja shapeAppearance,
            Rect insets) {
        ym8.d(insets.left);
        ym8.d(insets.top);
        ym8.d(insets.right);
        ym8.d(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearance;
    }

    public static CalendarItemStyle create(
            Context context, int itemStyle) {
        // The condition handed over is itemStyle != 0, paired with the message for the zero case,
        // before any attribute is read.
        ym8.a(
                "Cannot create a CalendarItemStyle with a styleResId of 0", itemStyle != 0);
        TypedArray a =
                context.obtainStyledAttributes(itemStyle, ea9.z);
        // Indices are positions in the ea9.z attribute array, so right comes from 1 and top from
        // 2; a missing attribute gives 0 px.
        int insetLeft = a.getDimensionPixelOffset(0, 0);
        int insetTop = a.getDimensionPixelOffset(2, 0);
        int insetRight = a.getDimensionPixelOffset(1, 0);
        int insetBottom = a.getDimensionPixelOffset(3, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList backgroundColor =
                cu6.b(context, a, 4);
        ColorStateList textColor =
                cu6.b(context, a, 9);
        ColorStateList strokeColor =
                cu6.b(context, a, 7);
        // Stroke width uses getDimensionPixelSize, which rounds, while the insets use
        // getDimensionPixelOffset, which truncates.
        int strokeWidth = a.getDimensionPixelSize(8, 0);
        tja shapeAppearanceModel =
                tja.f(context, a.getResourceId(5, 0), a.getResourceId(6, 0)).a();
        // Every read must come before recycle; the TypedArray can't be used after it.
        a.recycle();
        return new CalendarItemStyle(
                backgroundColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
    }

    public final void apply(TextView view) {
        du6 background = new du6();
        du6 defaultBackground = new du6();
        tja tjaModel = this.shapeAppearance;
        background.setShapeAppearanceModel(tjaModel);
        defaultBackground.setShapeAppearanceModel(tjaModel);
        background.r(backgroundColor);
        // Stroke width is written straight into the drawable's state, so invalidateSelf is needed
        // to redraw.
        du6.c state = background.b;
        state.j = strokeWidth;
        background.invalidateSelf();
        ColorStateList currentStrokeColor = state.d;
        // The color list is compared by reference; only a different object is stored and the
        // current drawable state re-applied.
        if (currentStrokeColor != strokeColor) {
            state.d = strokeColor;
            background.onStateChange(background.getState());
        }
        view.setTextColor(textColor);

        // textColor is dereferenced here, so apply needs it non-null; its ripple color is the text
        // color at alpha 30 of 255, and the third argument is the mask, keeping the ripple to the
        // same shape.
        final RippleDrawable ripple = new RippleDrawable(textColor.withAlpha(30), background, defaultBackground);
        InsetDrawable insetDrawable = new InsetDrawable(ripple, insets.left, insets.top, insets.right, insets.bottom);

        view.setBackground(insetDrawable);
    }
}

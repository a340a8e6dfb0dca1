/*
 * Sets a fixed pixel size on an image request builder, taken either from two dimension resources
 * or from two nullable integers, with each side becoming a pixel dimension or an undefined one.
 */
package unnamed;

import android.content.Context;

public final class ViewPaddingHelper {
    public static final void applyPaddingFromResources(ImageRequest.Builder builder, Context context, int i, int i2) {
        // Both resource ids are resolved to whole pixels with getDimensionPixelSize, so a resource
        // that resolves to 0 also leaves its side undefined.
        applyPadding(builder, Integer.valueOf(context.getResources().getDimensionPixelSize(i)), Integer.valueOf(context.getResources().getDimensionPixelSize(i2)));
    }

    // A null or zero value leaves that side of the size undefined.
    public static final void applyPadding(ImageRequest.Builder builder, Integer num, Integer num2) {
        if (num != null && num.intValue() == 0) {
            num = null;
        }
        Dimension width;
        if (num != null) {
            int value = num.intValue();
            DimensionChecks.validate(value);
            width = new Dimension.Pixels(value);
        } else {
            width = Dimension.Undefined.INSTANCE;
        }
        if (num2 != null && num2.intValue() == 0) {
            num2 = null;
        }
        Dimension height;
        if (num2 != null) {
            int value = num2.intValue();
            DimensionChecks.validate(value);
            height = new Dimension.Pixels(value);
        } else {
            height = Dimension.Undefined.INSTANCE;
        }
        PixelSize size = new PixelSize(width, height);
        // This replaces any size resolver the builder already had. For example, 48 and null give a
        // width of 48 pixels and an undefined height.
        builder.sizeResolver = new FixedSizeResolver(size);
    }
}

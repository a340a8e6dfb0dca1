/*
 * Static helpers that read color state lists, dimensions and drawables from styled attribute
 * arrays. The color and drawable readers first resolve a non-zero resource id through
 * ColorResources or ContextDrawables. They fall back to the array's own getter when the attribute
 * is absent, the id is 0 or the lookup returns null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class StyleAttributes {
    /**
     * Same lookup order as getColorStateList, applied to the TypedArray wrapped by TintAttributes,
     * whose own getColorStateList is the fallback.
     */
    public static final ColorStateList getTintColorStateList(Context context, TintAttributes attributes, int index) {
        if (attributes.typedArray.hasValue(index)) {
            int resourceId = attributes.typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ColorResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public static final ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = ColorResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return array.getColorStateList(index);
    }

    public static final int getDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // Type 2 is a theme attribute reference. It is resolved through the current theme with a
        // one-element attribute array, which is recycled once its size has been read. Any other
        // value is read directly, with defaultValue used when it cannot be resolved.
        if (typedArray.getValue(index, typedValue) && typedValue.type == 2) {
            TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
            int pixelSize = themeArray.getDimensionPixelSize(0, defaultValue);
            themeArray.recycle();
            return pixelSize;
        }
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }

    public static final Drawable getDrawable(Context context, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = ContextDrawables.loadDrawable(context, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    /**
     * Threshold is inclusive: a font scale of 1.3 returns true and 1.15 returns false.
     */
    public static final boolean isFontScaleAtLeast1_3(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }
}

/*
 * Reads colours from the current theme for AppCompat widgets. getThemeColor and
 * getThemeColorStateList each resolve one attribute through the shared one-element TEMP_ARRAY and
 * always recycle the TypedArray afterwards. getDisabledThemeColor builds on both, and
 * checkAppCompatTheme logs an error when the theme lacks an AppCompat attribute.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;

public final class ThemeUtils {
    /**
     * Per-thread TypedValue reused by getDisabledThemeColor, created on a thread's first call.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE;
    public static final int[] DISABLED_STATE_SET;
    public static final int[] FOCUSED_STATE_SET;
    public static final int[] PRESSED_STATE_SET;
    public static final int[] CHECKED_STATE_SET;
    public static final int[] EMPTY_STATE_SET;
    /**
     * Holds the single attribute id passed to obtainStyledAttributes; each lookup overwrites slot
     * 0.
     */
    public static final int[] TEMP_ARRAY;

    static {
        TYPED_VALUE = new ThreadLocal<>();
        // A negative attribute id in a state set means that state is absent, so this set matches
        // the not-enabled case.
        int[] iArr = {-android.R.attr.state_enabled};
        DISABLED_STATE_SET = iArr;
        int[] iArr2 = {android.R.attr.state_focused};
        FOCUSED_STATE_SET = iArr2;
        int[] iArr3 = {android.R.attr.state_pressed};
        PRESSED_STATE_SET = iArr3;
        int[] iArr4 = {android.R.attr.state_checked};
        CHECKED_STATE_SET = iArr4;
        EMPTY_STATE_SET = new int[0];
        TEMP_ARRAY = new int[1];
    }

    public static void checkAppCompatTheme(Context context, View view) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            // Only logs when the checked AppCompatTheme entry has no value; the view itself is
            // left unchanged.
            if (!typedArrayObtainStyledAttributes.hasValue(117)) {
                Class<?> cls = view.getClass();
                StringBuilder sb = new StringBuilder("View ");
                sb.append(cls);
                sb.append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
                Log.e("ThemeUtils", sb.toString());
            }
        } finally {
            // Recycling in finally returns the TypedArray even if the check or the log throws.
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public static int getDisabledThemeColor(Context context, int i) {
        ColorStateList themeColorStateList = getThemeColorStateList(context, i);
        // A stateful list supplies its own disabled colour, falling back to the list's default
        // colour when no state matches.
        if (themeColorStateList != null && themeColorStateList.isStateful()) {
            return themeColorStateList.getColorForState(DISABLED_STATE_SET, themeColorStateList.getDefaultColor());
        }
        ThreadLocal<TypedValue> threadLocal = TYPED_VALUE;
        TypedValue typedValue = threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        float f = typedValue.getFloat();
        int themeColor = getThemeColor(context, i);
        // Otherwise the theme colour's alpha is scaled by disabledAlpha. For example, an alpha of
        // 255 with a disabledAlpha of 0.5 gives round(127.5) = 128.
        return ColorUtils.setAlphaComponent(themeColor, Math.round(Color.alpha(themeColor) * f));
    }

    public static int getThemeColor(Context context, int i) {
        int[] iArr = TEMP_ARRAY;
        iArr[0] = i;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(null, iArr);
        try {
            // An attribute with no value yields 0.
            return typedArrayObtainStyledAttributes.getColor(0, 0);
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context context, int i) {
        int[] iArr = TEMP_ARRAY;
        iArr[0] = i;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(null, iArr);
        try {
            // A resource reference is loaded through AppCompatResources first. If there is no
            // reference, or loading it yields null, the TypedArray's own getColorStateList is
            // used, which can return null when the attribute is unset.
            if (typedArrayObtainStyledAttributes.hasValue(0)) {
                int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, 0);
                if (resourceId != 0) {
                    ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                    if (colorStateList != null) {
                        return colorStateList;
                    }
                }
            }
            return typedArrayObtainStyledAttributes.getColorStateList(0);
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }
}

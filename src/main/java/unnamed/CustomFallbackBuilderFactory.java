/*
 * Creates a Typeface.CustomFallbackBuilder whose first font family is the given one.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

public final class CustomFallbackBuilderFactory {
    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }
}

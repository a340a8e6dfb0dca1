package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

/**
 * Adds a FontFamily as the next custom fallback on a Typeface.CustomFallbackBuilder; fallbacks are
 * consulted in the order they are added.
 */
public final class FontFallbackHelper {
    public static void addFallback(Typeface.CustomFallbackBuilder customFallbackBuilder, FontFamily fontFamily) {
        customFallbackBuilder.addCustomFallback(fontFamily);
    }
}

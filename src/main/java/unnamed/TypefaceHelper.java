/*
 * Sets the named system font family as the fallback of a custom typeface builder.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceHelper {
    public static void applySystemFallback(Typeface.CustomFallbackBuilder builder, String family) {
        builder.setSystemFallback(family);
    }
}

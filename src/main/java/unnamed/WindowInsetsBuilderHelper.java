/*
 * Static helper that passes the stable insets through to a WindowInsets.Builder, leaving the
 * builder's other values untouched.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

// unnamed.WindowInsetsBuilderHelper
public final class WindowInsetsBuilderHelper {
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}

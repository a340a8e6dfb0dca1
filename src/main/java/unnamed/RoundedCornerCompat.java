/*
 * Returns the top-left rounded corner from the insets, position 0 in Android's RoundedCorner
 * positions; the result is null when the display reports no such corner.
 */
package unnamed;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class RoundedCornerCompat {
    public static RoundedCorner getRoundedCorner(WindowInsets insets) {
        return insets.getRoundedCorner(0);
    }
}

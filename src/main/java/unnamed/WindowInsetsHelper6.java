/*
 * Returns the top-left rounded corner of the given WindowInsets, or null when none is reported;
 * RoundedCorner needs API 31.
 */
package unnamed;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class WindowInsetsHelper6 {

    // position 0 is the top-left corner
    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }
}

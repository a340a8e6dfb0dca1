/*
 * Returns a WindowInsets.Builder seeded from existing insets, ready for adjusting and rebuilding.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsHelper4 {

    public static WindowInsets.Builder newInsetsBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
}

/*
 * Builds Insets with only a bottom value; for example, height 48 gives (0, 0, 0, 48).
 */
package unnamed;

import android.graphics.Insets;

public final class WindowInsetsHelper2 {

    public static Insets createBottomInsets(int height) {
        return Insets.of(0, 0, 0, height);
    }
}

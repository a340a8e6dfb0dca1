/*
 * Calls setSystemBarsAppearance with both the appearance and the mask set to 0.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper5 {
    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 0);
    }
}

/*
 * Asks the given view configuration whether menu shortcuts should show while a keyboard is
 * present.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class ViewConfigurationUtils {
    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}

/*
 * Rebases the theme, re-applying its styles against the current configuration.
 */
package unnamed;

import android.content.res.Resources;

public final class ThemeHelper {

    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }
}

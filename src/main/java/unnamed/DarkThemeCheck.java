/*
 * Function that takes a Resources object and returns whether its current configuration is in night
 * mode.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class DarkThemeCheck implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Resources resources = (Resources) obj;
        // Masking uiMode down to its night bits keeps other bits, such as the UI type, from
        // affecting the result.
        return Boolean.valueOf((resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }
}

/*
 * Interface for computing an activity's current and maximum window bounds. Its companion's create
 * picks one singleton implementation according to the API level.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

public interface WindowBoundsCalculator {

    Rect computeCurrentBounds(Activity activity);

    Rect computeMaximumBounds(Activity activity);

    Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final String TAG = WindowBoundsCalculator.class.getSimpleName();

        public static WindowBoundsCalculator create() {
            // The checks run from newest to oldest, so the first match wins. API 29 fails the 30
            // test and gets WindowBoundsProvider1, while API 27 falls through to
            // WindowBoundsProvider3.
            if (Build.VERSION.SDK_INT >= 30) {
                return WindowBoundsProvider2.INSTANCE;
            } else if (Build.VERSION.SDK_INT >= 29) {
                return WindowBoundsProvider1.INSTANCE;
            } else if (Build.VERSION.SDK_INT >= 28) {
                return WindowBoundsProvider0.INSTANCE;
            } else {
                return WindowBoundsProvider3.INSTANCE;
            }
        }
    }
}

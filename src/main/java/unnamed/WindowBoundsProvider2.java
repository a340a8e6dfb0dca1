/*
 * Reports an activity's current and maximum window bounds from the WindowMetrics that its
 * WindowManager returns. The class holds no state and is shared through INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.WindowManager;
import android.view.WindowMetrics;

public final class WindowBoundsProvider2 implements pz0 {
    public static final WindowBoundsProvider2 INSTANCE = new WindowBoundsProvider2();

    @Override
    public final Rect computeCurrentBounds(Activity activity) {
        WindowMetrics currentWindowMetrics = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics();
        Rect bounds = currentWindowMetrics.getBounds();
        // getClass() throws NullPointerException if the bounds are null, so callers never receive
        // null.
        bounds.getClass();
        return bounds;
    }

    @Override
    public final Rect computeMaximumBounds(Activity activity) {
        WindowMetrics maximumWindowMetrics = activity.getSystemService(WindowManager.class).getMaximumWindowMetrics();
        Rect bounds = maximumWindowMetrics.getBounds();
        bounds.getClass();
        return bounds;
    }
}

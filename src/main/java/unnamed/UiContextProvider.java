/*
 * Computes WindowMetrics, bounds plus density, for activities and other contexts. For activities a
 * WindowBoundsCalculator supplies the bounds: current bounds in activityBounds, maximum bounds in
 * activityWindowBounds. contextBounds unwraps ContextWrapper layers to find an Activity and passes
 * it to activityBounds. An InputMethodService or Application instead gets the default display's
 * real size, and any other context goes to Preconditions5.fail.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.view.Display;
import android.view.WindowManager;
import unnamed.WindowMetrics;

public final class UiContextProvider implements WindowBoundsProvider {
    public static final UiContextProvider INSTANCE = new UiContextProvider();

    @Override
    public final WindowMetrics activityBounds(Activity activity, VersionedBackend versionedBackend) {
        versionedBackend.getClass();
        WindowBoundsCalculator.COMPANION.getClass();
        // Current bounds of the activity's window, paired with the density the backend reports for
        // that activity.
        BoundsHolder boundsHolder = new BoundsHolder(WindowBoundsCalculator.Companion.create().computeCurrentBounds(activity));
        float density = versionedBackend.getDensity(activity);
        return new WindowMetrics(boundsHolder, density);
    }

    @Override
    public final WindowMetrics contextBounds(Context context, VersionedBackend versionedBackend) {
        versionedBackend.getClass();
        // Unwrap to the nearest Activity or InputMethodService; otherwise fall back to the given context.
        Context rawContext = context;
        // Peels ContextWrapper layers through getBaseContext until an Activity or
        // InputMethodService is found, a non-wrapper is reached, or a base context is null; a
        // ContextThemeWrapper around an Activity ends on the Activity.
        while (true) {
            if (!(rawContext instanceof ContextWrapper)) {
                // Resetting is what lets an Application match below: an Application is a
                // ContextWrapper, so the loop steps into its base context, which is not a wrapper,
                // and going back to the original context restores the Application.
                rawContext = context;
                break;
            } else if (rawContext instanceof Activity) {
                break;
            } else if (rawContext instanceof InputMethodService) {
                break;
            } else {
                ContextWrapper contextWrapper = (ContextWrapper) rawContext;
                if (contextWrapper.getBaseContext() == null) {
                    // A null base context stops the walk and keeps the current wrapper.
                    break;
                }
                Context baseContext = contextWrapper.getBaseContext();
                baseContext.getClass();
                rawContext = baseContext;
            }
        }
        if (rawContext instanceof Activity) {
            return activityBounds((Activity) rawContext, versionedBackend);
        }
        // Full real size of the default display with origin 0,0; both the window service and the
        // density come from the original context, not the unwrapped one.
        if (rawContext instanceof InputMethodService ? true : rawContext instanceof Application) {
            Object systemService = context.getSystemService("window");
            systemService.getClass();
            Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
            defaultDisplay.getClass();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            return new WindowMetrics(new Rect(0, 0, point.x, point.y), versionedBackend.getDensity(context));
        }
        // Reached by any other context, e.g. a Service that is not an InputMethodService, which
        // unwraps to a non-wrapper and resets to itself.
        Preconditions5.fail("Must provide a UiContext or Application Context");
        return null;
    }

    @Override
    public final WindowMetrics activityWindowBounds(Activity activity, VersionedBackend versionedBackend) {
        versionedBackend.getClass();
        WindowBoundsCalculator.COMPANION.getClass();
        // Same as activityBounds except that the calculator's maximum bounds replace the current
        // ones.
        BoundsHolder boundsHolder = new BoundsHolder(WindowBoundsCalculator.Companion.create().computeMaximumBounds(activity));
        float density = versionedBackend.getDensity(activity);
        return new WindowMetrics(boundsHolder, density);
    }
}

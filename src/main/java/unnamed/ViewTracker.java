package unnamed;

import android.view.View;

/**
 * Creates tracking objects for views.
 */
public interface ViewTracker {

    /**
     * Creates and returns a tracking instance for the provided view.
     *
     * @param view the view to track.
     */
    ViewTracking trackView(View view);

    /*
     * Holds the default {@link ViewTracker} implementation.
     */
    final class Defaults {

        /**
         * Single shared default tracker, created when Defaults is first initialized.
         */
        public static final DefaultViewTracker instance = new DefaultViewTracker();
    }
}

package unnamed;

import android.view.SurfaceControl;

/**
 * Queues making the given surface control visible on the passed transaction.
 */
public final class SurfaceVisibility {
    public static void setVisible(SurfaceControl.Transaction transaction, SurfaceControl control) {
        transaction.setVisibility(control, true);
    }
}

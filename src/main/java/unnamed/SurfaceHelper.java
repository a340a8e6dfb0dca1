/*
 * Calls setOpaque(false) on a SurfaceControl builder, marking its surface as not opaque.
 */
package unnamed;

import android.view.SurfaceControl;

public final class SurfaceHelper {
    public static void setOpaque(SurfaceControl.Builder builder) {
        builder.setOpaque(false);
    }
}

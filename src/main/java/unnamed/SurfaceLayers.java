/*
 * Places the given surface at the fixed layer 1000 within a pending transaction.
 */
package unnamed;

import android.view.SurfaceControl;

public final class SurfaceLayers {

    public static void setLayerOrder(SurfaceControl.Transaction transaction, SurfaceControl layer) {
        transaction.setLayer(layer, 1000);
    }
}

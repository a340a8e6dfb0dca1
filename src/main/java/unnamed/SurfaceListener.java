/*
 * ResultProcessor that can also be handed the Surface to use.
 */
package unnamed;

import android.view.Surface;

public interface SurfaceListener extends ResultProcessor {
    void setSurface(Surface surface);
}

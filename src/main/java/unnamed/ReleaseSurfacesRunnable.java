/*
 * Runnable that, when run, releases the captured Surface first and then the captured
 * SurfaceTexture, so the release can be handed to an executor.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

// unnamed.ReleaseSurfacesRunnable
public final class ReleaseSurfacesRunnable implements Runnable {
    public final Surface surface;
    public final SurfaceTexture surfaceTexture;

    public ReleaseSurfacesRunnable(Surface surface, SurfaceTexture surfaceTexture) {
        this.surface = surface;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public final void run() {
        this.surface.release();
        this.surfaceTexture.release();
    }
}

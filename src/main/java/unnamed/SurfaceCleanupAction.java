/*
 * A release callback for one surface. It ignores its argument, detaches the frame listener,
 * releases the texture and the surface, and then lowers the owner's count of active surfaces.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanupAction implements Consumer3 {
    public final SurfaceOwner owner;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceCleanupAction(SurfaceOwner owner, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = owner;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object value) {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // The listener is removed first so that no frame callback targets a released texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        this.surface.release();
        SurfaceOwner owner = this.owner;
        owner.activeSurfaceCount--;
        // After the decrement, the owner decides whether it can release itself.
        owner.releaseIfUnused();
    }
}

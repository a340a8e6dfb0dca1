/*
 * Tears down one preview surface when a frame result arrives. It detaches the texture holder's
 * frame target and callback, stops frame notifications, and releases the SurfaceTexture and the
 * Surface. It then lowers the session's open-surface count and lets the session close if it is
 * idle.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceFrameConsumer implements Consumer3 {
    public SurfaceFrameConsumer(CameraSession owner, TextureHolder texture, SurfaceTexture surfaceTexture, Surface surface) {
        this.owner = owner;
        this.texture = texture;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        CameraSession session = owner;
        TextureHolder texture = this.texture;
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        Surface surface = this.surface;
        TextureHolder.Frame frame = (TextureHolder.Frame) obj;

        // Both fields are cleared under texture.lock, so code holding that lock sees them change
        // together.
        synchronized (texture.lock) {
            texture.frameTarget = null;
            texture.frameCallback = null;
        }

        // The listener is removed before release, so no frame notice arrives for a released
        // texture.
        surfaceTexture.setOnFrameAvailableListener(null);
        surfaceTexture.release();
        surface.release();
        // The count drops before closeIfIdle, so that check sees this surface as gone.
        session.openSurfaceCount--;
        session.closeIfIdle();
    }

    public final CameraSession owner;
    public final TextureHolder texture;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;
}

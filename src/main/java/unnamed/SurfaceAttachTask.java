/*
 * Creates a surface for a renderable using the compositor's config, attaches it to the compositor
 * output, and records it per renderable.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceAttachTask implements Runnable {
    public final SurfaceCompositor compositor;
    public final SurfaceRenderable surfaceRenderable;

    public SurfaceAttachTask(SurfaceCompositor compositor, SurfaceRenderable surfaceRenderable) {
        this.compositor = compositor;
        this.surfaceRenderable = surfaceRenderable;
    }

    @Override
    public final void run() {
        SurfaceCompositor compositor = this.compositor;
        SurfaceConfig config = compositor.config;
        SurfaceRenderable surfaceRenderable = this.surfaceRenderable;
        // The renderable receives a CloseAction built from the same compositor and renderable.
        Surface surface = surfaceRenderable.createSurface(config, new CloseAction(compositor, surfaceRenderable));
        compositor.output.attach(surface);
        // Recorded only after attach succeeds, so a failed attach leaves no map entry.
        compositor.surfaces.put(surfaceRenderable, surface);
    }
}

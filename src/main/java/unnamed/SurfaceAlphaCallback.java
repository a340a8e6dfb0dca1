/*
 * One-shot surface callback for a single layer. When the SurfaceView's surface is created, it adds
 * a transaction setting alpha and crop on the surface control to the host's list, asks the host
 * renderer for a frame, removes the layer's pending entry and unregisters itself. If the surface
 * is destroyed first, it only removes the pending entry and unregisters.
 */
package unnamed;

import android.graphics.Rect;
import android.view.SurfaceControl;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public final class SurfaceAlphaCallback implements SurfaceHolder.Callback {
    public final SurfaceHost host;
    public final SurfaceView surfaceView;
    public final float alpha;
    public final Rect cropRect;
    public final int layerId;

    public SurfaceAlphaCallback(SurfaceHost surfaceHost, SurfaceView surfaceView, float f, Rect rect, int i) {
        this.host = surfaceHost;
        this.surfaceView = surfaceView;
        this.alpha = f;
        this.cropRect = rect;
        this.layerId = i;
    }

    /**
     * Size or format changes need no action here.
     */
    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        SurfaceView surfaceView = this.surfaceView;
        SurfaceControl surfaceControl = surfaceView.getSurfaceControl();
        SurfaceHost surfaceHost = this.host;
        // Without a valid surface control no transaction is built, but the frame request and the
        // cleanup below still run.
        if (surfaceControl == null || !surfaceControl.isValid()) {
            surfaceView.getId();
        } else {
            surfaceHost.getClass();
            SurfaceControl.Transaction create = TransactionFactory.create();
            // The transaction is added to the host's list rather than applied here.
            surfaceHost.transactions.add(create);
            SurfaceCropper.apply(create.setAlpha(surfaceControl, this.alpha), surfaceControl, this.cropRect);
        }
        surfaceHost.renderer.scheduleFrame();
        surfaceHost.pending.remove(this.layerId);
        // Unregistering right after use means this instance receives no further surface events.
        surfaceView.getHolder().removeCallback(this);
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.host.pending.remove(this.layerId);
        this.surfaceView.getHolder().removeCallback(this);
    }
}

/*
 * A Runnable that either cancels a surface request or hands it to the implementation's object f.
 * After a() is called, a set g flag is cleared, the request is cancelled and its completer is set
 * to null. Otherwise the request, listener and resolution are stored. When b() returns false, the
 * holder's fixed size is also set to the resolution.
 */
package unnamed;

import android.util.Size;

public final class SurfaceViewUpdater implements Runnable {

    public final SurfaceProviderRequest request;

    public final SurfaceListener listener;

    public final androidx.camera.view.d implementation;

    public SurfaceViewUpdater(androidx.camera.view.d implementation, SurfaceProviderRequest request, SurfaceListener listener) {
        this.implementation = implementation;
        this.request = request;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.camera.view.d.a callback = this.implementation.f;
        callback.a();
        boolean shouldCancel = callback.g;
        SurfaceProviderRequest request = this.request;
        if (shouldCancel) {
            // Clearing g before cancelling means a later run takes the storing branch unless g is
            // set again.
            callback.g = false;
            request.cancel();
            request.completer.set(null);
        } else {
            callback.b = request;
            callback.d = this.listener;
            Size size = request.resolution;
            callback.a = size;
            callback.f = false;
            if (callback.b()) {
                return;
            }
            CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.");
            callback.this$0.e.getHolder().setFixedSize(size.getWidth(), size.getHeight());
        }
    }
}

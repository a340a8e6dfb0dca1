/*
 * Hands a Surface to the preview surface request taken from textureViewImpl, and completes the
 * given FetchRequest with the result that request reports back.
 */
package unnamed;

import android.view.Surface;

public final class TextureSurfaceCallback implements Completer.FetchSource {
    public final androidx.camera.view.e textureViewImpl;
    public final Surface surface;

    public TextureSurfaceCallback(androidx.camera.view.e textureViewImpl, Surface surface) {
        this.textureViewImpl = textureViewImpl;
        this.surface = surface;
    }

    @Override
    public final Object attach(Completer.FetchRequest request) {
        CameraLogger.log("TextureViewImpl", "Surface set on Preview.");
        androidx.camera.view.e view = textureViewImpl;
        PreviewSurfaceRequest surfaceHandle = view.h;
        DirectExecutor2 executor = DispatchersHolder.directExecutor();
        // The consumer forwards the request's result into the FetchRequest, so the caller learns
        // the outcome only through this callback.
        Consumer3<PreviewSurfaceRequest.Result> consumer = (Consumer3<PreviewSurfaceRequest.Result>) result -> request.set(result);
        Surface surface = this.surface;
        surfaceHandle.provideSurface(surface, executor, consumer);
        // The return value is a descriptive string built from the request and surface; the actual
        // result arrives later through request.set.
        return "provideSurface[request=" + view.h + " surface=" + surface + "]";
    }
}

/*
 * Surface provider for a given size that hands out the wrapped output request's own surface
 * future, returning that same future on every call.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceRequestFuture extends SurfaceProvider {
    public final SurfaceOutputRequest baseProvider;

    @Override // unnamed.SurfaceProvider
    public final ListenableFuture<Surface> provideSurface() {
        return this.baseProvider.surfaceFuture;
    }

    public SurfaceRequestFuture(SurfaceOutputRequest request, Size size) {
        super(34, size);
        this.baseProvider = request;
    }
}

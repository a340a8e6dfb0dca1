/*
 * SurfaceProvider whose surface future is already complete with a null value, so callers never get
 * a Surface from it.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceFutureRequest extends SurfaceProvider {
    @Override
    public final ListenableFuture<Surface> getSurfaceFuture() {
        return ImmediateFutures.Successful.NULL_FUTURE;
    }

    public SurfaceFutureRequest(int i, Size size) {
        super(i, size);
    }
}

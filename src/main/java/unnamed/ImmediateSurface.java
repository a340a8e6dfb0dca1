/*
 * Provides a surface that already exists. getSurface wraps the stored Surface in an
 * already-completed future, so callers never wait, while the format and size go to
 * SurfaceProvider.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public final class ImmediateSurface extends SurfaceProvider {
    public final Surface mSurface;

    public ImmediateSurface(Surface surface, Size size, int format) {
        super(format, size);
        mSurface = surface;
    }

    @Override
    public final ListenableFuture<Surface> getSurface() {
        return FutureUtils.immediateFuture(mSurface);
    }
}

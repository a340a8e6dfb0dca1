/*
 * Wraps a camera image, reporting its own width, height, metadata and crop rectangle in place of
 * the wrapped image's.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

public final class ResizedImageProxy extends androidx.camera.core.ForwardingImageProxy {
    public final int height;
    public final FrameInfo metadata;
    public final Object lock = new Object();
    private Rect cropRect;
    public final int width;

    public ResizedImageProxy(androidx.camera.core.ImageProxy image, Size size, FrameInfo metadata) {
        super(image);
        // With no size given, the wrapped image's dimensions are used.
        if (size == null) {
            this.width = mImage.getWidth();
            this.height = mImage.getHeight();
        } else {
            this.width = size.getWidth();
            this.height = size.getHeight();
        }
        this.metadata = metadata;
    }

    @Override
    public final FrameInfo getImageInfo() {
        return this.metadata;
    }

    @Override
    public final Rect getCropRect() {
        // Callers always get a copy, so changing the returned Rect does not change this proxy;
        // with no crop set, the full width-by-height rectangle is returned.
        synchronized (this.lock) {
            if (this.cropRect == null) {
                return new Rect(0, 0, this.width, this.height);
            }
            return new Rect(this.cropRect);
        }
    }

    @Override
    public final void setCropRect(Rect rect) {
        Rect rect2 = null;
        if (rect != null) {
            // The input is copied and clipped to the image bounds: for a 100x50 image,
            // (80,40,150,90) becomes (80,40,100,50), and a rectangle with no overlap becomes
            // empty.
            rect2 = new Rect(rect);
            if (!rect2.intersect(0, 0, this.width, this.height)) {
                rect2.setEmpty();
            }
        }
        // Only the assignment is locked; the copy and the clipping touch only a local Rect and
        // final fields.
        synchronized (this.lock) {
            this.cropRect = rect2;
        }
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}

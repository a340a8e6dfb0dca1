/*
 * Forwards an availability notification to the wrapped callback, but passes the stored image
 * instead of the reader handle it received, so the callback always gets that same image.
 */
package unnamed;

public final class ImageCloseCallbackAdapter implements ImageReaderHandle.AvailabilityListener {

    public final androidx.camera.core.g image;

    public final ImageReaderHandle.AvailabilityListener callback;

    public ImageCloseCallbackAdapter(androidx.camera.core.g image, ImageReaderHandle.AvailabilityListener callback) {
        this.image = image;
        this.callback = callback;
    }

    @Override
    public final void onImageAvailable(ImageReaderHandle imageReaderProxy) {
        androidx.camera.core.g image = this.image;
        callback.onImageAvailable(image);
    }
}

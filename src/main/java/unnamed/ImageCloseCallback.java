/*
 * Future callback that closes the held camera image when the future fails and leaves it untouched
 * on success.
 */
package unnamed;

public final class ImageCloseCallback implements FutureResultCallback<Void> {

    public final androidx.camera.core.e image;

    public ImageCloseCallback(androidx.camera.core.e image) {
        this.image = image;
    }

    @Override
    public final void onSuccess(Void result) {
    }

    @Override
    public final void onFailure(Throwable error) {
        image.close();
    }
}

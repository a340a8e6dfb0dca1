/*
 * Processes camera images asynchronously: closeImageAsync starts processing, then attaches a
 * callback on a shared executor that closes the image when processing fails. unwrapImage takes the
 * image from its wrapper, and release has nothing to free.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Processor that closes the image when processing it fails.
 */
public final class ImageCloseProcessor extends ImageProcessorBase {

    @Override
    public final androidx.camera.core.e unwrapImage(ImageWrapper imageWrapper) {
        return imageWrapper.acquireImage();
    }

    @Override
    public final void release() {
    }

    @Override
    public final void closeImageAsync(androidx.camera.core.e image) {
        ListenableFuture<Void> future = processImage(image);
        ImageCloseCallback callback = new ImageCloseCallback(image);
        ExecutorWrapper executor = DispatchersHolder.executor();
        // The listener runs once the future completes and passes its outcome to the callback; on
        // success the image is not closed here.
        future.addListener(new FutureUtils.CallbackListener<>(future, callback), executor);
    }
}

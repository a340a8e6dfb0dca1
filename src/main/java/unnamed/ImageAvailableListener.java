/*
 * Relays image-available events from an ImageReader to a callback on a chosen executor. It drops
 * them once the owning wrapper is marked closed.
 */
package unnamed;

import android.media.ImageReader;

import java.util.concurrent.Executor;

public final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {

    public final ImageReaderWrapper owner;
    public final Executor executor;
    public final ImageReaderListeners.Callback callback;

    public ImageAvailableListener(ImageReaderWrapper owner, Executor executor, ImageReaderListeners.Callback callback) {
        this.owner = owner;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageReaderWrapper wrapper = this.owner;
        Executor targetExecutor = this.executor;
        ImageReaderListeners.Callback targetCallback = this.callback;
        // The closed check and the task submission both run while holding wrapper.lock, so a
        // change to closed made under that lock cannot happen between them.
        synchronized(wrapper.lock) {
            if (!wrapper.closed) {
                targetExecutor.execute(new ImageAvailableTask(wrapper, targetCallback));
            }
        }
    }
}

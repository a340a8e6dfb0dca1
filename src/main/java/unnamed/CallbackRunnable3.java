/*
 * Wraps one listener call in a Runnable: the androidx.camera.core.f object and the listener are
 * captured up front, and run hands the object to onAvailable on whichever thread runs it.
 */
package unnamed;

/**
 * Notifies a {@link ImageQueue.Listener} about the given image source.
 */
public final class CallbackRunnable3 implements Runnable {

    public final androidx.camera.core.f imageProxy;
    public final ImageQueue.Listener listener;

    public CallbackRunnable3(androidx.camera.core.f imageProxy, ImageQueue.Listener listener) {
        this.imageProxy = imageProxy;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.onAvailable(this.imageProxy);
    }
}

/*
 * Capture listener that manages a back stack and creates deferred holders for capture requests.
 */
package unnamed;

public interface Navigator extends CaptureHost.CaptureListener {
    BackStack getBackStack();

    void reset();

    DeferredValue createHolder(CaptureRequest2 s, boolean processedUntilFirstFailure);

    void refresh();

    void attach(BackStack list);
}

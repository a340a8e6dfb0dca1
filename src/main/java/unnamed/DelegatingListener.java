/*
 * Forwards start and stop callbacks unchanged to a capture session state given at construction.
 */
package unnamed;

import java.util.Objects;

public final class DelegatingListener implements StartStopCallback {
    public final CaptureSessionState delegate;

    public DelegatingListener(CaptureSessionState captureSessionState) {
        // A null state fails here rather than on the first callback.
        Objects.requireNonNull(captureSessionState);
        this.delegate = captureSessionState;
    }

    @Override
    public final void start() {
        this.delegate.start();
    }

    @Override
    public final void stop() {
        this.delegate.stop();
    }
}

/*
 * Runs the superclass close at most once: getAndSet lets only the first call through, and any
 * later or concurrent call returns without effect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleCloseImageProxy extends androidx.camera.core.b {
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public SingleCloseImageProxy(androidx.camera.core.e imageProxy) {
        super(imageProxy);
    }

    @Override
    public final void close() {
        if (!this.closed.getAndSet(true)) {
            super.close();
        }
    }
}

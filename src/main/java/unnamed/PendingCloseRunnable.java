/*
 * Runs under the lock on camera.w. It clears field y, and when field x holds a value it empties x
 * and passes that value to f.
 */
package unnamed;

public final class PendingCloseRunnable implements Runnable {
    public final androidx.camera.core.c camera;

    public PendingCloseRunnable(androidx.camera.core.c camera) {
        this.camera = camera;
    }

    @Override // java.lang.Runnable
    public final void run() {
        androidx.camera.core.c camera = this.camera;
        synchronized (camera.w) {
            camera.y = null;
            androidx.camera.core.e pending = camera.x;
            if (pending != null) {
                camera.x = null;
                camera.f(pending);
            }
        }
    }
}

/*
 * Lifecycle observer that waits for an ON_START event, then calls lifecycle.c with itself and
 * starts the held DeferredTask; every other event is ignored.
 */
package unnamed;

public final class DeferredStartObserver implements yb6 {
    public final fb6 lifecycle;
    public final DeferredTask cleanup;

    public DeferredStartObserver(fb6 lifecycle, DeferredTask task) {
        this.lifecycle = lifecycle;
        this.cleanup = task;
    }

    @Override
    public final void u(bc6 lifecycleOwner, fb6.a event) {
        if (event == fb6.a.ON_START) {
            this.lifecycle.c(this);
            this.cleanup.start();
        }
    }

}

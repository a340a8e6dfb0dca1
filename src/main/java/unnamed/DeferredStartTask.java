/*
 * Runnable that marks its DeferredStarter as ready and then calls proceed on it.
 */
package unnamed;

public final class DeferredStartTask implements Runnable {
    public final DeferredStarter target;

    public DeferredStartTask(DeferredStarter target) {
        this.target = target;
    }

    @Override
    public final void run() {
        DeferredStarter target = this.target;
        // The flag is set first, so proceed already sees ready as true.
        target.ready = true;
        target.proceed();
    }
}

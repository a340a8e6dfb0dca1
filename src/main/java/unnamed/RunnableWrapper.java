/*
 * Adapts a plain Runnable to BackgroundRunnable by running it from onRun.
 */
package unnamed;

public final class RunnableWrapper extends BackgroundRunnable {
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onRun() {
        this.runnable.run();
    }
}

/*
 * Delivers a stored load result to its listener when run, so the delivery can be posted to an
 * executor or another thread.
 */
package unnamed;

public final class LoadTask implements Runnable {
    public final LoadResult task;
    public final ResultDispatcher.Listener callback;

    public LoadTask(LoadResult task, ResultDispatcher.Listener callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onResult(task);
    }
}

/*
 * Runnable that, when run, forwards its stored status to the listener on the adapter's callbacks,
 * and does nothing when no listener is set.
 */
package unnamed;

public final class CallbackRunner implements Runnable {

    public final ExecutorCallbackAdapter adapter;

    public final int status;

    public CallbackRunner(ExecutorCallbackAdapter adapter, int status) {
        this.adapter = adapter;
        this.status = status;
    }

    @Override
    public final void run() {
        StateListener listener = this.adapter.callbacks.listener;
        if (listener != null) {
            listener.onStateChanged(this.status);
        }
    }
}

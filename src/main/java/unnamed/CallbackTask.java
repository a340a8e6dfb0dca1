/*
 * Runs a callable on the executing thread and posts its result to the callback through the
 * handler; all three fields must be set before run.
 */
package unnamed;

import android.os.Handler;

public final class CallbackTask<T> implements Runnable {
    public ResultCallable task;
    public ResultConsumer callback;
    public Handler handler;

    @Override
    public final void run() {
        Object object = null;
        try {
            object = this.task.call();
        } catch (Exception ignored) {
        }
        Handler handler = this.handler;
        handler.post(new ResultDelivery(this.callback, object));
    }
}

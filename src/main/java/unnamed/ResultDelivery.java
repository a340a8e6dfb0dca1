/*
 * Runnable that hands one stored result to one stored consumer when run; CallbackTask posts it to
 * deliver a value on a handler's thread.
 */
package unnamed;

public final class ResultDelivery implements Runnable {
    public final ResultConsumer callback;
    public final Object result;

    public ResultDelivery(ResultConsumer callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.accept(this.result);
    }
}

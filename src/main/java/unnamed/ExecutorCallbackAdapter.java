/*
 * Moves PendingEvent callbacks onto the shared callback executor. A progress change submits a
 * CallbackRunner with only its second argument, and a state change submits a CallbackTask built
 * with 0 and this adapter.
 */
package unnamed;

public final class ExecutorCallbackAdapter extends PendingEvent {
    public final CallbackTarget target;

    public ExecutorCallbackAdapter(CallbackTarget callbackTarget) {
        this.target = callbackTarget;
    }

    @Override // unnamed.PendingEvent
    public final void onProgressChanged(int i, int i2) {
        ExecutorProvider.callbackExecutor().execute(new CallbackRunner(this, i2));
    }

    @Override // unnamed.PendingEvent
    public final void onStateChanged(int i) {
        ExecutorProvider.callbackExecutor().execute(new CallbackTask(0, this));
    }
}

/*
 * Callback that turns a completion signal into a result on a Completer pair. Success sets the
 * FetchRequest to null. A Cancelled failure cancels the future without interrupting it. Any other
 * failure also completes the request with null instead of passing on the error.
 */
package unnamed;

public final class CompleterCallback implements Callback4 {
    public final Completer.FetchRequest completer;
    public final Completer.ResultFuture future;

    public CompleterCallback(Completer.FetchRequest fetchRequest, Completer.ResultFuture resultFuture) {
        this.completer = fetchRequest;
        this.future = resultFuture;
    }

    @Override // unnamed.Callback4
    public final void onFailure(Throwable th) {
        if (th instanceof FutureErrors.Cancelled) {
            Preconditions2.checkState(null, this.future.cancel(false));
        } else {
            Preconditions2.checkState(null, this.completer.set(null));
        }
    }

    @Override // unnamed.Callback4
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        Preconditions2.checkState(null, this.completer.set(null));
    }
}

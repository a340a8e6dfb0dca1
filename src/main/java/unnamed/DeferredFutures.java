/*
 * Adapts an IdListDeferred into a ResultFuture. A FetchRequest and its future are linked to each
 * other, and a completion handler registered on the deferred drives the request. An exception
 * thrown while registering is stored in the future instead of being thrown to the caller.
 */
package unnamed;

public final class DeferredFutures {
    public static Completer.ResultFuture asListenableFuture(IdListDeferred deferred) {
        Completer.FetchRequest fetchRequest = new Completer.FetchRequest();
        Completer.ResultFuture resultFuture = new Completer.ResultFuture(fetchRequest);
        fetchRequest.future = resultFuture;
        fetchRequest.tag = StringBuilderHelper.class;
        try {
            deferred.invokeOnCompletion(new FutureCompletionHandler(fetchRequest, deferred));
            // The tag is replaced only after registration succeeds.
            fetchRequest.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            resultFuture.setException(e);
        }
        return resultFuture;
    }
}

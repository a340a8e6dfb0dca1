/*
 * A method handler that ignores every call and never answers its result.
 */
package unnamed;

public final class EmptyMethodHandler implements MethodCallChannel.MethodHandler {
    @Override
    public final void onMethodCall(PropagatingCallable propagatingCallable, MethodResult methodResult) {
    }
}

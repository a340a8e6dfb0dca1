package unnamed;

// Answers every method call with an empty result.
public final class BackGestureHandler implements MethodCallChannel.MethodHandler {
    @Override
    public final void onMethodCall(MethodInvocation call, MethodResult result) {
        // Replies with success and no value, so every call completes instead of being reported as
        // unimplemented.
        result.success(null);
    }
}

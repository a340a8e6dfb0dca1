/*
 * Notification that tells the listener to finish, whatever the transition or its direction.
 */
package unnamed;

public final class FinishCallback implements TransitionEffect.Notification {
    @Override
    public final void onFinished(TransitionEffect.Listener listener, TransitionEffect transition, boolean isReversed) {
        listener.finish();
    }
}

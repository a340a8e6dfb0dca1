/*
 * On every lifecycle event it is registered for, turns the held screen state callback off with
 * setEnabled(false), whatever the event is.
 */
package unnamed;

public final class DismissListener3 implements LifecycleEventListener {
    public final ObservedScreen.StateCallback callback;

    public DismissListener3(ObservedScreen.StateCallback stateCallback) {
        this.callback = stateCallback;
    }

    @Override
    public final void onStateChanged(HasLifecycle lifecycleOwner, ListItemSelector.Event event) {
        this.callback.setEnabled(false);
    }
}

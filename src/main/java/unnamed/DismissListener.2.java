package unnamed;

public final class DismissListener implements LifecycleEventListener {
    public final ObservedScreen.StateCallback callback;

    public DismissListener(ObservedScreen.StateCallback stateCallback) {
        this.callback = stateCallback;
    }

    @Override
    public final void onStateChanged(HasLifecycle lifecycleOwner, ListItemSelector.Event event) {
        this.callback.setEnabled(false);
    }
}

/*
 * Reports running exactly when the listener's current state has ready set, and exposes the shared
 * action that calls onPrepared on the listener in that case.
 */
package unnamed;

public final class ActiveStateCheck implements StateCheck {
    public static final StopIfActiveAction STOP_ACTION = StopIfActiveAction.INSTANCE;
    public final ReadyListener viewModel;

    public ActiveStateCheck(ReadyListener readyListener) {
        this.viewModel = readyListener;
    }

    @Override
    public final boolean isRunning() {
        return this.viewModel.getState().ready;
    }
}

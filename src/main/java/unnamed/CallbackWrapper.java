/*
 * Adapts one untyped target to three interfaces, y4, pr4 and yf2, and each method casts target to
 * a different type: LongMapper in apply_2, NotificationSettingsState in e, RoadTransportUseCase in
 * run. A wrapper only works through the method that matches the object it was built with, and
 * other calls throw ClassCastException.
 */
package unnamed;

public final class CallbackWrapper implements y4, pr4, yf2 {
    public final Object target;

    public CallbackWrapper(Object target) {
        this.target = target;
    }

    @Override
    public Object apply_2(Object p0) {
        LongMapper target = (LongMapper)this.target;

        p0.getClass(); // throw NPE if null
        return (Long) target.invoke(p0);
    }

    @Override
    public Object e(Object p0) {
        NotificationSettingsState target = (NotificationSettingsState)this.target;

        ((androidx.fragment.app.i)p0).getClass(); // throw NPE if null
        SettingsNotificationFragment.Companion.getClass();
        SettingsNotificationFragment settingsNotificationFragment = new SettingsNotificationFragment();
        // The fragment is created with no arguments and then receives target's state through
        // restoreArgs before it is returned.
        settingsNotificationFragment.restoreArgs(target);
        return settingsNotificationFragment;
    }

    @Override
    public void run() {
        RoadTransportUseCase rTUCase = (RoadTransportUseCase)this.target;
        rTUCase.state.ready = true;

        rTUCase.controller.setEnabled(true);
        rTUCase.api.setLoading(true);
        rTUCase.repository.setVisible(true);
    }

}

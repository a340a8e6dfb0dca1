/*
 * Forwards an action string to the popup fragment's presenter and returns Unit; the presenter is
 * fetched from the fragment on each call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringActionHandler implements Function1 {
    public final SimplePopupFragment presenter;

    public StringActionHandler(SimplePopupFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object p0) {
        String action = (String) p0;
        SimplePopupFragment.Companion companion = SimplePopupFragment.Companion;
        // A null action throws NullPointerException here.
        action.getClass();
        this.presenter.getPresenter().onAction(action);
        return Unit.INSTANCE;
    }
}

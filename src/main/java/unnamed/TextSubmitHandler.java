/*
 * Takes a submitted string and records an analytics event with that string as its name, through
 * the fragment's presenter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSubmitHandler implements Function1 {
    public final SimplePopupFragment fragment;

    public TextSubmitHandler(SimplePopupFragment simplePopupFragment) {
        this.fragment = simplePopupFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        SimplePopupFragment.Companion companion = SimplePopupFragment.Companion;
        // A null input fails here before any tracking happens.
        str.getClass();
        EventTracker.trackEventByName(this.fragment.getPresenter().analytics, str);
        return Unit.INSTANCE;
    }
}

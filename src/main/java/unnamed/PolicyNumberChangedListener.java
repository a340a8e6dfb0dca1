/*
 * Text-change callback that stores the typed policy number on the fragment's presenter. It tells
 * the view the number is complete once it has 10 or more characters, then refreshes the presenter
 * state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.osago.policy.info.OsagoPolicyInfoPresenter;

public final class PolicyNumberChangedListener implements Function1 {
    public final OsagoPolicyInfoFragment fragment;

    public PolicyNumberChangedListener(OsagoPolicyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String number = (String) obj;
        OsagoPolicyInfoPresenter presenter = fragment.getPresenter();
        presenter.policyNumber = number;
        if (number.length() >= 10) {
            presenter.getViewState().onNumberComplete();
        }
        presenter.updateState();
        return Unit.INSTANCE;
    }
}

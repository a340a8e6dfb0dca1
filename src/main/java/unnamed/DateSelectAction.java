/*
 * Handles a chosen date given as a Long. It stores the date on the policy-info presenter, shows it
 * formatted as day.month.year through the view state's showError, and then asks the presenter to
 * update its changes flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.osago.policy.info.OsagoPolicyInfoPresenter;

public final class DateSelectAction implements Function1 {
    public final OsagoPolicyInfoFragment fragment;

    public DateSelectAction(OsagoPolicyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        Long date = (Long) o;
        OsagoPolicyInfoPresenter presenter = fragment.getPresenter();
        presenter.savedDate = date;
        OsagoPolicyInfoView viewState = presenter.getViewState();
        String formatted = DateFormatter.formatter("dd.MM.yyyy").format(date);
        viewState.showError(formatted);
        presenter.updateHasChanges();
        // Returns Unit because the object is used as a Kotlin Function1.
        return Unit.INSTANCE;
    }
}

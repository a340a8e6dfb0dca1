/*
 * Handles a successful add: it logs two analytics events, tells the view the item was added, marks
 * three holders as changed and then advances with onNextClicked. The argument must be a non-null
 * Long or unboxing throws.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.registration.inner.dl.AddDlPresenter;

public final class AddDlSuccessHandler implements Function1 {
    public final AddDlPresenter presenter;

    public AddDlSuccessHandler(AddDlPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object arg) {
        long id = ((Long) arg).longValue();
        AddDlPresenter presenter = this.presenter;
        EventTracker toaster = presenter.getToaster();
        EventTracker.logSimpleEvent(toaster, 2131952396);
        presenter.getViewState().onDlAdded();
        String dlEventName = presenter.app.getString(2131952383);
        Boolean isPreselected = Boolean.FALSE;
        // The event carries one parameter, named by a string resource and fixed to false.
        toaster.logEvent(AnalyticsParams.mapOf(new Pair<>(dlEventName, isPreselected)), 2131952382);
        SharedPrefsHandler4 prefsHandler = presenter.argsProvider;
        // All three changed flags are set before onNextClicked runs.
        prefsHandler.changed = true;
        presenter.preferences.setChanged(true);
        presenter.analytics.setChanged(true);
        presenter.onNextClicked();
        return Unit.INSTANCE;
    }
}

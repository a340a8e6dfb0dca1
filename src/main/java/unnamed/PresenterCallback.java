/*
 * When invoked, tells the presenter's view state the request was sent and closes it, and only then
 * stores true under a preference key through resourceProvider. It returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.registration.inner.car.sts.remind.AddStsRemindBottomPresenter;

public final class PresenterCallback implements Function0 {

    public final AddStsRemindBottomPresenter presenter;

    public PresenterCallback(AddStsRemindBottomPresenter presenter) {
        this.presenter = presenter;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AddStsRemindBottomPresenter presenter = this.presenter;
        presenter.getViewState().onRequestSent();
        presenter.getViewState().close();
        presenter.resourceProvider.putBoolean("pref_add_sts_remind_request_has_been_sent", true);
        return Unit.INSTANCE;
    }
}

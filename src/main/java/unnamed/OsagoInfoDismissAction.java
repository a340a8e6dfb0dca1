/*
 * Holds a presenter and a link string. When invoked, it records a dismiss event, marks the info as
 * shown in storage and asks the view state to open the link. These steps run in this order on
 * every call, and the result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.feed.osagonotifications.dialogs.info.OsagoInfoPresenter;

public final class OsagoInfoDismissAction implements Function0 {
    public final OsagoInfoPresenter presenter;

    public final String value;

    public OsagoInfoDismissAction(OsagoInfoPresenter presenter, String str) {
        this.presenter = presenter;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OsagoInfoPresenter presenter = this.presenter;
        presenter.dismissTracker.track();
        presenter.infoStorage.setShown(true);
        presenter.getViewState().openLink(this.value);
        return Unit.INSTANCE;
    }
}

/*
 * When invoked, reports a cancel event to the RestoredCarPresenter's analytics and then has its
 * view state show the stored plate number, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.feed.osagonotifications.dialogs.restoredcar.RestoredCarPresenter;

public final class RestoredCarNotifier implements Function0 {
    public final RestoredCarPresenter presenter;
    /**
     * Captured at construction, so the plate shown is the one supplied when the callback was
     * created, not one read from the presenter later.
     */
    public final String plateNumber;

    public RestoredCarNotifier(RestoredCarPresenter restoredCarPresenter, String str) {
        this.presenter = restoredCarPresenter;
        this.plateNumber = str;
    }

    @Override
    public final Object invoke() {
        RestoredCarPresenter this$0 = this.presenter;
        this$0.analytics.sendCancelEvent();
        this$0.getViewState().showPlateNumber(plateNumber);
        return Unit.INSTANCE;
    }
}

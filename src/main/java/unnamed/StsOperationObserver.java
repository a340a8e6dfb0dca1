/*
 * Observer for PaymentStateHolder states in the add-STS flow: any state other than DoneState
 * starts a charge request through the presenter, errors go to the presenter's showError, and
 * requestMax shows the loading indicator.
 */
package unnamed;

import java.text.NumberFormat;

import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;
import ru.syredex.android.registration.inner.car.sts.AddStsView;

public final class StsOperationObserver extends SubscriptionSlot {
    public final AddStsPresenter presenter;
    public final String sourceText;
    public final String targetText;

    public StsOperationObserver(AddStsPresenter addStsPresenter, String str, String str2) {
        super(1);
        this.presenter = addStsPresenter;
        this.sourceText = str;
        this.targetText = str2;
    }

    @Override // unnamed.SubscriptionSlot
    public final void onNext(Object obj) {
        PaymentStateHolder.State state = (PaymentStateHolder.State) obj;
        state.getClass();
        if (state instanceof PaymentStateHolder.State.DoneState) {
            return;
        }
        // carId and sessionToken are read from the presenter at each event, so later changes to
        // them are picked up.
        AddStsPresenter addStsPresenter = this.presenter;
        FineRepository3 dataSource = addStsPresenter.dataSource;
        Long carId = addStsPresenter.carId;
        String sessionToken = addStsPresenter.sessionToken;
        // ChargeParams takes targetText before sourceText, the reverse of the constructor's order,
        // and the result callback gets targetText as well.
        addStsPresenter.requestAndTrack(dataSource, new FineRepository3.ChargeParams(carId, this.targetText, this.sourceText, sessionToken), new StsResultCallback(addStsPresenter, this.targetText, 0));
    }

    @Override // unnamed.SubscriptionSlot
    public final void requestMax() {
        ((AddStsView) this.presenter.getViewState()).showLoading();
    }

    @Override // unnamed.SubscriptionSlot
    public final void onError(Throwable th) {
        th.getClass();
        NumberFormat numberFormat = AppUtils.numberFormat;
        th.getClass();
        this.presenter.showError(th);
    }

    /**
     * Completion needs no handling; only states and errors act.
     */
    @Override // unnamed.SubscriptionSlot
    public final void onComplete() {
    }
}

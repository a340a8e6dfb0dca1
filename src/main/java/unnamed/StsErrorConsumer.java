/*
 * Turns an error from the STS flow into an ErrorState event on the presenter's registration cache.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;

public final class StsErrorConsumer implements Function1 {
    public final AddStsPresenter presenter;

    public StsErrorConsumer(AddStsPresenter addStsPresenter) {
        this.presenter = addStsPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        th.getClass();
        // The cache is fetched from the presenter on each error and the event goes out through
        // stateEvents.emit; a null throwable fails at getClass before anything is emitted.
        PaymentStateHolder registrationCache = this.presenter.getRegistrationCache();
        PaymentStateHolder.State.ErrorState errorState = new PaymentStateHolder.State.ErrorState(th);
        registrationCache.getClass();
        registrationCache.stateEvents.emit(errorState);
        return Unit.INSTANCE;
    }
}

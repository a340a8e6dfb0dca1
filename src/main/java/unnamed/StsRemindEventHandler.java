/*
 * Handles a transport-info result for the reminder sheet. It copies the transport id, vehicle
 * number and region into a CompleteState and posts it to the presenter's payment state holder, so
 * observers of stateUpdates see the completed state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.registration.inner.car.sts.remind.AddStsRemindBottomPresenter;

public final class StsRemindEventHandler implements Function1 {
    public final AddStsRemindBottomPresenter presenter;

    public StsRemindEventHandler(AddStsRemindBottomPresenter addStsRemindBottomPresenter) {
        this.presenter = addStsRemindBottomPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        TransportInfoUseCase.Result2 result = (TransportInfoUseCase.Result2) obj;
        // A null result throws NullPointerException here, before the state is built.
        result.getClass();
        PaymentStateHolder sessionStore = this.presenter.sessionStore;
        PaymentStateHolder.State.CompleteState state = new PaymentStateHolder.State.CompleteState(result.transportId, result.vehicleNumber, result.vehicleRegion);
        sessionStore.getClass();
        sessionStore.stateUpdates.post(state);
        return Unit.INSTANCE;
    }
}

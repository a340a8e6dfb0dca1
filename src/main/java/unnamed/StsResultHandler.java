package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;

public final class StsResultHandler implements Function1 {
    public final AddStsPresenter presenter;

    public StsResultHandler(AddStsPresenter addStsPresenter) {
        this.presenter = addStsPresenter;
    }

    @Override
    public final Object invoke(Object o) {
        TransportInfoUseCase.Result2 result = (TransportInfoUseCase.Result2) o;
        // A null result throws NullPointerException before the presenter is touched.
        result.getClass();
        long transportId = result.transportId;
        // The new transport id is stored as the presenter's carId before the complete state is
        // published.
        this.presenter.carId = Long.valueOf(transportId);
        PaymentStateHolder paymentStateHolder = this.presenter.registrationCache;
        // The registration cache moves to the complete state with the same id plus vehicle number
        // and region.
        PaymentStateHolder.State.CompleteState completeState = new PaymentStateHolder.State.CompleteState(transportId, result.vehicleNumber, result.vehicleRegion);
        paymentStateHolder.getClass();
        paymentStateHolder.state.accept(completeState);
        return Unit.INSTANCE;
    }
}

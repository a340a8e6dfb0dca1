/*
 * Handles a transport lookup result during STS registration. It records the transport id on the
 * presenter and publishes a Complete payment state that carries the id, vehicle number and region.
 */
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
        TransportInfoUseCase.Result result = (TransportInfoUseCase.Result) o;
        result.getClass();
        long transportId = result.getTransportId();
        // setVehicleId is called before the new state is emitted below.
        this.presenter.setVehicleId(Long.valueOf(transportId));
        PaymentStateHolder paymentStateHolder = this.presenter.getRegistrationCache();
        PaymentStateHolder.State.Complete completeState = new PaymentStateHolder.State.Complete(transportId, result.getVehicleNumber(), result.getVehicleRegion());
        paymentStateHolder.getClass();
        // onNext pushes the Complete state to whatever is subscribed to the cache's state stream.
        paymentStateHolder.getState().onNext(completeState);
        return Unit.INSTANCE;
    }
}

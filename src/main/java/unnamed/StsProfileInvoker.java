/*
 * Turns a Boolean into a result source. When the value is true, it calls setTransportOwner on
 * owner.transportApi with delayMs and the params map, maps the result through ResultMapper and
 * TransportOwnerMapper, then chains OwnerStep. When it is false, it returns a source of
 * EMPTY_OWNER at once, with no API call.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.profile.transport.sts.ProfileStsPresenter;
import io.reactivex.SingleSource;

public final class StsProfileInvoker implements Function1 {
    public final TransportOwnerUseCase owner;
    public final long delayMs;
    public final ProfileStsPresenter.TransportOwnerData paramsProvider;

    public StsProfileInvoker(TransportOwnerUseCase owner, long delayMs, ProfileStsPresenter.TransportOwnerData paramsProvider) {
        this.owner = owner;
        this.delayMs = delayMs;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public final Object invoke(Object value) {
        // A null value fails on unboxing with NullPointerException.
        boolean enabled = (Boolean) value;
        if (enabled) {
            TransportOwnerUseCase owner = this.owner;
            BackendApi api = owner.transportApi;
            Map<String, String> params = this.paramsProvider.toMap();
            SingleSource source = api.setTransportOwner(this.delayMs, params);
            TransportOwnerMapper mapper = new TransportOwnerMapper();
            ResultMapper resultMapper = new ResultMapper(0, mapper);
            SingleMap mapped = new SingleMap<>(source, resultMapper);
            // The OwnerStep is created once, while the chain is built, and its invoke becomes the
            // next step.
            SingleFunction next = (new OwnerStep(owner))::invoke;
            return new SingleFlatMapObserver<>(mapped, next);
        } else {
            return SingleSource.just(TransportOwnerUseCase.EMPTY_OWNER);
        }
    }
}

/*
 * Builds the API request that saves a transport's owner data: true asks to set the owner of the
 * transport by its id, and false asks to update the existing owner record by ownerId.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.network.response.TransportOwnerResponse;
import ru.syredex.android.profile.transport.sts.ProfileStsPresenter;

public final class SizeRequestFunction implements Function1 {

    public final StsTransportUseCase useCase;
    public final long transportId;
    public final ProfileStsPresenter.TransportOwnerData ownerData;
    public final Long ownerId;

    public SizeRequestFunction(StsTransportUseCase stsTransportRepository, long transportId, ProfileStsPresenter.TransportOwnerData transportOwnerData, Long ownerId) {
        this.useCase = stsTransportRepository;
        this.transportId = transportId;
        this.ownerData = transportOwnerData;
        this.ownerId = ownerId;
    }

    @Override
    public final Object invoke(Object obj) {
        TransportApi api = this.useCase.getApi();
        // The argument must be a Boolean; a null one fails when unboxed.
        if (((Boolean) obj).booleanValue()) {
            // The owner fields are sent as a map that ownerData builds anew on each call.
            Map<String, String> map = this.ownerData.toMap();
            return api.setTransportOwner(this.transportId, map);
        }
        // With no ownerId the update request is never built, and the null is handed to
        // requireNotNull before it is returned.
        ApiCall<TransportOwnerResponse> request = this.ownerId == null ? null : api.updateTransportOwner(this.ownerId, this.ownerData.toMap());
        AppUtils.requireNotNull(request);
        return request;
    }
}

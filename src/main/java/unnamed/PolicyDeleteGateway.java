package unnamed;

import ru.syredex.android.osago.policy.info.DeleteOsagoPolicyRequest;

public interface PolicyDeleteGateway {
    SharedFlowImpl getStateFlow();

    Object requestPolicy(ContinuationImpl continuationImpl);

    Object deletePolicy(DeleteOsagoPolicyRequest deleteOsagoPolicyRequest, SuspendContinuation continuation);
}

/*
 * Contract for an OSAGO policy gateway: a shared flow of state plus two continuation-taking calls,
 * one that requests a policy and one that deletes a policy for a given request.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.SharedFlow;

import ru.syredex.android.osago.policy.info.DeleteOsagoPolicyRequest;

public interface PolicyDeleteGateway {
    SharedFlow getStateFlow();

    Object requestPolicy(ContinuationImpl continuationImpl);

    Object deletePolicy(DeleteOsagoPolicyRequest deleteOsagoPolicyRequest, Continuation continuation);
}

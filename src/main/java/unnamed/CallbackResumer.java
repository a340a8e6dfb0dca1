/*
 * Adapts a network callback to a suspended continuation. A response resumes it together with
 * ResourceCloser, which closes a NetworkResponse handed to it. An IOException resumes it with an
 * Outcome.Failure wrapping that exception.
 */
package unnamed;

import java.io.IOException;
import coil3.network.NetworkResponse;

public final class CallbackResumer implements NetworkCallback {
    public final ResumableContinuation continuation;

    public CallbackResumer(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(NetworkCall call, NetworkResponse response) {
        this.continuation.resume(response, ResourceCloser.INSTANCE);
    }

    @Override
    public final void onFailure(NetworkCall call, IOException iOException) {
        Outcome.Companion companion = Outcome.Companion;
        this.continuation.resumeWith(new Outcome.Failure(iOException));
    }
}

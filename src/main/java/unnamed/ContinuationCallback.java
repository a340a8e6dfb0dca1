/*
 * Bridges a Retrofit callback to a pending continuation. A response resumes it with the Response
 * object, and a failure resumes it with a Result.Failure that wraps the error.
 */
package unnamed;

import kotlin.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContinuationCallback implements Callback<Object> {

    public final PendingContinuation continuation;

    public ContinuationCallback(PendingContinuation pendingContinuation) {
        this.continuation = pendingContinuation;
    }

    @Override
    public final void onResponse(Call<Object> call, Response<Object> response) {
        call.getClass();
        Result.Companion companion = Result.Companion;
        // No status check is made, so HTTP error responses also arrive as normal values and the
        // resumed side must inspect them.
        continuation.resumeWith(response);
    }

    @Override
    public final void onFailure(Call<Object> call, Throwable error) {
        Result.Companion companion = Result.Companion;
        // The Throwable is wrapped so that the resumed side receives a failed Result rather than a
        // value.
        Result.Failure failure = new Result.Failure(error);
        continuation.resumeWith(failure);
    }
}

/*
 * Suspend block that takes a ContextOffersResponse and returns its context offers without
 * suspending. create copies the block with the response as its argument, and invoke runs create
 * and invokeSuspend in one step. invokeSuspend then reads the stored response.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.network.response.ContextOffersResponse;

@DebugMetadata(c = "ru.syredex.android.common.managers.OffersManager$loadFromNetwork$offersResult$1", f = "OffersManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class OffersResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object response;

    public OffersResultContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        OffersResultContinuation continuation = new OffersResultContinuation(2, completion);

        // Each create makes a fresh instance, so a response is never shared between runs.
        continuation.response = value;

        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a ContextOffersResponse, or the cast throws ClassCastException.
        return ((OffersResultContinuation) (Object) create((ContextOffersResponse) p1,
              (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ContextOffersResponse response = (ContextOffersResponse) this.response;

        // Rethrows the exception if the resumed result is a failure, before the response is used.
        ResultKt.throwOnFailure(result);

        return response.getContextOffers();
    }

}

/*
 * A two-argument suspend lambda that takes a DcResponse and yields its dc value. create copies the
 * response into a new instance, invoke builds one that way and runs it at once, and invokeSuspend
 * returns the value without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.network.response.DcResponse;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.syredex.android.profile.transport.dc.usescases.UpdateDcUseCase$invoke$2", f = "UpdateDcUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class UpdateDcContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; an instance built directly by the constructor leaves it null.
    public Object response;

    public UpdateDcContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        UpdateDcContinuation instance = new UpdateDcContinuation(2, continuation);
        instance.response = obj;
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs with Unit as the resume value, so throwOnFailure lets the first run through.
        return ((UpdateDcContinuation) (Object) create((DcResponse) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DcResponse dcResponse = (DcResponse) this.response;
        // Rethrows if the value passed in is a failed Result, before the response is read.
        ResultKt.throwOnFailure(obj);
        return dcResponse.getDc();
    }
}

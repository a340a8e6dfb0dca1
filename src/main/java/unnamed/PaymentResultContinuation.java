package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.fines.details.FineDetailsPresenter$paymentResultFlow$2", f = "FineDetailsPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PaymentResultContinuation extends SuspendLambda implements TriFunction<Object, Object, Object, Object> {

    public Long paymentResult;

    public PaymentResultContinuation(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Object invoke3(Object obj, Object obj2, Object obj3) {
        Long l = (Long) obj;
        Unit unit = (Unit) obj2;
        Continuation continuation = (Continuation) obj3;
        PaymentResultContinuation resultContinuation = new PaymentResultContinuation(3, continuation);
        resultContinuation.paymentResult = l;
        return resultContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Long l = this.paymentResult;
        CoroutineSingletons cd = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        return l;
    }
}

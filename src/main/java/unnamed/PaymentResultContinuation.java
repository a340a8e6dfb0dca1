/*
 * Combines three inputs into one value: it keeps the Long payment result and ignores the Unit
 * argument.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.fines.details.FineDetailsPresenter$paymentResultFlow$2", f = "FineDetailsPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PaymentResultContinuation extends SuspendLambda implements TriFunction<Object, Object, Object, Object> {

    public Long paymentResult;

    public PaymentResultContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke3(Object resultValue, Object unitValue, Object completion) {
        Long paymentResult = (Long) resultValue;
        Unit unit = (Unit) unitValue;
        Continuation continuation = (Continuation) completion;
        // A new instance with arity 3 is made per call and holds the value for invokeSuspend.
        PaymentResultContinuation resultContinuation = new PaymentResultContinuation(3, continuation);
        resultContinuation.paymentResult = paymentResult;
        return resultContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Long paymentResult = this.paymentResult;
        ResultKt.throwOnFailure(result);
        // The stored Long is returned even when it is null.
        return paymentResult;
    }
}

/*
 * Suspend lambda that takes two numbers and returns their int sum boxed as an Integer, finishing
 * without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ru.syredex.android.main.usecases.SubscribeFinesUseCase$notPaidFinesAndOrdersCount$2", f = "SubscribeFinesUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class NotPaidCountSuspendLambda extends SuspendLambda implements TriFunction<Object, Object, Object, Object> {
    public int finesCount;
    public int ordersCount;

    public NotPaidCountSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke3(Object fines, Object orders, Object completion) {
        // Both inputs are read as Number and narrowed to int, so a Long loses its high bits and a
        // Double loses its fraction.
        int finesCount = ((Number) fines).intValue();
        int ordersCount = ((Number) orders).intValue();
        Continuation continuation = (Continuation) completion;
        // Each call gets a fresh instance holding the two counts, so the receiver's fields are
        // never changed and calls don't interfere.
        NotPaidCountSuspendLambda lambda = new NotPaidCountSuspendLambda(3, continuation);
        lambda.finesCount = finesCount;
        lambda.ordersCount = ordersCount;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int finesCount = this.finesCount;
        int ordersCount = this.ordersCount;
        // result is checked before the sum is computed.
        ResultKt.throwOnFailure(result);
        // The int addition wraps on overflow; for example, Integer.MAX_VALUE plus 1 gives
        // Integer.MIN_VALUE.
        return new Integer(finesCount + ordersCount);
    }
}

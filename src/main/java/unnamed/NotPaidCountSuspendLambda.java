package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "ru.syredex.android.main.usecases.SubscribeFinesUseCase$notPaidFinesAndOrdersCount$2", f = "SubscribeFinesUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class NotPaidCountSuspendLambda extends SuspendLambda implements TriFunction<Object, Object, Object, Object> {
    public int finesCount;
    public int ordersCount;

    public NotPaidCountSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    // Creates a fresh instance per call so separate pairs of counts never share state, then runs
    // it at once.
    @Override
    public final Object invoke3(Object obj, Object obj2, Object obj3) {
        int iIntValue = ((Number) obj).intValue();
        int iIntValue2 = ((Number) obj2).intValue();
        Continuation continuation = (Continuation) obj3;
        NotPaidCountSuspendLambda notPaidCountSuspendLambda = new NotPaidCountSuspendLambda(3, continuation);
        notPaidCountSuspendLambda.finesCount = iIntValue;
        notPaidCountSuspendLambda.ordersCount = iIntValue2;
        return notPaidCountSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int iIntValue = this.finesCount;
        int iIntValue2 = this.ordersCount;
        CoroutineSingletons suspensionMarkers = CoroutineSingletons.COROUTINE_SUSPENDED;
        // obj is checked before the sum is computed.
        ResultKt.throwOnFailure(obj);
        // The total of unpaid fines and orders. Ints wrap on overflow, so a total past
        // Integer.MAX_VALUE turns negative.
        return new Integer(iIntValue + iIntValue2);
    }
}

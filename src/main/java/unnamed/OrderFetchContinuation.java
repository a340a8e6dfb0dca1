/*
 * Suspend step that runs after an order has been fetched. It takes the FineResult it is invoked
 * with, saves it in the owner's cache under the captured orderId, and returns it unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.fines.details.usecases.GetFineUseCase$getOrderFromNetwork$3", f = "GetFineUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class OrderFetchContinuation extends SuspendLambda implements Function2 {

    public Object order;
    public final FineRepository owner;
    public final long orderId;

    public OrderFetchContinuation(FineRepository owner, long orderId, Continuation<? super OrderFetchContinuation> continuation) {
        this.owner = owner;
        this.orderId = orderId;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same owner and orderId; only the incoming value differs.
        OrderFetchContinuation orderFetchContinuation = new OrderFetchContinuation(owner, orderId, (Continuation) continuation);
        orderFetchContinuation.order = obj;
        return (Continuation<Unit>) (Continuation) orderFetchContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance and runs it at once, so parallel calls never share
        // the order field.
        return ((OrderFetchContinuation) (Object) create((FineRepository.FineResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FineRepository.FineResult result = (FineRepository.FineResult) this.order;
        CoroutineSingletons cd = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, before anything is cached.
        ResultKt.throwOnFailure(obj);
        // The cache write comes before the return, so later readers of that orderId see this
        // result.
        owner.cacheHolder.cache.save(orderId, result);
        return result;
    }
}

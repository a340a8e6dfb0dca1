package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.network.response.ContextOffersResponse;

@vm2(c = "ru.syredex.android.common.managers.OffersManager$loadFromNetwork$offersResult$1", f = "OffersManager.kt", l = {}, m = "invokeSuspend", v = 2)
public final class OffersResultContinuation extends nbb implements Function2 {

    public Object response;

    public OffersResultContinuation(int arity, qa2 completion) {
        super(arity, completion);
    }

    @Override
    public final qa2<Unit> create(Object value, qa2<?> completion) {
        OffersResultContinuation continuation = new OffersResultContinuation(2, completion);

        continuation.response = value;

        return (qa2<Unit>) (qa2) continuation;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OffersResultContinuation) (Object) create((ContextOffersResponse) p1,
              (qa2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ContextOffersResponse response = (ContextOffersResponse) this.response;

        cd2 coroutineSuspended = cd2.COROUTINE_SUSPENDED;
        mp9.b($result);

        return response.getContextOffers();
    }

}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@vm2(c = "ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxPresenter$moveTaxToPaidAndReload$2$3", f = "MoveToPaidTaxPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class MoveTaxToPaidAndReloadContinuation extends nbb implements Function2 {
    // Finishes without suspending: it hands obj to mp9.b and then returns ca3.b wrapping Unit.
    @Override
    public final Object invokeSuspend(Object obj) {
        cd2 coroutineSuspended = cd2.COROUTINE_SUSPENDED;
        mp9.b(obj);
        return new ca3.b<>(Unit.a);
    }

    public MoveTaxToPaidAndReloadContinuation(int arity, qa2 completion) {
        super(arity, completion);
    }

    @Override
    public final qa2<Unit> create(Object obj, qa2<?> completion) {
        // Each create builds a fresh instance, so invocations never share state.
        return (qa2<Unit>) (qa2) new MoveTaxToPaidAndReloadContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The first argument must be a dea, or the cast throws ClassCastException.
        return ((MoveTaxToPaidAndReloadContinuation) create((dea) arg0, (qa2) arg1)).invokeSuspend(Unit.a);
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.roads.details.TollRoadDetailsPresenter;

/**
 * This body has no suspension points, so it runs to completion on its first invokeSuspend call.
 */
@vm2(c = "ru.syredex.android.roads.details.TollRoadDetailsPresenter$loadConfigAndLoadData$1", f = "TollRoadDetailsPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class LoadConfigAndDataCoroutine extends nbb implements Function2 {
    public final TollRoadDetailsPresenter presenter;

    public LoadConfigAndDataCoroutine(TollRoadDetailsPresenter tollRoadDetailsPresenter, qa2<? super LoadConfigAndDataCoroutine> continuation) {
        super(2, (qa2) continuation);
        this.presenter = tollRoadDetailsPresenter;
    }

    @Override
    public final qa2<Unit> create(Object obj, qa2<?> continuation) {
        // Only the presenter is carried over; the new instance takes the continuation that is
        // passed in.
        return (qa2<Unit>) (qa2) new LoadConfigAndDataCoroutine(this.presenter, (qa2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadConfigAndDataCoroutine) (Object) create((zc2) obj, (qa2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        cd2 coroutineSingletons = cd2.COROUTINE_SUSPENDED;
        mp9.b(obj);
        TollRoadDetailsPresenter tollRoadDetailsPresenter = this.presenter;
        // The params are read from the state when the body runs, not when the coroutine is
        // created, and data comes from the cache.
        tollRoadDetailsPresenter.loadData(tollRoadDetailsPresenter.getState().params, LoadStrategy.Source.CACHE);
        return Unit.a;
    }
}

/*
 * Kotlin coroutine body for a toll road details presenter. When run, it loads the presenter's item
 * by the id held in its state, from the CACHE source. create makes a fresh copy for a new
 * continuation, invoke creates one and runs it at once, and invokeSuspend does the work without
 * suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.roads.details.TollRoadDetailsPresenter;

@DebugMetadata(c = "ru.syredex.android.roads.details.TollRoadDetailsPresenter$loadConfigAndLoadData$1", f = "TollRoadDetailsPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class LoadConfigAndDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TollRoadDetailsPresenter presenter;

    public LoadConfigAndDataCoroutine(TollRoadDetailsPresenter tollRoadDetailsPresenter, Continuation<? super LoadConfigAndDataCoroutine> continuation) {
        // Arity 2 matches the Function2 shape: a coroutine scope plus the continuation.
        super(2, (Continuation) continuation);
        this.presenter = tollRoadDetailsPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadConfigAndDataCoroutine(this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadConfigAndDataCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any loading starts.
        ResultKt.throwOnFailure(obj);
        TollRoadDetailsPresenter tollRoadDetailsPresenter = this.presenter;
        tollRoadDetailsPresenter.loadData(tollRoadDetailsPresenter.getState().getId(), GetTollRoadByIdUseCase.Source.CACHE);
        return Unit.INSTANCE;
    }
}

package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "ru.syredex.android.feed.FeedPresenter$throttleWidgetsUpdate$2", f = "FeedPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ThrottleErrorHandler extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable th = (Throwable) throwable;
        Continuation cont = (Continuation) continuation;
        // A new handler is made for each error, so one error is never reused for another.
        ThrottleErrorHandler handler = new ThrottleErrorHandler(3, cont);
        handler.error = th;
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Throwable error = this.error;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        error.printStackTrace();
        return Unit.INSTANCE;
    }

    public ThrottleErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}

/*
 * Flow error handler taking a collector, a throwable and a continuation. Each invoke builds a
 * fresh instance, stores the throwable in L$0 and runs invokeSuspend at once. That body never
 * suspends: it prints the stack trace and returns Unit, so the error is logged and the flow
 * completes without emitting anything.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "ru.syredex.android.feed.FeedPresenter$subscribeWidgetsAndPromoBanners$3", f = "FeedPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ErrorLoggingSuspendLambda extends SuspendLambda implements TriFunction {
    public Throwable L$0;

    public ErrorLoggingSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable throwable = this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if obj carries a failure result rather than a normal resume value.
        ResultKt.throwOnFailure(obj);
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // A new instance per call keeps each throwable in its own object instead of sharing L$0
        // between collections.
        ErrorLoggingSuspendLambda errorLoggingSuspendLambda = new ErrorLoggingSuspendLambda(3, continuation);
        errorLoggingSuspendLambda.L$0 = th;
        return errorLoggingSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }
}

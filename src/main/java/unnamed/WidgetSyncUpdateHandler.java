/*
 * A suspend lambda that takes an Exception and reports it through the owning WidgetSyncModel's
 * error reporter with a true flag, then finishes with Unit. invoke goes through create, which
 * makes a new instance holding the exception, and runs it at once. The body calls no suspend
 * function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.syredex.android.feed.network.WidgetSyncModel$getFromNetworkUpdateDb$2", f = "WidgetSyncModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class WidgetSyncUpdateHandler extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    public Object exception;
    public final WidgetSyncModel owner;

    public WidgetSyncUpdateHandler(WidgetSyncModel widgetSyncModel, Continuation<? super WidgetSyncUpdateHandler> continuation) {
        super(2, (Continuation) continuation);
        this.owner = widgetSyncModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        WidgetSyncUpdateHandler widgetSyncUpdateHandler = new WidgetSyncUpdateHandler(this.owner, (Continuation) continuation);
        // Each invocation gets its own instance, so the stored exception belongs to that call
        // alone.
        widgetSyncUpdateHandler.exception = obj;
        return (Continuation<Unit>) (Continuation) widgetSyncUpdateHandler;
    }

    @Override
    public final Object invoke(Exception exc, Continuation<? super Unit> continuation) {
        return ((WidgetSyncUpdateHandler) (Object) create(exc, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Exception exc = (Exception) this.exception;
        // If the incoming result is a failure, throwOnFailure rethrows it before anything is
        // reported.
        ResultKt.throwOnFailure(obj);
        this.owner.getErrorReporter().reportError(exc, true);
        return Unit.INSTANCE;
    }
}

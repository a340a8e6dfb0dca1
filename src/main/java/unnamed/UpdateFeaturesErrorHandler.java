/*
 * Suspend lambda taking an exception and a continuation: invoke creates a fresh instance holding
 * the exception and runs it at once. invokeSuspend rethrows a failed result, then returns Unit,
 * doing nothing with the exception beyond a null check.
 */
package unnamed;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.syredex.android.common.notification.DataUpdaterForNotificationImpl$updateFeatures$2", f = "DataUpdaterForNotification.kt", l = {}, m = "invokeSuspend", v = 2)
public final class UpdateFeaturesErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object failure;

    public UpdateFeaturesErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps each exception apart from other runs.
        UpdateFeaturesErrorHandler instance = new UpdateFeaturesErrorHandler(2, continuation);
        instance.failure = obj;
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is passed as a successful result, so throwOnFailure below does nothing on this
        // path.
        return ((UpdateFeaturesErrorHandler) (Object) create((Exception) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Exception ex = (Exception) this.failure;
        // If resumed with a failure result, the failure is thrown here.
        ResultKt.throwOnFailure(obj);
        NumberFormat format = AppUtils.numberFormat;
        // Throws NullPointerException if the stored exception is null.
        ex.getClass();
        return Unit.INSTANCE;
    }
}

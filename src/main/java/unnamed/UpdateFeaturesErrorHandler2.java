/*
 * Suspend lambda that takes an exception and does nothing with it: create copies the exception
 * into a fresh instance, and invokeSuspend only rethrows a failed resume result before returning
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(c = "ru.syredex.android.common.usecases.UpdateFeaturesUseCase$updateFeatures$4", f = "UpdateFeaturesUseCase.kt", l = {}, m = "invokeSuspend", v = 2)
public final class UpdateFeaturesErrorHandler2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance through create for every call and resumes it with Unit, so
        // each call has its own error field.
        return ((UpdateFeaturesErrorHandler2) (Object) create((Exception) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public UpdateFeaturesErrorHandler2(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows only when the passed result is a failure; the stored error is
        // not read here.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Arity 2 matches the lambda's two arguments, the exception and the continuation.
        UpdateFeaturesErrorHandler2 handler = new UpdateFeaturesErrorHandler2(2, continuation);
        handler.error = obj;
        return (Continuation<Unit>) (Continuation) handler;
    }
}

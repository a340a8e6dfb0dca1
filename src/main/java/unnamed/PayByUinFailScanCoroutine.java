/*
 * Kotlin suspend lambda that takes an exception. create copies the argument into the error field
 * of a fresh instance, and invoke builds that instance and runs it at once. invokeSuspend rethrows
 * a failed result it is resumed with; otherwise it completes with Unit and never suspends.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.syredex.android.uin.PayByUinModel$failScan$2", f = "PayByUinModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PayByUinFailScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object error;

    @Override
    public final Continuation<Unit> create(Object input, Continuation<?> completion) {
        // A fresh instance per call keeps each invocation's error separate; arity 2 matches
        // Function2.
        PayByUinFailScanCoroutine coroutine = new PayByUinFailScanCoroutine(2, completion);
        coroutine.error = input;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // The first argument is cast to Exception, so any other type fails with ClassCastException
        // before the body runs.
        return ((PayByUinFailScanCoroutine) (Object) create((Exception) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        Exception exception = (Exception) this.error;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception if the resumed value is a failure Result.
        ResultKt.throwOnFailure(input);
        NumberFormat numberFormat = AppUtils.numberFormat;
        return Unit.INSTANCE;
    }

    public PayByUinFailScanCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}

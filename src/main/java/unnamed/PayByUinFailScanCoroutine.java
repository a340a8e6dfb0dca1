package unnamed;

import java.text.NumberFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "ru.syredex.android.uin.PayByUinModel$failScan$2", f = "PayByUinModel.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PayByUinFailScanCoroutine extends SuspendBlock implements Function2 {

    public Object error;

    @Override
    public final CoroutineContinuation<Unit> create(Object input, CoroutineContinuation<?> completion) {
        PayByUinFailScanCoroutine coroutine = new PayByUinFailScanCoroutine(2, completion);
        coroutine.error = input;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) coroutine;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // The first argument must be an Exception, or the cast throws.
        return ((PayByUinFailScanCoroutine) (Object) create((Exception) input, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        Exception exception = (Exception) this.error;
        CoroutineSignal suspended = CoroutineSignal.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failure; otherwise completes at once with Unit and
        // never suspends.
        ResultChecks.throwOnFailure(input);
        NumberFormat numberFormat = AppUtils.numberFormat;
        return Unit.INSTANCE;
    }

    public PayByUinFailScanCoroutine(int arity, CoroutineContinuation completion) {
        super(arity, completion);
    }
}

/*
 * Holds the suspended state of a coroutine calling PayMethodsPresenter.selectFallbackMethod: the
 * saved methods list, the value delivered on resume and the state-machine label.
 */
package unnamed;

import java.util.List;

import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter", f = "PayMethodsPresenter.kt", l = {422, 426}, m = "selectDefaultPaymentMethod$selectNewMethod", v = 2)
public final class SelectDefaultMethodContinuation extends ContinuationImpl {
    // Keeps the list alive across a suspension point.
    public List methods;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the next call as a resumption from this object rather than a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        return PayMethodsPresenter.selectFallbackMethod(null, null, false, this);
    }

    public SelectDefaultMethodContinuation(Continuation completion) {
        super(completion);
    }
}

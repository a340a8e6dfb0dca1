/*
 * Holds the suspended state of PayMethodsPresenter.expandAmountInfo between resumptions: the
 * presenter, the state label, the resumed result and the locals kept across suspension points.
 */
package unnamed;

import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter", f = "PayMethodsPresenter.kt", l = {253, 253, 255}, m = "expandAmountInfo", v = 2)
public final class ExpandAmountInfoContinuation extends ContinuationImpl {

    public boolean isFirstCall;
    public Boolean cachedResult;
    public Object resultValue;
    public int stateLabel;
    public final PayMethodsPresenter presenter;

    public ConfigState stateMachine;

    public ExpandAmountInfoContinuation(PayMethodsPresenter presenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Sets the sign bit of stateLabel so that expandAmountInfo treats this call as a
        // resumption of the saved continuation rather than a fresh start.
        this.stateLabel |= Integer.MIN_VALUE;
        return PayMethodsPresenter.expandAmountInfo(this.presenter, false, this);
    }
}

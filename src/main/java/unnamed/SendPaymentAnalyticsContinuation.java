/*
 * Continuation state for the suspend function sendPaymentProcessAnalytics in
 * PrepayRevolutionPresenter. It keeps the resume label, the result and the locals (list, time,
 * text, flag) that are saved across its suspension point.
 */
package unnamed;

import java.util.List;

import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter;

@ContinuationMetadata(c = "ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter", f = "PrepayRevolutionPresenter.kt", l = {387}, m = "sendPaymentProcessAnalytics", v = 2)
public final class SendPaymentAnalyticsContinuation extends sa2 {
    public Object result;
    public final PrepayRevolutionPresenter this$0;
    public int label;
    public List list;
    public long time;
    public String text;
    public Boolean flag;

    public SendPaymentAnalyticsContinuation(PrepayRevolutionPresenter prepayRevolutionPresenter, sa2 completion) {
        super(completion);
        this.this$0 = prepayRevolutionPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the next call as a resume with this result rather
        // than a fresh call, which is the Kotlin coroutine convention for re-entering a suspend
        // function.
        this.label |= Integer.MIN_VALUE;
        return PrepayRevolutionPresenter.sendPaymentProcessAnalytics(this.this$0, null, 0L, null, null, this);
    }
}

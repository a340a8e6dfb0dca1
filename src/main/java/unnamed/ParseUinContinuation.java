/*
 * Holds the resume state for the suspensions of PayByUinQrScanPresenter.parseUin. When resumed, it
 * stores the result and re-enters parseUin through its accessor, passing itself as the
 * continuation.
 */
package unnamed;

import ru.syredex.android.uin.qr.PayByUinQrScanPresenter;

@DebugInfo(c = "ru.syredex.android.uin.qr.PayByUinQrScanPresenter", f = "PayByUinQrScanPresenter.kt", l = {327, 328, 329, 331}, m = "parseUin", v = 2)
public final class ParseUinContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final PayByUinQrScanPresenter this$0;

    public ParseUinContinuation(PayByUinQrScanPresenter payByUinQrScanPresenter, ContinuationFrame completion) {
        super(completion);
        this.this$0 = payByUinQrScanPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, following the Kotlin
        // coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return PayByUinQrScanPresenter.access$parseUin(this.this$0, null, this);
    }
}

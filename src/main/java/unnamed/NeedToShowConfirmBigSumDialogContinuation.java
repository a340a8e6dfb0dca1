/*
 * Continuation for the suspending needToShowConfirmBigSumDialog in PrepayRevolutionPresenter. It
 * keeps that function's saved state, amount and label, across suspension. On resume it stores the
 * result and calls the function again with itself, so execution continues from the saved label.
 */
package unnamed;

import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter", f = "PrepayRevolutionPresenter.kt", l = 457, m = "needToShowConfirmBigSumDialog", v = 2)
public final class NeedToShowConfirmBigSumDialogContinuation extends ContinuationImpl {
    public long amount;
    public Object result;
    public int label;
    public final PrepayRevolutionPresenter presenter;

    public NeedToShowConfirmBigSumDialogContinuation(PrepayRevolutionPresenter prepayRevolutionPresenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = prepayRevolutionPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before re-entry so the function can read it when it continues.
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= 0x80000000;
        // Passes null for the ordinary argument; with the resume bit set, the function takes its
        // state from this object instead.
        return PrepayRevolutionPresenter.needToShowConfirmBigSumDialog(this.presenter, null, this);
    }
}

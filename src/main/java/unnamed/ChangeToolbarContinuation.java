/*
 * A Kotlin continuation that saves the state of the suspended changeToolbarByScrollPosition call
 * so that call can pick up where it stopped.
 */
package unnamed;

import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter", f = "PrepayRevolutionPresenter.kt", l = {485}, m = "changeToolbarByScrollPosition", v = 2)
public final class ChangeToolbarContinuation extends ContinuationImpl {

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entering, so the suspend function can read it
        // back.
        this.result = obj;
        // Setting the sign bit tells changeToolbarByScrollPosition that it is being resumed with
        // this continuation, not called afresh. The scroll position argument passed as 0 is then
        // not used for a new start.
        this.label |= Integer.MIN_VALUE;
        return PrepayRevolutionPresenter.changeToolbarByScrollPosition(this.presenter, 0, this);
    }
    public Object result;
    public final PrepayRevolutionPresenter presenter;
    public int label;

    public ChangeToolbarContinuation(PrepayRevolutionPresenter prepayRevolutionPresenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = prepayRevolutionPresenter;
    }
}

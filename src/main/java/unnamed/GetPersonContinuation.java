/*
 * Continuation state for the suspending getPerson call of PrepayRevolutionPresenter. When the
 * suspended work resumes, invokeSuspend stores the result and calls getPerson again with this
 * object, so the call can continue from its saved label.
 */
package unnamed;

import ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter;

@SuspendDebugInfo(c = "ru.syredex.android.prepay.revolution.PrepayRevolutionPresenter", f = "PrepayRevolutionPresenter.kt", l = 287, m = "getPerson", v = 2)
public final class GetPersonContinuation extends BaseContinuation {
    public Object resultValue;
    public int label;
    /**
     * The presenter passed back to the static getPerson on each resume.
     */
    public final PrepayRevolutionPresenter presenter;

    public GetPersonContinuation(PrepayRevolutionPresenter prepayRevolutionPresenter, BaseContinuation continuation) {
        super(continuation);
        this.presenter = prepayRevolutionPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        // Flags the continuation as resumed before re-entering getPerson.
        this.label |= Integer.MIN_VALUE;
        return PrepayRevolutionPresenter.getPerson(this.presenter, this);
    }
}

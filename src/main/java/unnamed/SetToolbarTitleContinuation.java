/*
 * Paused state for AddStsPresenter.setToolbarTitle. It holds the last resumed result and the
 * resume label so the call can continue where it stopped.
 */
package unnamed;

import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;

@CoroutineMetadata(c = "ru.syredex.android.registration.inner.car.sts.AddStsPresenter", f = "AddStsPresenter.kt", l = 384, m = "setToolbarTitle", v = 2)
public final class SetToolbarTitleContinuation extends BaseContinuation {
    public final AddStsPresenter presenter;

    public Object result;

    public int label;

    public SetToolbarTitleContinuation(AddStsPresenter addStsPresenter, BaseContinuation continuation) {
        super(continuation);
        this.presenter = addStsPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resume, so the static setToolbarTitle can reuse this
        // continuation with the same presenter.
        this.label |= Integer.MIN_VALUE;
        return AddStsPresenter.setToolbarTitle(this.presenter,
                                this);
    }
}

/*
 * Carries the suspended state of the presenter's setAcceptButtonText call, storing the value it
 * resumes with.
 */
package unnamed;

import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.registration.inner.car.sts.AddStsPresenter", f = "AddStsPresenter.kt", l = {409}, m = "setAcceptButtonText", v = 2)
public final class SetAcceptButtonTextContinuation extends ContinuationImpl {
    public int label;
    public final AddStsPresenter presenter;
    public Object value;

    public SetAcceptButtonTextContinuation(AddStsPresenter addStsPresenter, ContinuationImpl continuation) {
        super(continuation);
        this.presenter = addStsPresenter;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit marks re-entry, so setAcceptButtonText resumes from its saved label
        // instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return AddStsPresenter.setAcceptButtonText(this.presenter, this);
    }
}

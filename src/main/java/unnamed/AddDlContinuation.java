/*
 * Holds the suspended state of the presenter's notification check: on resume it stores the
 * incoming result, flags the label and calls checkNotificationsEnabled again with itself.
 */
package unnamed;

import ru.syredex.android.registration.inner.dl.AddDlPresenter;

@SuspendDebugMetadata(c = "ru.syredex.android.registration.inner.dl.AddDlPresenter", f = "AddDlPresenter.kt", l = 370, m = "isOpenNotificationSettings", v = 2)
public final class AddDlContinuation extends ContinuationBase {
    public final AddDlPresenter presenter;
    public boolean retrying;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume rather than a first call, so the
        // suspend function can tell the two apart.
        this.label |= Integer.MIN_VALUE;
        return AddDlPresenter.checkNotificationsEnabled(this.presenter, this);
    }

    public AddDlContinuation(AddDlPresenter addDlPresenter, ContinuationBase continuation) {
        super(continuation);
        this.presenter = addDlPresenter;
    }
}

/*
 * Stores the suspended state of AddStsPresenter.isOpenNotificationSettings as a Kotlin
 * continuation, keeping the label, the last result and a saved boolean across suspension. On
 * resume it records the result and re-enters AddStsPresenter.isNotificationReady with this same
 * object.
 */
package unnamed;

import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;

@ContinuationMetadata(c = "ru.syredex.android.registration.inner.car.sts.AddStsPresenter", f = "AddStsPresenter.kt", l = {374}, m = "isOpenNotificationSettings", v = 2)
public final class IsOpenNotificationSettingsContinuation extends ContinuationImpl {

    public final AddStsPresenter presenter;
    public int label;
    public Object result;
    public boolean tmp;

    public IsOpenNotificationSettingsContinuation(AddStsPresenter addStsPresenter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.presenter = addStsPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so the re-entered function reuses this
        // continuation instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return AddStsPresenter.isNotificationReady(this.presenter, this);
    }

}

/*
 * Carries the state of a suspended call on a DeepLinkPresenter: the last result, a label and the
 * presenter. invokeSuspend stores the result, sets the sign bit of label and calls
 * DeepLinkPresenter.shouldHandleIntent again, passing itself and null.
 */
package unnamed;

import ru.syredex.android.deeplink.DeepLinkPresenter;

@vm2(
        f = "DeepLinkPresenter.kt",
        l = {83, 87},
        m = "handleTestConfig",
        c = "ru.syredex.android.deeplink.DeepLinkPresenter",
        v = 2
)
public final class HandleTestConfigContinuation extends sa2 {

    public Object result;
    public int label;
    public final DeepLinkPresenter presenter;

    public HandleTestConfigContinuation(DeepLinkPresenter presenter, sa2 completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DeepLinkPresenter.shouldHandleIntent(this.presenter, null, this);
    }
}

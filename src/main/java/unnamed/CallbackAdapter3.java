/*
 * A single Function1 whose kind picks the behaviour: kind 0 treats the argument as an error for an
 * AddDlPresenter, and any other kind passes a selected PolicyStatusItem to a PolicyStatusScreen's
 * presenter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.policy.status.entity.PolicyStatusItem;
import ru.syredex.android.registration.inner.dl.AddDlPresenter;

public final class CallbackAdapter3 implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackAdapter3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AddDlPresenter presenter = (AddDlPresenter) target;
                Throwable error = (Throwable) arg;
                // API errors get their own handling; any other throwable shows a fixed message
                // resource and is then passed to handleError.
                if (error instanceof ApiException) {
                    presenter.onApiError((ApiException) error);
                } else {
                    Messages.show(presenter.messageHost, 2131952395);
                    presenter.handleError(error);
                }
                return Unit.INSTANCE;
            }
            // Every nonzero kind ends here, so target and arg must have these types or the casts
            // fail.
            default: {
                PolicyStatusScreen screen = (PolicyStatusScreen) target;
                PolicyStatusItem item = (PolicyStatusItem) arg;
                screen.getPresenter().onItemSelected(item);
                return Unit.INSTANCE;
            }
        }
    }
}

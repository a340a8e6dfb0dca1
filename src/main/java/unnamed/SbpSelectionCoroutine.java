/*
 * Suspend block that handles the result of an SBP bank selection dialog for PrepayWebPresenter.
 * invoke builds a fresh copy through create with the same result and presenter, then runs
 * invokeSuspend at once; the body never suspends. A SELECT_APP result that carries app info
 * navigates with PaymentSbpArgs, while a dismissal does nothing.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract.AppInfo;
import ru.syredex.android.prepay.web.PrepayWebPresenter;

@CoroutineDebugInfo(c = "ru.syredex.android.prepay.web.PrepayWebPresenter$onSelectSbpBankResult$1$1", f = "PrepayWebPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class SbpSelectionCoroutine extends SuspendBlock implements Function2 {
    public final DialogResult result;
    public final PrepayWebPresenter presenter;
    public SbpSelectionCoroutine(DialogResult dialogResult, PrepayWebPresenter prepayWebPresenter,
            CoroutineContinuation<? super SbpSelectionCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.result = dialogResult;
        this.presenter = prepayWebPresenter;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SbpSelectionCoroutine(this.result, this.presenter, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        return ((SbpSelectionCoroutine) (Object) create((CoroutineScopeHandle) coroutineScope, (CoroutineContinuation) obj))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any work is done.
        ResultChecks.throwOnFailure(obj);
        DialogResultType type = this.result.getType();
        switch (type) {
            case SELECT_APP: {
                AppInfo appInfo = this.result.appInfo;
                // A SELECT_APP result without app info is ignored and ends just like a dismissal.
                if (appInfo != null) {
                    PrepayWebPresenter prepayWebPresenter = this.presenter;
                    // requireNonNull throws if the presenter has no request, rather than
                    // navigating with a null request.
                    prepayWebPresenter.resourceProvider.getRouter().navigateTo(new PaymentSbpArgs(Objects.requireNonNull(prepayWebPresenter.request), appInfo, null));
                }
                break;
            }
            case DISMISS:
                break;
            default:
                // Any other result type is treated as a branch that cannot occur.
                Unreachable.noWhenBranchMatched();
                return null;
        }
        return Unit.INSTANCE;
    }
}

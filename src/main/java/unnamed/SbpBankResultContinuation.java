/*
 * Coroutine body that handles a dialog result for the payment presenter. The first action type
 * makes the presenter handle its stored response again, passing its loading state. The second
 * opens the stored payment link in the chosen app after saving that app's info. create copies the
 * captured action and presenter into a new instance. invoke builds one and runs it at once, and it
 * finishes without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.payment_v2.entities.PaymentV2Response;
import ru.syredex.android.payment_v2.sbp.PaymentV2SbpPresenter;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

@DebugMetadata(
    c = "ru.syredex.android.payment_v2.sbp.PaymentV2SbpPresenter$onSelectSbpBankResult$1$1",
    f = "PaymentV2SbpPresenter.kt",
    l = {},
    m = "invokeSuspend",
    v = 2
)
public final class SbpBankResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DialogResult action;

    public final PaymentV2SbpPresenter presenter;

    public SbpBankResultContinuation(
            DialogResult action,
            PaymentV2SbpPresenter presenter,
            Continuation<? super SbpBankResultContinuation> continuation
    ) {
        // Arity 2 matches Function2: a coroutine scope and a continuation.
        super(2, (Continuation) continuation);
        this.action = action;
        this.presenter = presenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new SbpBankResultContinuation(this.action, this.presenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SbpBankResultContinuation) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, it is rethrown here before any work is
        // done.
        ResultKt.throwOnFailure(result);
        AppSelectAction appSelectAction = this.action.getType();
        // The branches depend on the declaration order of AppSelectAction, so reordering its
        // constants changes which branch runs. An ordinal above 1 throws
        // NoWhenBranchMatchedException.
        int ordinal = appSelectAction.ordinal();
        PaymentV2SbpPresenter presenter = this.presenter;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            } else {
                PaymentV2Response response = presenter.getResponse();
                // Without a response or a payment link, this action does nothing, and the app info
                // is not saved either.
                if (response != null) {
                    String paymentLink = response.getPaymentLink();
                    if (paymentLink != null) {
                        presenter.setAppInfo(this.action.getAppInfo());
                        PaymentV2SbpPresenter.sendToApp(presenter, paymentLink);
                    }
                }
            }
        } else {
            presenter.handleResponse(presenter.getResponse(), presenter.getLoading());
        }
        return Unit.INSTANCE;
    }
}

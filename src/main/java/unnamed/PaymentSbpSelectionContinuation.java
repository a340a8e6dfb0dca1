/*
 * Coroutine body that acts on the result of the bank-app selection dialog in the SBP payment
 * presenter. create copies the captured action and presenter into a new instance, invoke creates
 * one and runs it with Unit, and invokeSuspend acts on the action's type without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.payment.entities.PaymentSbpResponse;
import ru.syredex.android.payment.sbp.PaymentSbpPresenter;

@CoroutineDebugInfo(c = "ru.syredex.android.payment.sbp.PaymentSbpPresenter$onSelectSbpBankResult$1$1", f = "PaymentSbpPresenter.kt", l = {}, m = "invokeSuspend", v = 2)
public final class PaymentSbpSelectionContinuation extends SuspendBlock implements Function2 {
    public final DialogResult $action;
    public final PaymentSbpPresenter this$0;

    public PaymentSbpSelectionContinuation(DialogResult action, PaymentSbpPresenter presenter, Resumable<? super PaymentSbpSelectionContinuation> completion) {
        super(2, (Resumable) completion);
        this.$action = action;
        this.this$0 = presenter;
    }

    @Override
    public final Resumable<Unit> create(Object object, Resumable<?> completion) {
        PaymentSbpPresenter paymentSbpPresenter;
        DialogResult action = this.$action;
        paymentSbpPresenter = this.this$0;
        return (Resumable<Unit>) (Resumable) new PaymentSbpSelectionContinuation(action, paymentSbpPresenter, (Resumable) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is cast to TaskScope, but create builds the new instance from the
        // continuation and the captured fields only.
        return ((PaymentSbpSelectionContinuation) (Object) create((TaskScope) coroutineScope, (Resumable) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        PaymentSbpResponse paymentSbpResponse;
        String paymentLink;
        CoroutineMarkers suspended = CoroutineMarkers.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any work is done.
        ResultChecks.throwOnFailure($result);
        DialogResult dialogResult = this.$action;
        AppSelectAction appSelectAction = dialogResult.getType();
        int i = appSelectAction.ordinal();
        PaymentSbpPresenter paymentSbpPresenter = this.this$0;
        // Branches on the ordinal of the action type: ordinal 0 sends the payment, ordinal 1 opens
        // the chosen app, and any other ordinal ends in WhenBranches.noMatch().
        switch (i) {
            case 0:
                paymentSbpPresenter.sendPayment();
                break;
            case 1:
                paymentSbpResponse = paymentSbpPresenter.paymentResponse;
                // The app opens only when a payment response with a link exists, and the selected
                // app is stored before opening it; otherwise the branch completes with Unit and
                // selectedApp stays unchanged.
                if (paymentSbpResponse != null && (paymentLink = paymentSbpResponse.getPaymentLink()) != null) {
                    paymentSbpPresenter.selectedApp = dialogResult.appInfo;
                    PaymentSbpPresenter.openPaymentApp(paymentSbpPresenter, paymentLink);
                    break;
                }
                break;
            default:
                WhenBranches.noMatch();
                return null;
        }
        return Unit.INSTANCE;
    }
}

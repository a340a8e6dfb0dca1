/*
 * Keeps the view state for the pre-success payment screen. Each view method wraps its argument in
 * a command, records it in the queue, sends the call to every attached view, and then reports the
 * command as applied. Both commands use OneExecutionStateStrategy, so a command is kept only until
 * it has been delivered once.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PaymentV2PreSuccessViewState extends MvpViewState<PaymentV2PreSuccessView> implements PaymentV2PreSuccessView {
    public final class ShowTransactionIdCommand extends ViewCommand<PaymentV2PreSuccessView> {

        public final String transactionId;

        public ShowTransactionIdCommand(String transactionId) {
            super("showTransactionId", OneExecutionStateStrategy.class);
            this.transactionId = transactionId;
        }

        @Override
        public void apply(PaymentV2PreSuccessView viewObject) {
            // apply replays the stored value onto a view that attaches after the call was made.
            viewObject.showTransactionId(this.transactionId);
        }
    }

    @Override
    public void showTransactionId(String transactionId) {
        ShowTransactionIdCommand showTransactionIdCommand = new ShowTransactionIdCommand(transactionId);
        // beforeApply runs first, so the command is stored even when no view is attached.
        this.viewCommands.beforeApply(showTransactionIdCommand);

        // Returning here skips afterApply, so the command stays queued and is replayed to the next
        // view that attaches.
        if (hasNotView()) {
            return;
        }

        for (PaymentV2PreSuccessView view : views) {
            view.showTransactionId(transactionId);
        }

        // Under the one-execution strategy, afterApply drops the command, so views attached later
        // do not receive it again.
        this.viewCommands.afterApply(showTransactionIdCommand);
    }

    public final class ShowAmountCommand extends ViewCommand<PaymentV2PreSuccessView> {

        public final String amount;

        public ShowAmountCommand(String amount) {
            super("showAmount", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(PaymentV2PreSuccessView viewObject) {
            viewObject.showAmount(this.amount);
        }
    }

    @Override
    public void showAmount(String amount) {
        ShowAmountCommand showAmountCommand = new ShowAmountCommand(amount);
        // Follows the same order as showTransactionId: record, deliver, then report as applied.
        this.viewCommands.beforeApply(showAmountCommand);

        if (hasNotView()) {
            return;
        }

        for (PaymentV2PreSuccessView view : views) {
            view.showAmount(amount);
        }

        this.viewCommands.afterApply(showAmountCommand);
    }
}

/*
 * A Moxy view state for TransactionView. Each call is wrapped in a command, queued, applied to
 * every attached view, and then marked as applied. The one-execution strategy delivers a command
 * to the views attached now, or to the next view that attaches, and then drops it instead of
 * replaying it.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class TransactionViewState extends MvpViewState<TransactionView> implements TransactionView {
    @Override
    public final void showAmount(String amount) {
        ShowAmountCommand command = new ShowAmountCommand(amount);
        // Queuing comes before the view check, so with no view attached the command waits and is
        // applied on the next attach.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (TransactionView view : this.views) {
                view.showAmount(amount);
            }

            // afterApply runs only after every view has received the call, and with one-execution
            // it removes the command from the queue.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void setItems(List<Object> items) {
        SetItemsCommand command = new SetItemsCommand(items);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (TransactionView view : this.views) {
                view.setItems(items);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showTransactionId(String transactionId) {
        ShowTransactionIdCommand command = new ShowTransactionIdCommand(transactionId);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for (TransactionView view : this.views) {
                view.showTransactionId(transactionId);
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * A command carrying the amount, used when the call is applied to a view that attaches later.
     */
    public final class ShowAmountCommand extends ViewCommand {
        public final String amount;

        @Override
        public final void apply(MvpView view) {
            ((TransactionView) view).showAmount(this.amount);
        }

        public ShowAmountCommand(String amount) {
            // The tag names the view method, and the strategy class controls how the command is
            // queued.
            super("showAmount", OneExecutionStateStrategy.class);
            this.amount = amount;
        }
    }

    public final class SetItemsCommand extends ViewCommand {
        public final List<Object> items;

        @Override
        public final void apply(MvpView view) {
            ((TransactionView) view).setItems(this.items);
        }

        public SetItemsCommand(List items) {
            super("setItems", OneExecutionStateStrategy.class);
            // Items are stored as the same list reference that was passed in.
            this.items = items;
        }
    }

    public final class ShowTransactionIdCommand extends ViewCommand {
        public final String transactionId;

        public ShowTransactionIdCommand(String transactionId) {
            // Same one-execution setup as the other commands, tagged with showTransactionId.
            super("showTransactionId", OneExecutionStateStrategy.class);
            this.transactionId = transactionId;
        }

        @Override
        public final void apply(MvpView view) {
            ((TransactionView) view).showTransactionId(this.transactionId);
        }
    }
}

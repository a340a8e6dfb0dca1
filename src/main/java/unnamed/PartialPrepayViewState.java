/*
 * Stands between a presenter and its PartialTaxPayView instances and records each view call as a
 * Moxy command. Every method builds a command holding its arguments and passes it to
 * viewCommands.beforeApply. It then returns early when no view is attached; otherwise it calls the
 * same method on each attached view and passes the command to afterApply. All six commands use
 * OneExecutionStateStrategy, so a command issued with no view attached stays queued and is removed
 * once it has run. Each command's apply replays the call on a view that attaches later.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PartialPrepayViewState extends MvpViewState<PartialTaxPayView> implements PartialTaxPayView {

    /**
     * Carries the amount for openPartialPrepay. The tag string passed to super names the command
     * in the queue.
     */
    public final class OpenPartialPrepayCommand extends ViewCommand {
        public final long amount;

        public OpenPartialPrepayCommand(long amount) {
            super("openPartialPrepay", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        /**
         * Called when the queue replays this command on a view, for example one that attaches
         * after the call was made.
         */
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PartialTaxPayView) mvpView).openPartialPrepay(this.amount);
        }
    }

    /**
     * Holds the amount text for a queued setAmount call.
     */
    public final class SetAmountCommand extends ViewCommand {
        public final String amount;

        public SetAmountCommand(String amount) {
            super("setAmount", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PartialTaxPayView) mvpView).setAmount(this.amount);
        }
    }

    /**
     * Holds the hint text for a queued setAmountHint call.
     */
    public final class SetAmountHintCommand extends ViewCommand {
        public final String hint;

        public SetAmountHintCommand(String hint) {
            super("setAmountHint", OneExecutionStateStrategy.class);
            this.hint = hint;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PartialTaxPayView) mvpView).setAmountHint(this.hint);
        }
    }

    /**
     * Holds the remainder text for a queued setRemainderAmount call.
     */
    public final class SetRemainderAmountCommand extends ViewCommand {
        public final String amount;

        public SetRemainderAmountCommand(String amount) {
            super("setRemainderAmount", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PartialTaxPayView) mvpView).setRemainderAmount(this.amount);
        }
    }

    /**
     * Holds the error text for a queued showInputAmountError call.
     */
    public final class ShowInputAmountErrorCommand extends ViewCommand {
        public final String error;

        public ShowInputAmountErrorCommand(String error) {
            super("showInputAmountError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PartialTaxPayView) mvpView).showInputAmountError(this.error);
        }
    }

    /**
     * Keeps the three suggested parts in the order they were given, so a replay passes them to the
     * view in the same positions.
     */
    public final class ShowSuggestedPartsCommand extends ViewCommand {
        public final String firstPart;
        public final String secondPart;
        public final String thirdPart;

        public ShowSuggestedPartsCommand(String firstPart, String secondPart, String thirdPart) {
            super("showSuggestedParts", OneExecutionStateStrategy.class);
            this.firstPart = firstPart;
            this.secondPart = secondPart;
            this.thirdPart = thirdPart;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PartialTaxPayView) mvpView).showSuggestedParts(this.firstPart, this.secondPart, this.thirdPart);
        }
    }

    @Override
    public final void openPartialPrepay(long amount) {
        OpenPartialPrepayCommand openPartialPrepayCommand = new OpenPartialPrepayCommand(amount);
        // beforeApply runs before the no-view check, so the command is queued even when no view is
        // attached yet.
        this.viewCommands.beforeApply(openPartialPrepayCommand);
        if (this.hasNotView()) {
            return;
        }
        for (PartialTaxPayView view : this.views) {
            view.openPartialPrepay(amount);
        }
        // afterApply is reached only after every attached view has run the call, which lets the
        // strategy drop the command.
        this.viewCommands.afterApply(openPartialPrepayCommand);

    }

    @Override
    public final void setAmount(String text) {
        SetAmountCommand setAmountCommand = new SetAmountCommand(text);
        this.viewCommands.beforeApply(setAmountCommand);
        // Same flow as openPartialPrepay: with no view attached, the text only waits in the queue.
        if (this.hasNotView()) {
            return;
        }
        for (PartialTaxPayView view : this.views) {
            view.setAmount(text);
        }
        this.viewCommands.afterApply(setAmountCommand);

    }

    @Override
    public final void setAmountHint(String hint) {
        SetAmountHintCommand setAmountHintCommand = new SetAmountHintCommand(hint);
        this.viewCommands.beforeApply(setAmountHintCommand);
        if (this.hasNotView()) {
            return;
        }
        for (PartialTaxPayView view : this.views) {
            view.setAmountHint(hint);
        }
        this.viewCommands.afterApply(setAmountHintCommand);
    }

    @Override
    public final void setRemainderAmount(String text) {
        SetRemainderAmountCommand setRemainderAmountCommand = new SetRemainderAmountCommand(text);
        this.viewCommands.beforeApply(setRemainderAmountCommand);
        if (this.hasNotView()) {
            return;
        }
        for (PartialTaxPayView view : this.views) {
            view.setRemainderAmount(text);
        }
        this.viewCommands.afterApply(setRemainderAmountCommand);

    }

    @Override
    public final void showInputAmountError(String text) {
        ShowInputAmountErrorCommand showInputAmountErrorCommand = new ShowInputAmountErrorCommand(text);
        this.viewCommands.beforeApply(showInputAmountErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        for (PartialTaxPayView view : this.views) {
            view.showInputAmountError(text);
        }
        this.viewCommands.afterApply(showInputAmountErrorCommand);

    }

    @Override
    public final void showSuggestedParts(String small, String medium, String full) {
        // The parameters small, medium and full become firstPart, secondPart and thirdPart, in
        // that order.
        ShowSuggestedPartsCommand showSuggestedPartsCommand = new ShowSuggestedPartsCommand(small, medium, full);
        this.viewCommands.beforeApply(showSuggestedPartsCommand);
        if (this.hasNotView()) {
            return;
        }
        for (PartialTaxPayView view : this.views) {
            view.showSuggestedParts(small, medium, full);
        }
        this.viewCommands.afterApply(showSuggestedPartsCommand);

    }
}

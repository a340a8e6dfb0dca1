package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state that records each call as a command, so a view attached later still receives
 * calls that no view was present for.
 */
public final class PartialPrepayViewState extends MvpViewState<PartialTaxPayView> implements PartialTaxPayView {

    /**
     * Every command uses OneExecutionStateStrategy: it is queued before applying and dropped once
     * a view has received it, so it reaches a view once.
     */
    public final class OpenPartialPrepayCommand extends ViewCommand {
        public final long amount;

        public OpenPartialPrepayCommand(long amount) {
            super("openPartialPrepay", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PartialTaxPayView) mvpView).openPartialPrepay(this.amount);
        }
    }

    public final class SetAmountCommand extends ViewCommand {
        public final String amount;

        public SetAmountCommand(String str) {
            super("setAmount", OneExecutionStateStrategy.class);
            this.amount = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PartialTaxPayView) mvpView).setAmount(this.amount);
        }
    }

    public final class SetAmountHintCommand extends ViewCommand {
        public final String hint;

        public SetAmountHintCommand(String str) {
            super("setAmountHint", OneExecutionStateStrategy.class);
            this.hint = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PartialTaxPayView) mvpView).setAmountHint(this.hint);
        }
    }

    public final class SetRemainderAmountCommand extends ViewCommand {
        public final String amount;

        public SetRemainderAmountCommand(String str) {
            super("setRemainderAmount", OneExecutionStateStrategy.class);
            this.amount = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PartialTaxPayView) mvpView).setRemainderAmount(this.amount);
        }
    }

    public final class ShowInputAmountErrorCommand extends ViewCommand {
        public final String error;

        public ShowInputAmountErrorCommand(String str) {
            super("showInputAmountError", OneExecutionStateStrategy.class);
            this.error = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PartialTaxPayView) mvpView).showInputAmountError(this.error);
        }
    }

    public final class ShowSuggestedPartsCommand extends ViewCommand {
        public final String firstPart;
        public final String secondPart;
        public final String thirdPart;

        public ShowSuggestedPartsCommand(String str, String str2, String str3) {
            super("showSuggestedParts", OneExecutionStateStrategy.class);
            this.firstPart = str;
            this.secondPart = str2;
            this.thirdPart = str3;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PartialTaxPayView) mvpView).showSuggestedParts(this.firstPart, this.secondPart, this.thirdPart);
        }
    }

    @Override
    public final void openPartialPrepay(long j) {
        // beforeApply queues the command first. With no view attached, the method returns and the
        // command stays queued for the next view to attach.
        OpenPartialPrepayCommand openPartialPrepayCommand = new OpenPartialPrepayCommand(j);
        this.viewCommands.beforeApply(openPartialPrepayCommand);
        if (this.hasNotView()) {
            return;
        }
        // Applied directly to every attached view. afterApply then removes the command so it is
        // not replayed.
        for (PartialTaxPayView PartialTaxPayView : this.views) {
            PartialTaxPayView.openPartialPrepay(j);
        }
        this.viewCommands.afterApply(openPartialPrepayCommand);

    }

    @Override
    public final void setAmount(String str) {
        // Same queue-then-apply order as openPartialPrepay.
        SetAmountCommand setAmountCommand = new SetAmountCommand(str);
        this.viewCommands.beforeApply(setAmountCommand);
        if (this.hasNotView()) {
            return;
        }
        for (PartialTaxPayView PartialTaxPayView : this.views) {
            PartialTaxPayView.setAmount(str);
        }
        this.viewCommands.afterApply(setAmountCommand);

    }

    @Override
    public final void setAmountHint(String str) {
        // Same queue-then-apply order as openPartialPrepay.
        SetAmountHintCommand setAmountHintCommand = new SetAmountHintCommand(str);
        this.viewCommands.beforeApply(setAmountHintCommand);
        if (this.hasNotView()) {
            return;
        }
        for (PartialTaxPayView PartialTaxPayView : this.views) {
            PartialTaxPayView.setAmountHint(str);
        }
        this.viewCommands.afterApply(setAmountHintCommand);
    }

    @Override
    public final void setRemainderAmount(String str) {
        // Same queue-then-apply order as openPartialPrepay.
        SetRemainderAmountCommand setRemainderAmountCommand = new SetRemainderAmountCommand(str);
        this.viewCommands.beforeApply(setRemainderAmountCommand);
        if (this.hasNotView()) {
            return;
        }
        for (PartialTaxPayView PartialTaxPayView : this.views) {
            PartialTaxPayView.setRemainderAmount(str);
        }
        this.viewCommands.afterApply(setRemainderAmountCommand);

    }

    @Override
    public final void showInputAmountError(String str) {
        // Same queue-then-apply order as openPartialPrepay.
        ShowInputAmountErrorCommand showInputAmountErrorCommand = new ShowInputAmountErrorCommand(str);
        this.viewCommands.beforeApply(showInputAmountErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        for (PartialTaxPayView PartialTaxPayView : this.views) {
            PartialTaxPayView.showInputAmountError(str);
        }
        this.viewCommands.afterApply(showInputAmountErrorCommand);

    }

    @Override
    public final void showSuggestedParts(String str, String str2, String str3) {
        // Same queue-then-apply order as openPartialPrepay.
        ShowSuggestedPartsCommand showSuggestedPartsCommand = new ShowSuggestedPartsCommand(str, str2, str3);
        this.viewCommands.beforeApply(showSuggestedPartsCommand);
        if (this.hasNotView()) {
            return;
        }
        for (PartialTaxPayView PartialTaxPayView : this.views) {
            PartialTaxPayView.showSuggestedParts(str, str2, str3);
        }
        this.viewCommands.afterApply(showSuggestedPartsCommand);

    }
}

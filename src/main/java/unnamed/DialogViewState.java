/*
 * Moxy view state for the not-enough-data dialog. Each view method wraps its call in a
 * ViewCommand, records it with viewCommands.beforeApply, forwards it to every attached view, then
 * calls afterApply. With no view attached, the command stays queued and is replayed when a view
 * attaches. AddToEndSingle commands keep only the newest of each tag, so a re-attached view gets
 * the latest state. OneExecution commands run once and are then dropped.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class DialogViewState extends MvpViewState<NotEnoughDataView> implements NotEnoughDataView {

    /**
     * Replays closeDialog; its tag and strategy come from the caller, here "closeDialog" with
     * OneExecution.
     */
    public final class CloseDialogCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((NotEnoughDataView) mvpView).closeDialog();
        }

        public CloseDialogCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    public final class HideKeyboardCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((NotEnoughDataView) mvpView).hideKeyboard();
        }

        public HideKeyboardCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    /**
     * Captures the flag so a view that attaches later gets the most recent value, since
     * AddToEndSingle replaces older ones.
     */
    public final class SetEnableSendButtonCommand extends ViewCommand {
        public final boolean enabled;

        public SetEnableSendButtonCommand(boolean enabled) {
            super("setEnableSendButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((NotEnoughDataView) mvpView).setEnableSendButton(this.enabled);
        }
    }

    public final class SetListenersCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((NotEnoughDataView) mvpView).setListeners();
        }

        public SetListenersCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    /**
     * Carries both ints unchanged to the view. Example: setTexts(a, b) then setTexts(c, d) with no
     * view attached leaves only (c, d) for replay.
     */
    public final class SetTextsCommand extends ViewCommand {
        public final int title;
        public final int subtitle;

        public SetTextsCommand(int title, int subtitle) {
            super("setTexts", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((NotEnoughDataView) mvpView).setTexts(this.title, this.subtitle);
        }
    }

    /**
     * OneExecution means a re-attached view does not see the same error again.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((NotEnoughDataView) mvpView).showError(this.message);
        }
    }

    public final class ShowProgressCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((NotEnoughDataView) mvpView).showProgress();
        }

        public ShowProgressCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    public final class ShowSuccessCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((NotEnoughDataView) mvpView).showSuccess();
        }

        public ShowSuccessCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    @Override // unnamed.NotEnoughDataView
    public final void closeDialog() {
        CloseDialogCommand closeDialogCommand = new CloseDialogCommand("closeDialog", OneExecutionStateStrategy.class);
        // Recording comes before the view check, so the command is kept even when no view is
        // attached.
        this.viewCommands.beforeApply(closeDialogCommand);
        // With no view, return without afterApply; the queued command is delivered on the next
        // attach.
        if (hasNotView()) {
            return;
        }
        for (NotEnoughDataView notEnoughDataView : this.views) {
            notEnoughDataView.closeDialog();
        }
        // afterApply runs after delivery so the strategy can drop a one-shot command.
        this.viewCommands.afterApply(closeDialogCommand);
    }

    @Override // unnamed.NotEnoughDataView
    public final void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        for (NotEnoughDataView notEnoughDataView : this.views) {
            notEnoughDataView.hideKeyboard();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override // unnamed.NotEnoughDataView
    public final void setEnableSendButton(boolean enabled) {
        SetEnableSendButtonCommand setEnableSendButtonCommand = new SetEnableSendButtonCommand(enabled);
        this.viewCommands.beforeApply(setEnableSendButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (NotEnoughDataView notEnoughDataView : this.views) {
            notEnoughDataView.setEnableSendButton(enabled);
        }
        this.viewCommands.afterApply(setEnableSendButtonCommand);
    }

    @Override // unnamed.NotEnoughDataView
    public final void setListeners() {
        // AddToEndSingle keeps this command queued, so each newly attached view gets its listeners
        // set again.
        SetListenersCommand setListenersCommand = new SetListenersCommand("setListeners", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(setListenersCommand);
        if (hasNotView()) {
            return;
        }
        for (NotEnoughDataView notEnoughDataView : this.views) {
            notEnoughDataView.setListeners();
        }
        this.viewCommands.afterApply(setListenersCommand);
    }

    @Override // unnamed.NotEnoughDataView
    public final void setTexts(int title, int subtitle) {
        // Example: title 5 and subtitle 7 are queued as one command and passed as (5, 7) to each
        // attached view.
        SetTextsCommand setTextsCommand = new SetTextsCommand(title, subtitle);
        this.viewCommands.beforeApply(setTextsCommand);
        if (hasNotView()) {
            return;
        }
        for (NotEnoughDataView notEnoughDataView : this.views) {
            notEnoughDataView.setTexts(title, subtitle);
        }
        this.viewCommands.afterApply(setTextsCommand);
    }

    @Override // unnamed.NotEnoughDataView
    public final void showError(String message) {
        // A one-shot error issued while detached is shown once on the next attach, then discarded.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (NotEnoughDataView notEnoughDataView : this.views) {
            notEnoughDataView.showError(message);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override // unnamed.NotEnoughDataView
    public final void showProgress() {
        // showProgress and showSuccess are OneExecution, so a later re-attach does not replay
        // them.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand("showProgress", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (NotEnoughDataView notEnoughDataView : this.views) {
            notEnoughDataView.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override // unnamed.NotEnoughDataView
    public final void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand("showSuccess", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (NotEnoughDataView notEnoughDataView : this.views) {
            notEnoughDataView.showSuccess();
        }
        this.viewCommands.afterApply(showSuccessCommand);
    }
}

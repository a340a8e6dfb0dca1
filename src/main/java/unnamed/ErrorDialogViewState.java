/*
 * Routes every ErrorDialogView call through a Moxy command so the presenter can talk to the view
 * whether or not one is attached. Each method builds its command, passes it to
 * viewCommands.beforeApply, returns early when no view is attached, otherwise calls each attached
 * view directly, and finally passes the command to afterApply. The nested command classes keep the
 * call's arguments so that apply can repeat the call on a view that attaches later. For example,
 * showLoading with no view stays queued and runs on attach; with a view it runs at once and is not
 * replayed.
 */
package unnamed;

import android.os.Bundle;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of ErrorDialogView (what moxy-compiler generates as ErrorDialogView$$State): each
 * call runs once; the latest hideDialog is replayed to a view attached later.
 */
public final class ErrorDialogViewState extends MvpViewState<ErrorDialogView> implements ErrorDialogView {

    @Override
    public final void hideDialog() {
        HideDialogCommand hideDialogCommand = new HideDialogCommand();
        // beforeApply comes first so that the strategy records the command in the queue even when
        // no view is attached yet.
        this.viewCommands.beforeApply(hideDialogCommand);
        // Returning here skips afterApply, so the queued command is still there to be replayed
        // when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (ErrorDialogView view : this.views) {
            view.hideDialog();
        }

        // afterApply runs only after delivery, so that a one-execution strategy can drop the
        // command and a later view does not repeat it.
        this.viewCommands.afterApply(hideDialogCommand);
    }

    @Override
    public final void showErrorMessage(String message) {
        // The message is stored in the command so that a replay shows the same text the presenter
        // passed.
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(message);
        this.viewCommands.beforeApply(showErrorMessageCommand);
        if (hasNotView()) {
            return;
        }

        for (ErrorDialogView view : this.views) {
            view.showErrorMessage(message);
        }

        this.viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public final void close() {
        // Close is one-execution, so a view that attaches after a delivered close is not closed
        // again.
        CloseCommand closeCommand = new CloseCommand();
        this.viewCommands.beforeApply(closeCommand);
        if (hasNotView()) {
            return;
        }

        for (ErrorDialogView view : this.views) {
            view.close();
        }

        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public final void showInfoMessage(String message) {
        ShowInfoMessageCommand showInfoMessageCommand = new ShowInfoMessageCommand(message);
        this.viewCommands.beforeApply(showInfoMessageCommand);
        if (hasNotView()) {
            return;
        }

        for (ErrorDialogView view : this.views) {
            view.showInfoMessage(message);
        }

        this.viewCommands.afterApply(showInfoMessageCommand);
    }

    @Override
    public final void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (ErrorDialogView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public final void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (ErrorDialogView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    @Override
    public final void showError(Bundle payload) {
        // The payload Bundle is kept in the command as passed and handed unchanged to showError on
        // replay.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(payload);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }

        for (ErrorDialogView view : this.views) {
            view.showError(payload);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Under AddToEndSingleStrategy, a new hideDialog replaces any earlier one in the queue, so at
     * most one is kept there.
     */
    public final class HideDialogCommand extends ViewCommand<ErrorDialogView> {
        public HideDialogCommand() {
            super("hideDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(ErrorDialogView view) {
            view.hideDialog();
        }
    }

    public final class ShowErrorMessageCommand extends ViewCommand<ErrorDialogView> {
        public final String message;

        public ShowErrorMessageCommand(String message) {
            // Under OneExecutionStateStrategy, a message reaches one view once; if no view is
            // attached, it waits for the next one.
            super("showErrorMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(ErrorDialogView view) {
            view.showErrorMessage(this.message);
        }
    }

    public final class CloseCommand extends ViewCommand<ErrorDialogView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(ErrorDialogView view) {
            view.close();
        }
    }

    public final class ShowInfoMessageCommand extends ViewCommand<ErrorDialogView> {
        public final String message;

        public ShowInfoMessageCommand(String message) {
            super("showInfoMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(ErrorDialogView view) {
            view.showInfoMessage(this.message);
        }
    }

    /**
     * Loading shows and hides are each replayed only once, so a view that attaches late gets each
     * pending one a single time.
     */
    public final class ShowLoadingCommand extends ViewCommand<ErrorDialogView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(ErrorDialogView view) {
            view.showLoading();
        }
    }

    public final class HideLoadingCommand extends ViewCommand<ErrorDialogView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(ErrorDialogView view) {
            view.hideLoading();
        }
    }

    public final class ShowErrorCommand extends ViewCommand<ErrorDialogView> {
        public final Bundle payload;

        public ShowErrorCommand(Bundle payload) {
            super("showError", OneExecutionStateStrategy.class);
            this.payload = payload;
        }

        @Override
        public final void apply(ErrorDialogView view) {
            view.showError(this.payload);
        }
    }
}

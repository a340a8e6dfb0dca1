/*
 * Moxy view state that stands between a presenter and its FeedbackView instances. Each view method
 * wraps its arguments in a ViewCommand, hands it to the command queue with beforeApply, and, when
 * views are attached, calls every view directly and then afterApply. With no view attached the
 * command stays queued under its strategy, so Moxy replays it when a view attaches.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class ProgressErrorViewState extends MvpViewState<FeedbackView> implements FeedbackView {


    @Override
    public final void setProgressVisible(boolean visible) {
        ShowProgressBarCommand command = new ShowProgressBarCommand(visible);
        // beforeApply comes first so the command is recorded even when no view is attached to
        // receive it.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for(FeedbackView view: this.views) {
                view.setProgressVisible(visible);
            }

            // afterApply runs only after the views were called, letting the strategy drop one-shot
            // commands or keep state commands.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showEmptyState() {
        // One-shot strategy: once delivered, the command is removed and not replayed.
        CompleteCommand command = new CompleteCommand("complete", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for(FeedbackView view: this.views) {
                view.showEmptyState();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void close() {
        CloseCommand command = new CloseCommand("close", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for(FeedbackView view: this.views) {
                view.close();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showMessage(UrlArgs captcha, String message) {
        // Shown once; a view that attaches later does not see this dialog again.
        ShowCaptchaDialogCommand command = new ShowCaptchaDialogCommand(captcha, message);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for(FeedbackView view: this.views) {
                view.showMessage(captcha, message);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showText(String errorMessage) {
        // Errors use the one-shot strategy, so a reattached view gets no stale error.
        ShowErrorCommand command = new ShowErrorCommand(errorMessage);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            for(FeedbackView view: this.views) {
                view.showText(errorMessage);
            }

            this.viewCommands.afterApply(command);
        }

    }

    /**
     * Uses AddToEndSingleStrategy under the tag showProgressBar: a new command replaces the
     * previous one, so a reattaching view gets only the latest visibility.
     */
    public final class ShowProgressBarCommand extends ViewCommand<FeedbackView> {

        public final boolean visible;

        public ShowProgressBarCommand(boolean visible) {
            super("showProgressBar", AddToEndSingleStrategy.class);
           this.visible = visible;
        }

        @Override
        public final void apply(FeedbackView view) {
            view.setProgressVisible(this.visible);
        }
    }

    public final class ShowErrorCommand extends ViewCommand<FeedbackView> {

        public final String errorMessage;

        public ShowErrorCommand(String errorMessage) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorMessage = errorMessage;
        }

        @Override
        public final void apply(FeedbackView view) {
            view.showText(this.errorMessage);
        }
    }
    /**
     * Name and strategy come from the caller; showEmptyState passes complete with the one-shot
     * strategy.
     */
    public final class CompleteCommand extends ViewCommand<FeedbackView> {

        public CompleteCommand(String name, Class<? extends StateStrategy> cls) {
            super(name, cls);
        }

        @Override
        public final void apply(FeedbackView view) {
            view.showEmptyState();
        }
    }

    /**
     * Built by close with the one-shot strategy, so a closed screen is not closed again on
     * reattach.
     */
    public final class CloseCommand extends ViewCommand<FeedbackView> {

        public CloseCommand(String name, Class<? extends StateStrategy> cls) {
            super(name, cls);
        }

        @Override
        public final void apply(FeedbackView view) {
            view.close();
        }
    }

    public final class ShowCaptchaDialogCommand extends ViewCommand<FeedbackView> {

        public final UrlArgs captcha;
        public final String message;

        public ShowCaptchaDialogCommand(UrlArgs captcha, String message) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.captcha = captcha;
            this.message = message;
        }

        @Override
        public final void apply(FeedbackView view) {
            view.showMessage(this.captcha, this.message);
        }
    }
}

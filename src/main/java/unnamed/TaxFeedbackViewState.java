/*
 * Stands between the presenter and any attached TaxFeedbackView. Each view call is wrapped in a
 * command, recorded in viewCommands, then applied to every attached view. A view that attaches
 * later is brought up to date from the recorded commands. AddToEndSingleStrategy keeps only the
 * latest command of each tag, so only the newest loading state, content, success or error
 * survives. exit uses OneExecutionStateStrategy and reaches a view once.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.common.network.response.TaxFeedbackContentResponse;

/**
 * Поддержка состояния отображения формы обратной связи в ФНС
 */
public final class TaxFeedbackViewState extends MvpViewState<TaxFeedbackView> implements
        TaxFeedbackView {

    @Override
    public void setLoadingState(boolean blocking, boolean refreshing) {
        // The command stores blocking as isLoading and refreshing as isBlocking. apply passes them
        // back in that same order, so the view gets the arguments it would have received directly.
        SetLoadingStateCommand command = new SetLoadingStateCommand(blocking, refreshing);
        // beforeApply comes first so that the command is recorded even when no view is attached.
        viewCommands.beforeApply(command);

        // With no view attached, the loop and afterApply are skipped, and the recorded command
        // waits for a view to attach.
        if (hasNotView()) {
            return;
        }

        for (TaxFeedbackView view : views) {
            view.setLoadingState(blocking, refreshing);
        }

        // afterApply lets the strategy drop commands meant to run once; the AddToEndSingle
        // commands stay recorded.
        viewCommands.afterApply(command);
    }

    @Override
    public void setContent(TaxFeedbackContentResponse.Form content) {
        SetContentCommand command = new SetContentCommand(content);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaxFeedbackView view : views) {
            view.setContent(content);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSendSuccess() {
        ShowSendSuccessCommand command = new ShowSendSuccessCommand("showSendSuccess", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaxFeedbackView view : views) {
            view.showSendSuccess();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showSendError(String message) {
        ShowSendErrorCommand command = new ShowSendErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaxFeedbackView view : views) {
            view.showSendError(message);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void exit() {
        // Under OneExecutionStateStrategy, exit stays recorded until it reaches a view, and
        // afterApply then removes it.
        ExitCommand command = new ExitCommand("exit", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TaxFeedbackView view : views) {
            view.exit();
        }

        viewCommands.afterApply(command);
    }
    /**
     * Each command is an inner class holding a reference to this view state; apply repeats the
     * same view call with the saved arguments.
     */
    public final class SetLoadingStateCommand extends ViewCommand<TaxFeedbackView> {

        public final boolean isLoading;
        public final boolean isBlocking;

        public SetLoadingStateCommand(boolean isLoading, boolean isBlocking) {
            super("setLoadingState", AddToEndSingleStrategy.class);
            this.isLoading = isLoading;
            this.isBlocking = isBlocking;
        }

        @Override
        public void apply(TaxFeedbackView view) {
            view.setLoadingState(isLoading, isBlocking);
        }
    }

    public final class SetContentCommand extends ViewCommand<TaxFeedbackView> {

        public final TaxFeedbackContentResponse.Form content;

        public SetContentCommand(TaxFeedbackContentResponse.Form content) {
            super("setContent", AddToEndSingleStrategy.class);
            this.content = content;
        }

        @Override
        public void apply(TaxFeedbackView view) {
            view.setContent(content);
        }
    }

    public final class ShowSendSuccessCommand extends ViewCommand<TaxFeedbackView> {

        public ShowSendSuccessCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(TaxFeedbackView view) {
            view.showSendSuccess();
        }
    }

    public final class ShowSendErrorCommand extends ViewCommand<TaxFeedbackView> {

        public final String message;

        public ShowSendErrorCommand(String message) {
            super("showSendError", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(TaxFeedbackView view) {
            view.showSendError(message);
        }
    }

    public final class ExitCommand extends ViewCommand<TaxFeedbackView> {

        public ExitCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(TaxFeedbackView view) {
            view.exit();
        }
    }
}

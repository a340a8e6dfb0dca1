/*
 * Moxy view state for the review dialog. Each view method wraps its call in a command, records it
 * through viewCommands.beforeApply, forwards it to every attached view and then calls afterApply.
 * The command's strategy decides what a view that attaches later receives: AddToEndSingle commands
 * keep only the latest command of their type for replay, while OneExecution commands (close,
 * hideKeyboard) are delivered once and then dropped. The inner command classes carry the arguments
 * that apply needs to repeat a call on a view.
 */
package unnamed;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class FeedbackViewState extends MvpViewState<ReviewBottomDialogView> implements ReviewBottomDialogView {

    /**
     * The caller supplies the tag and strategy; close passes OneExecutionStateStrategy.
     */
    public final class CloseCommand extends ViewCommand<ReviewBottomDialogView> {
        public CloseCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ReviewBottomDialogView reviewBottomDialogView) {
            reviewBottomDialogView.close();
        }
    }

    public final class EnableSendButtonCommand extends ViewCommand<ReviewBottomDialogView> {
        /**
         * Stored so a replay to a newly attached view restores the same enabled state.
         */
        public final boolean enabled;

        public EnableSendButtonCommand(boolean enabled) {
            // Tag and strategy are fixed here, unlike the commands that take both from their
            // caller.
            super("enableSendButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ReviewBottomDialogView reviewBottomDialogView) {
            reviewBottomDialogView.enableSendButton(this.enabled);
        }
    }

    public final class HideKeyboardCommand extends ViewCommand<ReviewBottomDialogView> {
        public HideKeyboardCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ReviewBottomDialogView reviewBottomDialogView) {
            reviewBottomDialogView.hideKeyboard();
        }
    }

    public final class ShowDislikeFormCommand extends ViewCommand<ReviewBottomDialogView> {
        public ShowDislikeFormCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ReviewBottomDialogView reviewBottomDialogView) {
            reviewBottomDialogView.showDislikeForm();
        }
    }

    public final class ShowErrorCommand extends ViewCommand<ReviewBottomDialogView> {
        /**
         * Both strings are stored for replay; under AddToEndSingle only the most recent error
         * stays queued.
         */
        public final String title;
        public final String message;

        public ShowErrorCommand(String title, String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ReviewBottomDialogView reviewBottomDialogView) {
            reviewBottomDialogView.showError(this.title, this.message);
        }
    }

    public final class ShowLikeFormCommand extends ViewCommand<ReviewBottomDialogView> {
        public ShowLikeFormCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ReviewBottomDialogView reviewBottomDialogView) {
            reviewBottomDialogView.showLikeForm();
        }
    }

    /**
     * showProgress and showSuccess are separate command types, so a queued progress command is not
     * removed by a later success; both replay in order.
     */
    public final class ShowProgressCommand extends ViewCommand<ReviewBottomDialogView> {
        public ShowProgressCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ReviewBottomDialogView reviewBottomDialogView) {
            reviewBottomDialogView.showProgress();
        }
    }

    public final class ShowSuccessCommand extends ViewCommand<ReviewBottomDialogView> {
        public ShowSuccessCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ReviewBottomDialogView reviewBottomDialogView) {
            reviewBottomDialogView.showSuccess();
        }
    }

    public final class SetListenersCommand extends ViewCommand<ReviewBottomDialogView> {
        public SetListenersCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ReviewBottomDialogView reviewBottomDialogView) {
            reviewBottomDialogView.setListeners();
        }
    }

    @Override
    public final void close() {
        // OneExecution: once delivered, the command is not replayed when the dialog's view
        // attaches again.
        CloseCommand closeCommand = new CloseCommand("close", OneExecutionStateStrategy.class);
        // Recording comes before delivery; the early return when no view is attached skips
        // afterApply, so the command stays queued and runs when a view attaches.
        this.viewCommands.beforeApply(closeCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<ReviewBottomDialogView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().close();
        }
        // For a one-execution command this removes it from the queue after every attached view has
        // received it.
        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public final void enableSendButton(boolean isEnabled) {
        // Under AddToEndSingle, a new call replaces any queued enableSendButton, so a late view
        // gets only the last enabled value.
        EnableSendButtonCommand enableSendButtonCommand = new EnableSendButtonCommand(isEnabled);
        this.viewCommands.beforeApply(enableSendButtonCommand);
        if (this.hasNotView()) {
            return;
        }
        for (ReviewBottomDialogView reviewBottomDialogView : this.views) {
            reviewBottomDialogView.enableSendButton(isEnabled);
        }
        this.viewCommands.afterApply(enableSendButtonCommand);
    }

    @Override
    public final void hideKeyboard() {
        // Hiding the keyboard runs once and is not repeated on re-attach.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator<ReviewBottomDialogView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().hideKeyboard();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public final void setListeners() {
        // AddToEndSingle, so a view that attaches again gets setListeners again on replay.
        SetListenersCommand setListenersCommand = new SetListenersCommand("setListeners", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(setListenersCommand);
        if (this.hasNotView()) {
            return;
        }
        for (ReviewBottomDialogView reviewBottomDialogView : this.views) {
            reviewBottomDialogView.setListeners();
        }
        this.viewCommands.afterApply(setListenersCommand);
    }

    @Override
    public final void showDislikeForm() {
        // Like and dislike forms are different types, so both can stay queued and replay in the
        // order they were issued.
        ShowDislikeFormCommand showDislikeFormCommand = new ShowDislikeFormCommand("showDislikeForm", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(showDislikeFormCommand);
        if (this.hasNotView()) {
            return;
        }
        for (ReviewBottomDialogView reviewBottomDialogView : this.views) {
            reviewBottomDialogView.showDislikeForm();
        }
        this.viewCommands.afterApply(showDislikeFormCommand);
    }

    @Override
    public final void showError(String title, String message) {
        // The title and message given here are what a later replay shows.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(title, message);
        this.viewCommands.beforeApply(showErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        for (ReviewBottomDialogView reviewBottomDialogView : this.views) {
            reviewBottomDialogView.showError(title, message);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public final void showLikeForm() {
        ShowLikeFormCommand showLikeFormCommand = new ShowLikeFormCommand("showLikeForm", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(showLikeFormCommand);
        if (this.hasNotView()) {
            return;
        }
        for (ReviewBottomDialogView reviewBottomDialogView : this.views) {
            reviewBottomDialogView.showLikeForm();
        }
        this.viewCommands.afterApply(showLikeFormCommand);
    }

    @Override
    public final void showProgress() {
        // Replayed to a re-attached view, so progress shows again until replaced by a newer
        // showProgress.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand("showProgress", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(showProgressCommand);
        if (this.hasNotView()) {
            return;
        }
        for (ReviewBottomDialogView reviewBottomDialogView : this.views) {
            reviewBottomDialogView.showProgress();
        }
        this.viewCommands.afterApply(showProgressCommand);
    }

    @Override
    public final void showSuccess() {
        // Kept for replay like the other AddToEndSingle commands; a newer showSuccess replaces it.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand("showSuccess", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(showSuccessCommand);
        if (this.hasNotView()) {
            return;
        }
        for (ReviewBottomDialogView reviewBottomDialogView : this.views) {
            reviewBottomDialogView.showSuccess();
        }
        this.viewCommands.afterApply(showSuccessCommand);
    }
}

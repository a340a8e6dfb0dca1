/*
 * Moxy view state for ContentView. Each ContentView call made on it is wrapped in a ViewCommand,
 * recorded in viewCommands, forwarded to every attached view, and then marked as applied. When no
 * view is attached, the command stays recorded so Moxy can replay it when a view attaches.
 * Commands using OneExecutionStateStrategy leave the queue once applied, so they run a single
 * time. AddToEndSingleStrategy commands keep only the latest instance of each command type, so a
 * reattached view receives the current state. Every method follows the same order: beforeApply,
 * view check, forward, afterApply.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ContentPresenterState extends MvpViewState<ContentView> implements ContentView {

    /**
     * Replays closeDialog. Its tag and strategy come from the caller, and closeDialog passes
     * OneExecutionStateStrategy, so the command runs only once.
     */
    public final class CloseDialogCommand extends ViewCommand {
        public CloseDialogCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((ContentView)view).closeDialog();
        }
    }

    /**
     * Replays hideKeyboard. It is created with OneExecutionStateStrategy, so a queued request runs
     * once on the next attach and is then removed.
     */
    public final class HideKeyboardCommand extends ViewCommand {
        public HideKeyboardCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((ContentView)view).hideKeyboard();
        }
    }

    /**
     * Carries the scroll position so a replay scrolls to the same place. It is one-shot, so it is
     * removed after its first successful apply.
     */
    public final class ScrollBottomCommand extends ViewCommand {
        public final int position;

        public ScrollBottomCommand(int position) {
            super("scrollBottom", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((ContentView)view).scrollBottom(this.position);
        }
    }

    /**
     * Holds the list reference exactly as passed in. Under AddToEndSingle, a newer setData
     * replaces an older queued one, so a reattached view receives only the latest data.
     */
    public final class SetData extends ViewCommand {
        public final List<?> data;

        public SetData(List data) {
            super("setData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((ContentView)view).setData(this.data);
        }
    }

    /**
     * Keeps the latest enabled state of the send button for replay. True and false calls share one
     * queue slot, and the newest wins.
     */
    public final class SetEnableSendButtonCommand extends ViewCommand {
        public final boolean enabled;

        public SetEnableSendButtonCommand(boolean enabled) {
            super("setEnableSendButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((ContentView)view).setEnableSendButton(this.enabled);
        }
    }

    /**
     * Replays setListeners. It stays queued under AddToEndSingleStrategy, so each newly attached
     * view gets the call again.
     */
    public final class SetListeners extends ViewCommand {
        public SetListeners(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((ContentView)view).setListeners();
        }
    }

    /**
     * Retains the latest message visibility flag so it is restored when a view attaches.
     */
    public final class SetMessageVisibilityCommand extends ViewCommand {
        public final boolean visible;

        public SetMessageVisibilityCommand(boolean visible) {
            super("setMessageVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((ContentView)view).setMessageVisibility(this.visible);
        }
    }

    /**
     * Stores an int title resource id. The latest value is reapplied to views that attach later.
     */
    public final class SetTitleCommand extends ViewCommand {
        public final int titleRes;

        public SetTitleCommand(int titleRes) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.titleRes = titleRes;
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((ContentView)view).setTitle(this.titleRes);
        }
    }

    /**
     * Replays setupAdapter to each newly attached view, since the command stays queued under
     * AddToEndSingleStrategy.
     */
    public final class SetupAdapterCommand extends ViewCommand {
        public SetupAdapterCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((ContentView)view).setupAdapter();
        }
    }

    /**
     * Error text shown at most once. OneExecutionStateStrategy removes it after it reaches a view,
     * so reattaching does not show it again.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final String message;

        public ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((ContentView)view).showError(this.message);
        }
    }

    /**
     * One-shot progress request. If no view is attached it waits in the queue, and it is removed
     * once applied.
     */
    public final class ShowProgressCommand extends ViewCommand {
        public ShowProgressCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((ContentView)view).showProgress();
        }
    }

    /**
     * One-shot success notification, removed from the queue after it has been applied to the
     * attached views.
     */
    public final class ShowSuccessCommand extends ViewCommand {
        public ShowSuccessCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((ContentView)view).showSuccess();
        }
    }

    @Override
    public final void closeDialog() {
        CloseDialogCommand command = new CloseDialogCommand("closeDialog", OneExecutionStateStrategy.class);
        // Recording happens before the view check so the command survives when no view is
        // attached.
        viewCommands.beforeApply(command);
        // Without a view the command is left queued, and skipping afterApply keeps it there for
        // replay on attach.
        if(hasNotView()) {
            return;
        }

        for(ContentView view : views) {
            view.closeDialog();
        }

        // For this one-shot strategy afterApply removes the command, so it is not replayed later.
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }

        for(ContentView view : views) {
            view.hideKeyboard();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void scrollBottom(int position) {
        ScrollBottomCommand command = new ScrollBottomCommand(position);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }

        for(ContentView view : views) {
            view.scrollBottom(position);
        }

        // afterApply removes the scroll command, so a reattached view does not scroll again.
        viewCommands.afterApply(command);
    }

    @Override
    public final void setData(List<?> data) {
        // The list goes into the command as is, so a replay hands views the same list object.
        SetData command = new SetData(data);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }

        for(ContentView view : views) {
            view.setData(data);
        }

        // afterApply leaves AddToEndSingle commands queued, keeping the latest data for views that
        // attach later.
        viewCommands.afterApply(command);
    }

    @Override
    public final void setEnableSendButton(boolean enabled) {
        SetEnableSendButtonCommand command = new SetEnableSendButtonCommand(enabled);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }

        for(ContentView view : views) {
            view.setEnableSendButton(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setListeners() {
        // Tag and strategy are supplied here rather than fixed inside the command's constructor.
        SetListeners command = new SetListeners("setListeners", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }

        for(ContentView view : views) {
            view.setListeners();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setMessageVisibility(boolean visible) {
        SetMessageVisibilityCommand command = new SetMessageVisibilityCommand(visible);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }

        for(ContentView view : views) {
            view.setMessageVisibility(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setTitle(int titleRes) {
        SetTitleCommand command = new SetTitleCommand(titleRes);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }

        for(ContentView view : views) {
            view.setTitle(titleRes);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void setupAdapter() {
        // The AddToEndSingle strategy passed here keeps the command queued, so later views are set
        // up too.
        SetupAdapterCommand command = new SetupAdapterCommand("setupAdapter", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }

        for(ContentView view : views) {
            view.setupAdapter();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }

        for(ContentView view : views) {
            view.showError(message);
        }

        // The error command is dropped from the queue here, after all attached views have shown
        // it.
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand("showProgress", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }

        for(ContentView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public final void showSuccess() {
        ShowSuccessCommand command = new ShowSuccessCommand("showSuccess", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if(hasNotView()) {
            return;
        }

        for(ContentView view : views) {
            view.showSuccess();
        }

        viewCommands.afterApply(command);
    }
}

/*
 * Turns every StatusView call into a command object, hands it to the inherited queue viewCommands
 * and then delivers it to each attached view. Each method takes the same steps: it builds the
 * command with its arguments, calls beforeApply, stops if no view is attached, calls the method on
 * every view in views, then calls afterApply. The nested command classes carry the arguments so
 * the queue can later replay them through apply. The string passed to each constructor is its tag,
 * and the class passed with it is its strategy.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of StatusView (what moxy-compiler generates as StatusView$$State): the latest
 * call of each method is replayed to a view attached later; navigateBack and showRetry run once.
 */
public final class StatusViewState extends MvpViewState<StatusView> implements StatusView {

    /**
     * beforeApply runs before the hasNotView check, so the command is queued even when no view is
     * attached. The early return skips afterApply, so a one-time command stays queued until it is
     * replayed to a view attached later, and then the strategy removes it.
     */
    @Override
    public final void navigateBack() {
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        this.viewCommands.beforeApply(navigateBackCommand);
        if (hasNotView()) {
            return;
        }

        // views holds every attached view, so two attached views each receive the call.
        for (StatusView view : this.views) {
            view.navigateBack();
        }

        // afterApply runs only after every view has had the call. OneExecutionStateStrategy
        // removes the command from the queue here, and AddToEndSingleStrategy does nothing here.
        this.viewCommands.afterApply(navigateBackCommand);
    }

    @Override
    public final void hideContent() {
        HideContentCommand hideContentCommand = new HideContentCommand();
        this.viewCommands.beforeApply(hideContentCommand);
        if (hasNotView()) {
            return;
        }

        for (StatusView view : this.views) {
            view.hideContent();
        }

        this.viewCommands.afterApply(hideContentCommand);
    }

    @Override
    public final void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }

        for (StatusView view : this.views) {
            view.hideKeyboard();
        }

        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * The queued SetLoadingCommand keeps the flag, so a view attached later gets the last value
     * passed. Calling setLoading(true) and then setLoading(false) leaves one command with show
     * false.
     */
    @Override
    public final void setLoading(boolean show) {
        SetLoadingCommand setLoadingCommand = new SetLoadingCommand(show);
        this.viewCommands.beforeApply(setLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (StatusView view : this.views) {
            view.setLoading(show);
        }

        this.viewCommands.afterApply(setLoadingCommand);
    }

    @Override
    public final void showEmpty() {
        ShowEmptyCommand showEmptyCommand = new ShowEmptyCommand();
        this.viewCommands.beforeApply(showEmptyCommand);
        if (hasNotView()) {
            return;
        }

        for (StatusView view : this.views) {
            view.showEmpty();
        }

        this.viewCommands.afterApply(showEmptyCommand);
    }

    /**
     * Each method has its own command class, and AddToEndSingleStrategy removes queued commands of
     * the same class before it appends. The queue therefore holds at most one command per method,
     * in the order of their last calls. For example, showProgress, showItems, showProgress leaves
     * showItems followed by showProgress, so replay ends on progress.
     */
    @Override
    public final void showItems(List<? extends Object> items) {
        ShowItemsCommand showItemsCommand = new ShowItemsCommand(items);
        this.viewCommands.beforeApply(showItemsCommand);
        if (hasNotView()) {
            return;
        }

        for (StatusView view : this.views) {
            view.showItems(items);
        }

        this.viewCommands.afterApply(showItemsCommand);
    }

    @Override
    public final void showMessage(String message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        this.viewCommands.beforeApply(showMessageCommand);
        if (hasNotView()) {
            return;
        }

        for (StatusView view : this.views) {
            view.showMessage(message);
        }

        this.viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public final void showRetry() {
        ShowRetryCommand showRetryCommand = new ShowRetryCommand();
        this.viewCommands.beforeApply(showRetryCommand);
        if (hasNotView()) {
            return;
        }

        for (StatusView view : this.views) {
            view.showRetry();
        }

        this.viewCommands.afterApply(showRetryCommand);
    }

    @Override
    public final void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }

        for (StatusView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    public final class NavigateBackCommand extends ViewCommand<StatusView> {
        public NavigateBackCommand() {
            // The tag is the method name, and the strategy class decides whether the queue keeps
            // the command after delivery.
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(StatusView view) {
            view.navigateBack();
        }
    }

    public final class HideContentCommand extends ViewCommand<StatusView> {
        public HideContentCommand() {
            super("hideContent", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(StatusView view) {
            view.hideContent();
        }
    }

    public final class HideKeyboardCommand extends ViewCommand<StatusView> {
        public HideKeyboardCommand() {
            super("hideKeyboard", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(StatusView view) {
            view.hideKeyboard();
        }
    }

    public final class SetLoadingCommand extends ViewCommand<StatusView> {
        public final boolean show;

        public SetLoadingCommand(boolean show) {
            super("setLoading", AddToEndSingleStrategy.class);
            this.show = show;
        }

        /**
         * A call made while no view was attached reaches a view later through this apply, using
         * the value stored when the call was made.
         */
        @Override
        public final void apply(StatusView view) {
            view.setLoading(this.show);
        }
    }

    public final class ShowEmptyCommand extends ViewCommand<StatusView> {
        public ShowEmptyCommand() {
            super("showEmpty", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(StatusView view) {
            view.showEmpty();
        }
    }

    public final class ShowItemsCommand extends ViewCommand<StatusView> {
        /**
         * Holds the caller's list object rather than a copy, so a replay passes that same list.
         */
        public final List<? extends Object> items;

        public ShowItemsCommand(List<? extends Object> items) {
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public final void apply(StatusView view) {
            view.showItems(this.items);
        }
    }

    public final class ShowMessageCommand extends ViewCommand<StatusView> {
        public final String message;

        public ShowMessageCommand(String message) {
            super("showMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(StatusView view) {
            view.showMessage(this.message);
        }
    }

    public final class ShowRetryCommand extends ViewCommand<StatusView> {
        public ShowRetryCommand() {
            super("showRetry", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(StatusView view) {
            view.showRetry();
        }
    }

    public final class ShowProgressCommand extends ViewCommand<StatusView> {
        public ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public final void apply(StatusView view) {
            view.showProgress();
        }
    }
}

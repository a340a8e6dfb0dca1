/*
 * Moxy view state for a screen with search, a progress bar, list items, keyboard and error
 * display. Each view method wraps its arguments in a command and hands it to the command queue. If
 * views are attached, it calls the same method on each of them and then tells the queue the
 * command was applied. The queue keeps commands by strategy so that a view attached later can be
 * brought up to date: AddToEndSingleStrategy keeps only the newest command of its kind, while
 * OneExecutionStateStrategy commands are dropped once delivered.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class MvpViewStateImpl extends MvpViewState<MvpViewState2> implements MvpViewState2 {

    /**
     * Replays showError with the bundle it captured; under its strategy a view gets it at most
     * once.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        /**
         * apply is used when the queue replays the command to a view, which must be an
         * MvpViewState2.
         */
        @Override
        public final void apply(MvpView view) {
            ((MvpViewState2) view).showError(this.bundle);
        }
    }

    @Override
    public final void showError(Bundle bundle) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        // The command is queued before the view check, so a call made while no view is attached
        // still reaches the next view that attaches.
        this.viewCommands.beforeApply(showErrorCommand);
        // With no views, afterApply is skipped and the command stays queued for replay.
        if (hasNotView()) {
            return;
        }
        // Attached views get the call directly, not through the command's apply.
        for (MvpViewState2 view : this.views) {
            view.showError(bundle);
        }
        // afterApply lets the strategy drop a one-time command such as this error once it has been
        // shown.
        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Only the latest search-button state is kept, so a re-attached view sees the current value
     * rather than every toggle.
     */
    public final class SetActiveSearchButtonCommand extends ViewCommand {
        public final boolean active;

        public SetActiveSearchButtonCommand(boolean active) {
            super("setActiveSearchButton", AddToEndSingleStrategy.class);
            this.active = active;
        }

        @Override
        public final void apply(MvpView view) {
            ((MvpViewState2) view).setActiveSearchButton(this.active);
        }
    }

    @Override
    public final void setActiveSearchButton(boolean z) {
        SetActiveSearchButtonCommand setActiveSearchButtonCommand = new SetActiveSearchButtonCommand(z);
        this.viewCommands.beforeApply(setActiveSearchButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (MvpViewState2 view : this.views) {
            view.setActiveSearchButton(z);
        }
        this.viewCommands.afterApply(setActiveSearchButtonCommand);
    }

    /**
     * Only the newest progress-bar visibility is replayed to a view attached later.
     */
    public final class SetVisibleProgressbarCommand extends ViewCommand {
        public final boolean visible;

        public SetVisibleProgressbarCommand(boolean visible) {
            super("setVisibleProgressbar", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(MvpView view) {
            ((MvpViewState2) view).setVisibleProgressbar(this.visible);
        }
    }

    @Override
    public final void setVisibleProgressbar(boolean z) {
        SetVisibleProgressbarCommand setVisibleProgressbarCommand = new SetVisibleProgressbarCommand(z);
        this.viewCommands.beforeApply(setVisibleProgressbarCommand);
        if (hasNotView()) {
            return;
        }
        for (MvpViewState2 view : this.views) {
            view.setVisibleProgressbar(z);
        }
        this.viewCommands.afterApply(setVisibleProgressbarCommand);
    }

    /**
     * The tag and strategy come from the caller; hideKeyboard passes "hideKeyboard" with one-time
     * delivery.
     */
    public final class HideKeyboardCommand extends ViewCommand {
        public HideKeyboardCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView view) {
            ((MvpViewState2) view).hideKeyboard();
        }
    }

    @Override
    public final void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        for (MvpViewState2 view : this.views) {
            view.hideKeyboard();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Like the other parameterless commands, it is built with its tag and strategy by the method
     * that sends it.
     */
    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView view) {
            ((MvpViewState2) view).showContent();
        }
    }

    @Override
    public final void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        for (MvpViewState2 view : this.views) {
            view.showContent();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list show up when the
     * command is replayed.
     */
    public final class SetItemsCommand extends ViewCommand {
        public final List<?> items;

        public SetItemsCommand(List list) {
            super("setItems", AddToEndSingleStrategy.class);
            this.items = list;
        }

        @Override
        public final void apply(MvpView view) {
            ((MvpViewState2) view).setItems(this.items);
        }
    }

    @Override
    public final void setItems(List<?> list) {
        SetItemsCommand setItemsCommand = new SetItemsCommand(list);
        this.viewCommands.beforeApply(setItemsCommand);
        if (hasNotView()) {
            return;
        }
        for (MvpViewState2 view : this.views) {
            view.setItems(list);
        }
        this.viewCommands.afterApply(setItemsCommand);
    }

    /**
     * showLoading is one-time, so once an attached view has received it, views attached later do
     * not see the loading state.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView view) {
            ((MvpViewState2) view).showLoading();
        }
    }

    @Override
    public final void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (MvpViewState2 view : this.views) {
            view.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    public final class ShowKeyboardCommand extends ViewCommand {
        public ShowKeyboardCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(MvpView view) {
            ((MvpViewState2) view).showKeyboard();
        }
    }

    @Override
    public final void showKeyboard() {
        ShowKeyboardCommand showKeyboardCommand = new ShowKeyboardCommand("showKeyboard", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        for (MvpViewState2 view : this.views) {
            view.showKeyboard();
        }
        this.viewCommands.afterApply(showKeyboardCommand);
    }
}

/*
 * Routes each PopupView call from the presenter to every attached view. Each of close, hide and
 * showItems wraps its call in a command and hands it to viewCommands before delivery, then again
 * after the views have it. The early return when no view is attached skips both the loop and
 * afterApply. The command classes at the end carry the method name and strategy that viewCommands
 * uses, and apply repeats the call on one view.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of PopupView (what moxy-compiler generates as PopupView$$State): each call
 * reaches the view once and is not replayed later.
 */
public final class RestoredNotificationsViewState extends MvpViewState<PopupView> implements PopupView {

    @Override
    public final void close() {
        CloseCommand closeCommand = new CloseCommand();
        // Recording happens before the view check, so a call made while no view is attached still
        // reaches viewCommands.
        this.viewCommands.beforeApply(closeCommand);
        // Returning here skips afterApply, so viewCommands keeps the command as beforeApply left
        // it.
        if (hasNotView()) {
            return;
        }

        for (PopupView view : this.views) {
            view.close();
        }

        // Runs only after every attached view has had the call, which lets the one-execution
        // strategy treat the command as delivered.
        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public final void hide() {
        HideCommand hideCommand = new HideCommand();
        this.viewCommands.beforeApply(hideCommand);
        if (hasNotView()) {
            return;
        }

        for (PopupView view : this.views) {
            view.hide();
        }

        this.viewCommands.afterApply(hideCommand);
    }

    @Override
    public final void showItems(List<String> items) {
        ShowItemsCommand showItemsCommand = new ShowItemsCommand(items);
        this.viewCommands.beforeApply(showItemsCommand);
        if (hasNotView()) {
            return;
        }

        for (PopupView view : this.views) {
            view.showItems(items);
        }

        this.viewCommands.afterApply(showItemsCommand);
    }

    public final class CloseCommand extends ViewCommand<PopupView> {
        public CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PopupView view) {
            view.close();
        }
    }

    public final class HideCommand extends ViewCommand<PopupView> {
        public HideCommand() {
            super("hide", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(PopupView view) {
            view.hide();
        }
    }

    public final class ShowItemsCommand extends ViewCommand<PopupView> {
        /**
         * This is the same list object that was passed to showItems, so a later apply delivers
         * whatever that list then holds.
         */
        public final List<String> items;

        public ShowItemsCommand(List<String> items) {
            super("showItems", OneExecutionStateStrategy.class);
            this.items = items;
        }

        @Override
        public final void apply(PopupView view) {
            view.showItems(this.items);
        }
    }
}

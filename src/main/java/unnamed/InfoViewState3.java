/*
 * Moxy view state for AddTaxDocsV1View. Each view method wraps its arguments in a command, records
 * it with the command queue, sends the call to every attached view, and then tells the queue that
 * the command was applied. Items and the back arrow use AddToEndSingleStrategy, so only the latest
 * command of each kind is kept and replayed to views that attach later. Dialogs use
 * OneExecutionStateStrategy, so each dialog is shown once and not replayed.
 */
package unnamed;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.taxes.add.v1.viewholders.widget.InfoDialog;

public final class InfoViewState3 extends MvpViewState<AddTaxDocsV1View> implements AddTaxDocsV1View {

    public final class ShowItemsCommand extends ViewCommand {

        public final List<?> items;

        public ShowItemsCommand(List<?> items) {
            // With AddToEndSingleStrategy a new command with this tag replaces the queued one, so
            // a reattached view receives only the latest list.
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        /**
         * Called by Moxy when a queued command is replayed to a view that attaches later.
         */
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((AddTaxDocsV1View) mvpView).showItems(this.items);
        }
    }

    public final class ShowBackArrowCommand extends ViewCommand {

        public final boolean visible;

        public ShowBackArrowCommand(boolean visible) {
            super("showBackArrow", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((AddTaxDocsV1View) mvpView).showBackArrow(this.visible);
        }
    }

    public final class ShowDialogCommand extends ViewCommand {

        public final InfoDialog dialog;

        public ShowDialogCommand(InfoDialog infoDialog) {
            // One-execution commands leave the queue once applied, so a view that attaches
            // afterwards does not open the same dialog again.
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialog = infoDialog;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((AddTaxDocsV1View) mvpView).showDialog(this.dialog);
        }
    }

    @Override
    public void showDialog(InfoDialog infoDialog) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(infoDialog);
        // beforeApply runs before the views are checked, so a command issued while no view is
        // attached is still queued and reaches the next view that attaches.
        this.viewCommands.beforeApply(showDialogCommand);
        // Returning here skips afterApply, which leaves the command in the queue until a view
        // attaches.
        if (hasNotView()) {
            return;
        }
        for (AddTaxDocsV1View view : this.views) {
            view.showDialog(infoDialog);
        }
        // afterApply runs only after every view has received the call; for the dialog command this
        // is what removes it from the queue.
        this.viewCommands.afterApply(showDialogCommand);
    }

    @Override
    public void showItems(List<?> items) {
        ShowItemsCommand showItemsCommand = new ShowItemsCommand(items);
        this.viewCommands.beforeApply(showItemsCommand);
        if (hasNotView()) {
            return;
        }
        for (AddTaxDocsV1View view : this.views) {
            view.showItems(items);
        }
        this.viewCommands.afterApply(showItemsCommand);
    }

    @Override
    public void showBackArrow(boolean visible) {
        ShowBackArrowCommand showBackArrowCommand = new ShowBackArrowCommand(visible);
        this.viewCommands.beforeApply(showBackArrowCommand);
        if (hasNotView()) {
            return;
        }
        for (AddTaxDocsV1View view : this.views) {
            view.showBackArrow(visible);
        }
        this.viewCommands.afterApply(showBackArrowCommand);
    }
}

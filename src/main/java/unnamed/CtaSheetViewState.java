/*
 * Records every SheetView call as a Moxy ViewCommand and forwards it to all attached views, so a
 * presenter can drive the sheet even while no view is attached. Each interface method builds its
 * command and hands it to the shared viewCommands queue through beforeApply. It then calls the
 * same method directly on every view in views, and finally calls afterApply. The strategy bound to
 * each command decides what stays queued for views that attach later. All commands except
 * updateList use OneExecutionStateStrategy, so they run once and leave the queue, while updateList
 * uses AddToEndSingleStrategy, so its newest list is kept and replayed on every attach.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class CtaSheetViewState extends MvpViewState<SheetView> implements SheetView {

    /**
     * Tag and strategy come from the caller rather than being fixed here; collapseBottomSheet
     * passes its own name as the tag with OneExecutionStateStrategy.
     */
    public final class CollapseBottomSheetCommand extends ViewCommand {
        public CollapseBottomSheetCommand(String tag, Class strategyClass) {
            super(tag, strategyClass);
        }

        /**
         * Run by Moxy when replaying a queued command onto a view that attaches later; the cast
         * holds because this view state is typed to SheetView.
         */
        @Override
        public final void apply(MvpView mvpView) {
            ((SheetView) mvpView).collapseBottomSheet();
        }
    }

    public final class ExpandBottomSheetCommand extends ViewCommand {
        public ExpandBottomSheetCommand(String tag, Class strategyClass) {
            super(tag, strategyClass);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SheetView) mvpView).expandBottomSheet();
        }
    }

    /**
     * A url queued while no view is attached is opened once, by the first view that attaches, and
     * is then dropped from the queue.
     */
    public final class OpenWebUrlCommand extends ViewCommand {
        public final String url;

        public OpenWebUrlCommand(String str) {
            super("openWebUrl", OneExecutionStateStrategy.class);
            this.url = str;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SheetView) mvpView).openWebUrl(this.url);
        }
    }

    public final class SetBackButtonNameCommand extends ViewCommand {
        /**
         * Passed through unchanged to setBackButtonName on replay.
         */
        public final int buttonNameRes;

        public SetBackButtonNameCommand(int i) {
            super("setBackButtonName", OneExecutionStateStrategy.class);
            this.buttonNameRes = i;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SheetView) mvpView).setBackButtonName(this.buttonNameRes);
        }
    }

    public final class ShowAmountCommand extends ViewCommand {
        public final String amount;

        public ShowAmountCommand(String str) {
            super("showAmount", OneExecutionStateStrategy.class);
            this.amount = str;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SheetView) mvpView).showAmount(this.amount);
        }
    }

    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String tag, Class strategyClass) {
            super(tag, strategyClass);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SheetView) mvpView).showContent();
        }
    }

    public final class ShowCtaCommand extends ViewCommand {
        /**
         * Stored as given, not copied, so the view sees the list object the presenter passed in.
         */
        public final List<?> ctaItems;

        public ShowCtaCommand(List list) {
            super("showCTA", OneExecutionStateStrategy.class);
            this.ctaItems = list;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SheetView) mvpView).showCta(this.ctaItems);
        }
    }

    public final class ShowErrorCommand extends ViewCommand {
        /**
         * Stored as given and handed unchanged to showError on replay.
         */
        public final Bundle errorInfo;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorInfo = bundle;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SheetView) mvpView).showError(this.errorInfo);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String tag, Class strategyClass) {
            super(tag, strategyClass);
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SheetView) mvpView).showLoading();
        }
    }

    public final class ShowTransactionIdCommand extends ViewCommand {
        public final String transactionId;

        public ShowTransactionIdCommand(String str) {
            super("showTransactionId", OneExecutionStateStrategy.class);
            this.transactionId = str;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SheetView) mvpView).showTransactionId(this.transactionId);
        }
    }

    /**
     * The only command here with AddToEndSingleStrategy. Queuing it drops any earlier updateList
     * command, so the queue holds just the newest list. afterApply leaves it in place, so every
     * view that attaches later is shown that list again.
     */
    public final class UpdateListCommand extends ViewCommand {
        public final List<Object> listItems;

        public UpdateListCommand(List list) {
            super("updateList", AddToEndSingleStrategy.class);
            this.listItems = list;
        }

        @Override
        public final void apply(MvpView mvpView) {
            ((SheetView) mvpView).updateList(this.listItems);
        }
    }

    @Override
    public final void collapseBottomSheet() {
        // The command is built even when no view is attached, because it has to be queued for
        // replay.
        moxy.viewstate.ViewCommand viewCommand = new CollapseBottomSheetCommand("collapseBottomSheet", OneExecutionStateStrategy.class);
        // beforeApply comes first so the strategy can queue the command before any view sees it;
        // with OneExecutionStateStrategy it is appended to the end of the queue.
        viewCommands.beforeApply(viewCommand);
        // With no view attached the method returns here and the command stays queued, so the first
        // view that attaches receives it through apply.
        if (this.hasNotView()) {
            return;
        } else {
            // Views are called directly instead of through the command's apply, so each currently
            // attached view runs the call exactly once.
            for (SheetView mvpView : this.views) {
                mvpView.collapseBottomSheet();
            }
            // afterApply runs only after the loop; for OneExecutionStateStrategy it removes the
            // command, so views attaching later don't repeat it.
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public final void expandBottomSheet() {
        // Expand and collapse carry different tags. If both are called with no view attached, both
        // stay queued and replay in call order, so the sheet ends in the state of the later call.
        moxy.viewstate.ViewCommand viewCommand = new ExpandBottomSheetCommand("expandBottomSheet", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            for (SheetView mvpView : this.views) {
                mvpView.expandBottomSheet();
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public final void openWebUrl(String url) {
        // Two calls made with no view attached queue two commands, and the attaching view opens
        // both urls in that order.
        moxy.viewstate.ViewCommand viewCommand = new OpenWebUrlCommand(url);
        viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            for (SheetView mvpView : this.views) {
                mvpView.openWebUrl(url);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public final void setBackButtonName(int backButtonName) {
        // Same queue-then-dispatch flow; the int is forwarded without any range check.
        moxy.viewstate.ViewCommand viewCommand = new SetBackButtonNameCommand(backButtonName);
        viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            for (SheetView mvpView : this.views) {
                mvpView.setBackButtonName(backButtonName);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public final void showAmount(String amount) {
        // A null amount is forwarded unchanged; no argument is checked anywhere in this class.
        moxy.viewstate.ViewCommand viewCommand = new ShowAmountCommand(amount);
        viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            for (SheetView mvpView : this.views) {
                mvpView.showAmount(amount);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public final void showContent() {
        // showContent and showLoading are separate one-shot commands. For example, showLoading
        // then showContent with no view attached queues both, and the view replays loading then
        // content, ending on content.
        moxy.viewstate.ViewCommand viewCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            for (SheetView mvpView : this.views) {
                mvpView.showContent();
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public final void showCta(List<?> ctaItems) {
        // The same list reference goes to live views now and to the queued command for replay.
        moxy.viewstate.ViewCommand viewCommand = new ShowCtaCommand(ctaItems);
        viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            for (SheetView mvpView : this.views) {
                mvpView.showCta(ctaItems);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public final void showError(Bundle errorInfo) {
        // Errors raised with no view attached are not lost; each one is shown once when a view
        // attaches.
        moxy.viewstate.ViewCommand viewCommand = new ShowErrorCommand(errorInfo);
        viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            for (SheetView mvpView : this.views) {
                mvpView.showError(errorInfo);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public final void showLoading() {
        // The tag and OneExecutionStateStrategy are passed in here, as in collapseBottomSheet,
        // rather than fixed in the command.
        moxy.viewstate.ViewCommand viewCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            for (SheetView mvpView : this.views) {
                mvpView.showLoading();
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public final void showTransactionId(String transactionId) {
        // Follows the same one-shot pattern as showAmount.
        moxy.viewstate.ViewCommand viewCommand = new ShowTransactionIdCommand(transactionId);
        viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            for (SheetView mvpView : this.views) {
                mvpView.showTransactionId(transactionId);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }

    @Override
    public final void updateList(List<Object> listItems) {
        // Unlike the other methods, afterApply keeps this command, so the list shown now is also
        // restored when the view is recreated. For example, updateList(A) then updateList(B) with
        // no view attached leaves only B queued.
        moxy.viewstate.ViewCommand viewCommand = new UpdateListCommand(listItems);
        viewCommands.beforeApply(viewCommand);
        if (this.hasNotView()) {
            return;
        } else {
            for (SheetView mvpView : this.views) {
                mvpView.updateList(listItems);
            }
            this.viewCommands.afterApply(viewCommand);
            return;
        }
    }
}

/*
 * Moxy view-state for FineDetailsView: each view call is wrapped in a command, recorded in the
 * command queue, forwarded to every attached view, then handed back to the queue's strategy. When
 * no view is attached the command stays queued and Moxy replays it on attach, which is why each
 * command's apply repeats the same view call. AddToEndSingleStrategy commands leave only the
 * latest of their kind in the state for replay, while OneExecutionStateStrategy commands are
 * dropped after running once. Every method keeps the order beforeApply, view check, loop,
 * afterApply.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PaymentMvpViewState extends MvpViewState<FineDetailsView> implements FineDetailsView {

    @Override
    public final void showMessage(String errorInfo) {
        OpenErrorInfoDialogCommand cmd = new OpenErrorInfoDialogCommand(errorInfo);
        // beforeApply must come first: it records the command even when no view is attached, so
        // the early return below still leaves it queued for replay.
        viewCommands.beforeApply(cmd);
        // With no view, afterApply is skipped; for this one-shot command that keeps it queued
        // until the next attach, where it runs once and is removed.
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.showMessage(errorInfo);
        }
        // afterApply lets the strategy drop the executed one-shot command, so the error info is
        // not shown again when a view reattaches.
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void showLoading() {
        // One-shot under tag openCancelPaymentDialog: a view attaching later gets showLoading
        // once, not on every reattach.
        OpenCancelPaymentDialogCommand cmd =
                new OpenCancelPaymentDialogCommand("openCancelPaymentDialog",
                OneExecutionStateStrategy.class);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void setButtonEnabled(boolean enabled) {
        // Single-add strategy: after setButtonEnabled(false) then setButtonEnabled(true), a newly
        // attached view is replayed only true.
        SetEnablePayButtonCommand cmd = new SetEnablePayButtonCommand(enabled);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.setButtonEnabled(enabled);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void showTitle(String errorMessage) {
        // Kept for replay, so every new attach calls showTitle with the most recent message.
        ShowErrorViewCommand cmd = new ShowErrorViewCommand(errorMessage);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.showTitle(errorMessage);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void showSubtitle(String transactionId) {
        // Only the latest transaction id is kept, and it is replayed on each attach.
        SetTransactionIdCommand cmd = new SetTransactionIdCommand(transactionId);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.showSubtitle(transactionId);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void hideDialog() {
        // One-shot under tag scrollBottom; its apply calls hideDialog, so a view that missed the
        // call still gets it once.
        ScrollBottomCommand cmd = new ScrollBottomCommand("scrollBottom",
                OneExecutionStateStrategy.class);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.hideDialog();
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void showDialog(String errorTitle, String errorMessage) {
        // The last title and message pair is shown again on every attach until a newer showDialog
        // replaces it.
        ShowErrorCommand cmd = new ShowErrorCommand(errorTitle, errorMessage);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.showDialog(errorTitle, errorMessage);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void navigateBack() {
        // Tag initAdapter with the single-add strategy, so navigateBack stays in the state and is
        // replayed to views that attach later.
        InitAdapterCommand cmd = new InitAdapterCommand("initAdapter",
                AddToEndSingleStrategy.class);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.navigateBack();
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void showProgress() {
        // Tag setListeners with the single-add strategy, so showProgress is replayed on each
        // attach.
        SetListenersCommand cmd = new SetListenersCommand("setListeners",
                AddToEndSingleStrategy.class);

        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void setLoading(boolean visible) {
        // The flag travels in the command, so replay reproduces the last value passed, e.g. true
        // after setLoading(true).
        SetHelpVisibilityCommand cmd = new SetHelpVisibilityCommand("setHelpVisibility",
                AddToEndSingleStrategy.class, visible);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.setLoading(visible);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void showAmountDetails(int iconRes, int colorRes, String text, String subtitle, String hint) {
        // All five arguments are captured in the same order, so replay rebuilds the identical
        // showAmountDetails call.
        SetPayButtonCommand cmd = new SetPayButtonCommand(iconRes, colorRes, text, subtitle, hint);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.showAmountDetails(iconRes, colorRes, text, subtitle, hint);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void showPaymentMethod(SbpPaymentArgs args, String bankName) {
        // One-shot: args and bank name reach the current views, or the first view that attaches,
        // exactly once.
        OpenBankChooserCommand cmd = new OpenBankChooserCommand(args, bankName);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.showPaymentMethod(args, bankName);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void showItems(List<?> items) {
        // The list is stored by reference, so replay hands views the same list object with
        // whatever contents it holds then.
        ShowItemsCommand cmd = new ShowItemsCommand(items);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.showItems(items);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void showLink(String urlLink) {
        // One-shot, so the link is not reopened when a view reattaches.
        OpenWebDialogCommand cmd = new OpenWebDialogCommand(urlLink);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.showLink(urlLink);
        }
        viewCommands.afterApply(cmd);
    }

    @Override
    public final void showWarning(String amount) {
        // Kept under tag showAmount; the latest amount string is replayed.
        ShowAmountCommand cmd = new ShowAmountCommand(amount);
        viewCommands.beforeApply(cmd);
        if (hasNotView()) {
            return;
        }

        for (FineDetailsView view : views) {
            view.showWarning(amount);
        }
        viewCommands.afterApply(cmd);
    }

    /**
     * Replays showProgress; tag and strategy come from the caller.
     */
    public final class SetListenersCommand extends ViewCommand<FineDetailsView> {

        @Override
        public final void apply(FineDetailsView view) {
            view.showProgress();
        }

        public SetListenersCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * Replays navigateBack; tag and strategy are set by navigateBack in this class.
     */
    public final class InitAdapterCommand extends ViewCommand<FineDetailsView> {

        @Override
        public final void apply(FineDetailsView view) {
            view.navigateBack();
        }

        public InitAdapterCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * Fixed tag setTransactionId with the single-add strategy; holds the id given to showSubtitle.
     */
    public final class SetTransactionIdCommand extends ViewCommand<FineDetailsView> {

        public final String transactionId;

        @Override
        public final void apply(FineDetailsView view) {
            view.showSubtitle(transactionId);
        }

        public SetTransactionIdCommand(String transaction_id) {
            super("setTransactionId", AddToEndSingleStrategy.class);
            this.transactionId = transaction_id;
        }
    }

    /**
     * Carries the amount string given to showWarning.
     */
    public final class ShowAmountCommand extends ViewCommand<FineDetailsView> {

        public final String amount;

        @Override
        public final void apply(FineDetailsView view) {
            view.showWarning(amount);
        }

        public ShowAmountCommand(String amount) {
            super("showAmount", AddToEndSingleStrategy.class);
            this.amount = amount;
        }
    }

    /**
     * Keeps title and message together so replay shows a matching pair.
     */
    public final class ShowErrorCommand extends ViewCommand<FineDetailsView> {

        public final String errorTitle;
        public final String errorMessage;

        @Override
        public final void apply(FineDetailsView view) {
            view.showDialog(errorTitle, errorMessage);
        }

        public ShowErrorCommand(String error_title, String error_message) {
            super("showError", AddToEndSingleStrategy.class);
            this.errorTitle = error_title;
            this.errorMessage = error_message;
        }
    }

    /**
     * Replays hideDialog; tag and strategy are chosen by hideDialog.
     */
    public final class ScrollBottomCommand extends ViewCommand<FineDetailsView> {

        @Override
        public final void apply(FineDetailsView view) {
            view.hideDialog();
        }

        public ScrollBottomCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * The strategy is fixed to one-shot in the constructor, so every instance runs once.
     */
    public final class OpenWebDialogCommand extends ViewCommand<FineDetailsView> {

        public final String urlLink;

        @Override
        public final void apply(FineDetailsView view) {
            view.showLink(urlLink);
        }

        public OpenWebDialogCommand(String urlLink) {
            super("openWebDialog", OneExecutionStateStrategy.class);
            this.urlLink = urlLink;
        }
    }

    /**
     * Fixed one-shot strategy; holds the text passed to showMessage.
     */
    public final class OpenErrorInfoDialogCommand extends ViewCommand<FineDetailsView> {
        public final String errorInfo;

        @Override
        public final void apply(FineDetailsView view) {
            view.showMessage(errorInfo);
        }

        public OpenErrorInfoDialogCommand(String error_info) {
            super("openErrorInfoDialog", OneExecutionStateStrategy.class);
            this.errorInfo = error_info;
        }
    }

    /**
     * Replays showLoading; the strategy is passed in rather than fixed.
     */
    public final class OpenCancelPaymentDialogCommand extends ViewCommand<FineDetailsView> {

        @Override
        public final void apply(FineDetailsView view) {
            view.showLoading();
        }

        public OpenCancelPaymentDialogCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * The SbpPaymentArgs is kept in bankChooser and passed back as the first argument of
     * showPaymentMethod.
     */
    public final class OpenBankChooserCommand extends ViewCommand<FineDetailsView> {

        public final SbpPaymentArgs bankChooser;
        public final String bankName;

        @Override
        public final void apply(FineDetailsView view) {
            view.showPaymentMethod(bankChooser, bankName);
        }

        public OpenBankChooserCommand(SbpPaymentArgs bankChooser, String bankName) {
            super("openBankChooser", OneExecutionStateStrategy.class);
            this.bankChooser = bankChooser;
            this.bankName = bankName;
        }
    }

    /**
     * Carries the message for showTitle under tag showErrorView.
     */
    public final class ShowErrorViewCommand extends ViewCommand<FineDetailsView> {

        public final String errorMessage;

        @Override
        public final void apply(FineDetailsView view) {
            view.showTitle(errorMessage);
        }

        public ShowErrorViewCommand(String error_message) {
            super("showErrorView", AddToEndSingleStrategy.class);
            this.errorMessage = error_message;
        }
    }

    public final class ShowItemsCommand extends ViewCommand<FineDetailsView> {

        public final List<?> items;

        @Override
        public final void apply(FineDetailsView view) {
            view.showItems(items);
        }

        public ShowItemsCommand(List items) {
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }
    }

    /**
     * The flag is a primitive copied at construction, so replay uses the value from the time of
     * the call.
     */
    public final class SetEnablePayButtonCommand extends ViewCommand<FineDetailsView> {

        public final boolean enabled;

        @Override
        public final void apply(FineDetailsView view) {
            view.setButtonEnabled(enabled);
        }

        public SetEnablePayButtonCommand(boolean enabled) {
            super("setEnablePayButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }
    }

    /**
     * Holds the value set by the caller; apply passes it to setLoading.
     */
    public final class SetHelpVisibilityCommand extends ViewCommand<FineDetailsView> {
        public final boolean visible;

        @Override
        public final void apply(FineDetailsView view) {
            view.setLoading(visible);
        }

        public SetHelpVisibilityCommand(String tag, Class strategy, boolean visible) {
            super(tag, strategy);
            this.visible = visible;
        }
    }

    /**
     * Keeps the two int resource ids and three strings of showAmountDetails; apply passes them
     * back in the original order.
     */
    public final class SetPayButtonCommand extends ViewCommand<FineDetailsView> {

        public final String payButtonText;
        public final String payButtonSubtitle;
        public final String payButtonHint;
        public final int payButtonIconRes;
        public final int payButtonColorRes;

        @Override
        public final void apply(FineDetailsView view) {
            view.showAmountDetails(payButtonIconRes, payButtonColorRes, payButtonText,
                    payButtonSubtitle, payButtonHint);
        }

        public SetPayButtonCommand(int payButtonIconRes, int payButtonColorRes, String payButtonText,
                                   String payButtonSubtitle, String payButtonHint) {
            super("setPayButton", AddToEndSingleStrategy.class);
            this.payButtonText = payButtonText;
            this.payButtonSubtitle = payButtonSubtitle;
            this.payButtonHint = payButtonHint;
            this.payButtonIconRes = payButtonIconRes;
            this.payButtonColorRes = payButtonColorRes;
        }
    }
}

/*
 * Moxy view state for a payment screen: each PaymentErrorView call from the presenter is wrapped
 * in a ViewCommand, recorded in the command queue and applied to every view that is attached.
 * Every public method keeps the same order: beforeApply, an early return when no view is attached,
 * a direct call on each view, then afterApply. A call made while no view is attached therefore
 * stays queued until one attaches. Commands using AddToEndSingleStrategy keep only their latest
 * instance per tag for replay on reattach, while OneExecutionStateStrategy commands are removed
 * once a view has received them.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PaymentViewState7 extends MvpViewState<PaymentErrorView> implements PaymentErrorView {
    /**
     * Uses a one-shot command, so the error info dialog opens once on a view and is not opened
     * again when a view is recreated.
     */
    @Override
    public final void openErrorInfoDialog(String errorInfo) {
        OpenErrorInfoDialogCommand openErrorInfoDialogCommand = new OpenErrorInfoDialogCommand(errorInfo);
        this.viewCommands.beforeApply(openErrorInfoDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).openErrorInfoDialog(errorInfo);
        }
        this.viewCommands.afterApply(openErrorInfoDialogCommand);
    }

    /**
     * The tag and strategy are passed in here instead of being fixed in the command class.
     * OneExecutionStateStrategy keeps the dialog from reappearing on every reattach.
     */
    @Override
    public final void openCancelPaymentDialog() {
        OpenCancelPaymentDialogCommand openCancelPaymentDialogCommand = new OpenCancelPaymentDialogCommand("openCancelPaymentDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(openCancelPaymentDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).openCancelPaymentDialog();
        }
        this.viewCommands.afterApply(openCancelPaymentDialogCommand);
    }

    /**
     * Only the latest enabled state is kept. For example, calls with true and then false leave
     * only false to replay on a reattached view, not the sequence of toggles.
     */
    @Override
    public final void setEnablePayButton(boolean enabled) {
        SetEnablePayButtonCommand setEnablePayButtonCommand = new SetEnablePayButtonCommand(enabled);
        this.viewCommands.beforeApply(setEnablePayButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).setEnablePayButton(enabled);
        }
        this.viewCommands.afterApply(setEnablePayButtonCommand);
    }

    /**
     * A later showErrorView replaces an earlier one in the queue, so only the last error text is
     * restored.
     */
    @Override
    public final void showErrorView(String errorText) {
        ShowErrorViewCommand showErrorViewCommand = new ShowErrorViewCommand(errorText);
        this.viewCommands.beforeApply(showErrorViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).showErrorView(errorText);
        }
        this.viewCommands.afterApply(showErrorViewCommand);
    }

    /**
     * The latest transaction id is stored and applied again whenever a view attaches.
     */
    @Override
    public final void setTransactionId(String transactionId) {
        SetTransactionIdCommand setTransactionIdCommand = new SetTransactionIdCommand(transactionId);
        this.viewCommands.beforeApply(setTransactionIdCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).setTransactionId(transactionId);
        }
        this.viewCommands.afterApply(setTransactionIdCommand);
    }

    /**
     * Scrolling is a one-time effect, so the command reaches a view once and then leaves the
     * queue.
     */
    @Override
    public final void scrollBottom() {
        ScrollBottomCommand scrollBottomCommand = new ScrollBottomCommand("scrollBottom", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(scrollBottomCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).scrollBottom();
        }
        this.viewCommands.afterApply(scrollBottomCommand);
    }

    /**
     * Title and message travel together in one command, and a new call replaces any earlier
     * showError entry.
     */
    @Override
    public final void showError(String title, String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(title, message);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).showError(title, message);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Kept as a single queue entry under a fixed tag, so each newly attached view sets up its
     * adapter once when it attaches.
     */
    @Override
    public final void initAdapter() {
        InitAdapterCommand initAdapterCommand = new InitAdapterCommand("initAdapter", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(initAdapterCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).initAdapter();
        }
        this.viewCommands.afterApply(initAdapterCommand);
    }

    /**
     * Like initAdapter, this is a single queue entry, so listeners are wired again on every newly
     * attached view.
     */
    @Override
    public final void setListeners() {
        SetListenersCommand setListenersCommand = new SetListenersCommand("setListeners", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(setListenersCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).setListeners();
        }
        this.viewCommands.afterApply(setListenersCommand);
    }

    /**
     * The most recent visibility is replayed. For example, true followed by false leaves only
     * false to restore.
     */
    @Override
    public final void setHelpVisibility(boolean visible) {
        SetHelpVisibilityCommand setHelpVisibilityCommand = new SetHelpVisibilityCommand(visible);
        this.viewCommands.beforeApply(setHelpVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).setHelpVisibility(visible);
        }
        this.viewCommands.afterApply(setHelpVisibilityCommand);
    }

    /**
     * All five appearance values go into one command, so a reattached view gets the complete last
     * button state in a single call.
     */
    @Override
    public final void setPayButton(int backgroundColorRes, int iconColorRes, String buttonText, String iconText, String iconUrl) {
        SetPayButtonCommand setPayButtonCommand = new SetPayButtonCommand(backgroundColorRes, iconColorRes, buttonText, iconText, iconUrl);
        this.viewCommands.beforeApply(setPayButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).setPayButton(backgroundColorRes, iconColorRes, buttonText, iconText, iconUrl);
        }
        this.viewCommands.afterApply(setPayButtonCommand);
    }

    /**
     * One-shot navigation: the bank chooser opens once with the given args and second string and
     * is not reopened on reattach.
     */
    @Override
    public final void openBankChooser(SbpPaymentArgs sbpPaymentArgs, String str) {
        OpenBankChooserCommand openBankChooserCommand = new OpenBankChooserCommand(sbpPaymentArgs, str);
        this.viewCommands.beforeApply(openBankChooserCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).openBankChooser(sbpPaymentArgs, str);
        }
        this.viewCommands.afterApply(openBankChooserCommand);
    }

    /**
     * The list given here is kept in the command, and the last list shown is handed again to views
     * that attach later.
     */
    @Override
    public final void showItems(List<? extends Object> items) {
        ShowItemsCommand showItemsCommand = new ShowItemsCommand(items);
        this.viewCommands.beforeApply(showItemsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).showItems(items);
        }
        this.viewCommands.afterApply(showItemsCommand);
    }

    /**
     * Opening the web dialog is one-shot, so the URL reaches a view a single time.
     */
    @Override
    public final void openWebDialog(String url) {
        OpenWebDialogCommand openWebDialogCommand = new OpenWebDialogCommand(url);
        this.viewCommands.beforeApply(openWebDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).openWebDialog(url);
        }
        this.viewCommands.afterApply(openWebDialogCommand);
    }

    /**
     * The amount string is kept as the latest value and applied again on reattach.
     */
    @Override
    public final void showAmount(String amount) {
        ShowAmountCommand showAmountCommand = new ShowAmountCommand(amount);
        this.viewCommands.beforeApply(showAmountCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).showAmount(amount);
        }
        this.viewCommands.afterApply(showAmountCommand);
    }

    /**
     * Each nested command stores its call's arguments in final fields. In apply it casts the
     * MvpView back to PaymentErrorView and makes the same call again. The tag passed to super is
     * what AddToEndSingleStrategy matches when it replaces older entries.
     */
    public final class OpenWebDialogCommand extends ViewCommand {
        public final String url;

        public OpenWebDialogCommand(String url) {
            super("openWebDialog", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).openWebDialog(this.url);
        }
    }

    /**
     * Tagged showAmount, so a newer instance replaces the queued one.
     */
    public final class ShowAmountCommand extends ViewCommand {
        public final String amount;

        public ShowAmountCommand(String amount) {
            super("showAmount", AddToEndSingleStrategy.class);
            this.amount = amount;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).showAmount(this.amount);
        }
    }

    /**
     * One-shot command holding the error info text for a single dialog display.
     */
    public final class OpenErrorInfoDialogCommand extends ViewCommand {
        public final String errorInfo;

        public OpenErrorInfoDialogCommand(String errorInfo) {
            super("openErrorInfoDialog", OneExecutionStateStrategy.class);
            this.errorInfo = errorInfo;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).openErrorInfoDialog(this.errorInfo);
        }
    }

    /**
     * Holds no state. The caller supplies the tag openCancelPaymentDialog and
     * OneExecutionStateStrategy.
     */
    public final class OpenCancelPaymentDialogCommand extends ViewCommand {
        public OpenCancelPaymentDialogCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).openCancelPaymentDialog();
        }
    }

    /**
     * Holds the enabled flag. Its tag makes successive calls share one queue entry.
     */
    public final class SetEnablePayButtonCommand extends ViewCommand {
        public final boolean enabled;

        public SetEnablePayButtonCommand(boolean enabled) {
            super("setEnablePayButton", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).setEnablePayButton(this.enabled);
        }
    }

    /**
     * Carries the error text that showErrorView receives on replay.
     */
    public final class ShowErrorViewCommand extends ViewCommand {
        public final String errorText;

        public ShowErrorViewCommand(String errorText) {
            super("showErrorView", AddToEndSingleStrategy.class);
            this.errorText = errorText;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).showErrorView(this.errorText);
        }
    }

    /**
     * Carries the transaction id under its own tag, so one value is retained at a time.
     */
    public final class SetTransactionIdCommand extends ViewCommand {
        public final String transactionId;

        public SetTransactionIdCommand(String transactionId) {
            super("setTransactionId", AddToEndSingleStrategy.class);
            this.transactionId = transactionId;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).setTransactionId(this.transactionId);
        }
    }

    /**
     * The fields are declared in a different order from the constructor's parameters, but apply
     * passes them back in the constructor's order: background, icon color, button text, icon text
     * and icon URL.
     */
    public final class SetPayButtonCommand extends ViewCommand {
        public final String buttonText;
        public final String iconText;
        public final String iconUrl;
        public final int backgroundColorRes;
        public final int iconColorRes;

        public SetPayButtonCommand(int backgroundColorRes, int iconColorRes, String buttonText, String iconText, String iconUrl) {
            super("setPayButton", AddToEndSingleStrategy.class);
            this.buttonText = buttonText;
            this.iconText = iconText;
            this.iconUrl = iconUrl;
            this.backgroundColorRes = backgroundColorRes;
            this.iconColorRes = iconColorRes;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).setPayButton(this.backgroundColorRes, this.iconColorRes, this.buttonText, this.iconText, this.iconUrl);
        }
    }

    /**
     * Holds the visibility flag for the latest setHelpVisibility replay.
     */
    public final class SetHelpVisibilityCommand extends ViewCommand {
        public final boolean visible;

        public SetHelpVisibilityCommand(boolean visible) {
            super("setHelpVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).setHelpVisibility(this.visible);
        }
    }

    /**
     * bank holds the SbpPaymentArgs and bankId holds the second string. Both are passed back to
     * openBankChooser in that same order.
     */
    public final class OpenBankChooserCommand extends ViewCommand {
        public final SbpPaymentArgs bank;
        public final String bankId;

        public OpenBankChooserCommand(SbpPaymentArgs sbpPaymentArgs, String str) {
            super("openBankChooser", OneExecutionStateStrategy.class);
            this.bank = sbpPaymentArgs;
            this.bankId = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).openBankChooser(this.bank, this.bankId);
        }
    }

    /**
     * Keeps the item list that the latest showItems replay hands to a view.
     */
    public final class ShowItemsCommand extends ViewCommand {
        public final List<? extends Object> items;

        public ShowItemsCommand(List<? extends Object> items) {
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).showItems(this.items);
        }
    }

    /**
     * Stateless one-shot command. Its tag and strategy come from scrollBottom.
     */
    public final class ScrollBottomCommand extends ViewCommand {
        public ScrollBottomCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).scrollBottom();
        }
    }

    /**
     * Stores title and message and passes them back in that order.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final String message;
        public final String title;

        public ShowErrorCommand(String title, String message) {
            super("showError", AddToEndSingleStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).showError(this.title, this.message);
        }
    }

    /**
     * Stateless command whose tag and AddToEndSingleStrategy come from setListeners.
     */
    public final class SetListenersCommand extends ViewCommand {
        public SetListenersCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).setListeners();
        }
    }

    /**
     * Stateless command whose tag and AddToEndSingleStrategy come from initAdapter.
     */
    public final class InitAdapterCommand extends ViewCommand {
        public InitAdapterCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).initAdapter();
        }
    }
}

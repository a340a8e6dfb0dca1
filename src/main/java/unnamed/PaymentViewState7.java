package unnamed;

import java.util.Iterator;
import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state for PaymentErrorView. Each call is stored as a ViewCommand and then forwarded to
 * every attached view, so views that attach later get the stored commands replayed. The strategy
 * on each command decides what is kept.
 */
public final class PaymentViewState7 extends MvpViewState<PaymentErrorView> implements PaymentErrorView {
    @Override
    public final void openErrorInfoDialog(String str) {
        OpenErrorInfoDialogCommand openErrorInfoDialogCommand = new OpenErrorInfoDialogCommand(str);
        // Record the command before checking for views. Moving this below the early return would
        // lose calls made while no view is attached.
        this.viewCommands.beforeApply(openErrorInfoDialogCommand);
        // With no attached view the method returns here. The command stays queued and afterApply
        // is skipped, so even one-shot commands wait for the next view.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).openErrorInfoDialog(str);
        }
        // Runs only after every attached view got the call. For one-execution commands this drops
        // the command, so it is not replayed on reattach.
        this.viewCommands.afterApply(openErrorInfoDialogCommand);
    }

    @Override
    public final void openCancelPaymentDialog() {
        // One-execution: the cancel dialog opens once and is not reopened when a view reattaches.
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

    @Override
    public final void setEnablePayButton(boolean z) {
        // Add-to-end-single: only the latest enabled state is kept, so a reattached view sees the
        // last value, not every toggle.
        SetEnablePayButtonCommand setEnablePayButtonCommand = new SetEnablePayButtonCommand(z);
        this.viewCommands.beforeApply(setEnablePayButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).setEnablePayButton(z);
        }
        this.viewCommands.afterApply(setEnablePayButtonCommand);
    }

    @Override
    public final void showErrorView(String str) {
        // Only the latest error text is kept for replay.
        ShowErrorViewCommand showErrorViewCommand = new ShowErrorViewCommand(str);
        this.viewCommands.beforeApply(showErrorViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).showErrorView(str);
        }
        this.viewCommands.afterApply(showErrorViewCommand);
    }

    @Override
    public final void setTransactionId(String str) {
        // The transaction id is replayed to reattached views; a newer call replaces the older one.
        SetTransactionIdCommand setTransactionIdCommand = new SetTransactionIdCommand(str);
        this.viewCommands.beforeApply(setTransactionIdCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).setTransactionId(str);
        }
        this.viewCommands.afterApply(setTransactionIdCommand);
    }

    @Override
    public final void scrollBottom() {
        // One-shot scroll. A reattached view is not scrolled again.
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

    @Override
    public final void showError(String str, String str2) {
        // First argument is the title, second the message. The command stores and replays them in
        // that order.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(str, str2);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).showError(str, str2);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public final void initAdapter() {
        // Kept and replayed on every reattach, so initAdapter must be safe to run again on a new
        // view instance.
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

    @Override
    public final void setListeners() {
        // Also replayed on reattach, so setListeners may run more than once per view lifetime.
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

    @Override
    public final void setHelpVisibility(boolean z) {
        SetHelpVisibilityCommand setHelpVisibilityCommand = new SetHelpVisibilityCommand(z);
        this.viewCommands.beforeApply(setHelpVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).setHelpVisibility(z);
        }
        this.viewCommands.afterApply(setHelpVisibilityCommand);
    }

    @Override
    public final void setPayButton(int i, int i2, String str, String str2, String str3) {
        // Two ints come first, then three strings. SetPayButtonCommand passes them back in the
        // same order.
        SetPayButtonCommand setPayButtonCommand = new SetPayButtonCommand(i, i2, str, str2, str3);
        this.viewCommands.beforeApply(setPayButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).setPayButton(i, i2, str, str2, str3);
        }
        this.viewCommands.afterApply(setPayButtonCommand);
    }

    @Override
    public final void openBankChooser(SbpPaymentArgs sbpPaymentArgs, String str) {
        // One-execution: the bank chooser is not reopened on reattach.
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

    @Override
    public final void showItems(List<? extends Object> list) {
        // The list is stored by reference, not copied. Later changes to it show up when the
        // command is replayed.
        ShowItemsCommand showItemsCommand = new ShowItemsCommand(list);
        this.viewCommands.beforeApply(showItemsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).showItems(list);
        }
        this.viewCommands.afterApply(showItemsCommand);
    }

    @Override
    public final void openWebDialog(String str) {
        // One-shot: the web dialog opens once and is not replayed.
        OpenWebDialogCommand openWebDialogCommand = new OpenWebDialogCommand(str);
        this.viewCommands.beforeApply(openWebDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).openWebDialog(str);
        }
        this.viewCommands.afterApply(openWebDialogCommand);
    }

    @Override
    public final void showAmount(String str) {
        // Only the latest amount is kept for replay.
        ShowAmountCommand showAmountCommand = new ShowAmountCommand(str);
        this.viewCommands.beforeApply(showAmountCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((PaymentErrorView) it.next()).showAmount(str);
        }
        this.viewCommands.afterApply(showAmountCommand);
    }

    /**
     * Each nested command pairs a tag and a strategy with the call it replays. apply casts to
     * PaymentErrorView, so it must only be applied to such views.
     */
    public final class OpenWebDialogCommand extends ViewCommand {
        public final String url;

        public OpenWebDialogCommand(String str) {
            super("openWebDialog", OneExecutionStateStrategy.class);
            this.url = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).openWebDialog(this.url);
        }
    }

    /**
     * Add-to-end-single under the tag "showAmount"; a newer amount replaces the queued one.
     */
    public final class ShowAmountCommand extends ViewCommand {
        public final String amount;

        public ShowAmountCommand(String str) {
            super("showAmount", AddToEndSingleStrategy.class);
            this.amount = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).showAmount(this.amount);
        }
    }

    /**
     * One-execution, unlike showErrorView, which is kept for replay.
     */
    public final class OpenErrorInfoDialogCommand extends ViewCommand {
        public final String errorInfo;

        public OpenErrorInfoDialogCommand(String str) {
            super("openErrorInfoDialog", OneExecutionStateStrategy.class);
            this.errorInfo = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).openErrorInfoDialog(this.errorInfo);
        }
    }

    /**
     * Tag and strategy come from the caller. openCancelPaymentDialog passes
     * "openCancelPaymentDialog" and the one-execution strategy.
     */
    public final class OpenCancelPaymentDialogCommand extends ViewCommand {
        public OpenCancelPaymentDialogCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).openCancelPaymentDialog();
        }
    }

    public final class SetEnablePayButtonCommand extends ViewCommand {
        public final boolean enabled;

        public SetEnablePayButtonCommand(boolean z) {
            super("setEnablePayButton", AddToEndSingleStrategy.class);
            this.enabled = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).setEnablePayButton(this.enabled);
        }
    }

    public final class ShowErrorViewCommand extends ViewCommand {
        public final String errorText;

        public ShowErrorViewCommand(String str) {
            super("showErrorView", AddToEndSingleStrategy.class);
            this.errorText = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).showErrorView(this.errorText);
        }
    }

    public final class SetTransactionIdCommand extends ViewCommand {
        public final String transactionId;

        public SetTransactionIdCommand(String str) {
            super("setTransactionId", AddToEndSingleStrategy.class);
            this.transactionId = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).setTransactionId(this.transactionId);
        }
    }

    /**
     * Constructor order is the two ints, then the three strings. apply restores the call's
     * argument order from these fields.
     */
    public final class SetPayButtonCommand extends ViewCommand {
        public final String firstText;
        public final String secondText;
        public final String thirdText;
        public final int firstValue;
        public final int secondValue;

        public SetPayButtonCommand(int i, int i2, String str, String str2, String str3) {
            super("setPayButton", AddToEndSingleStrategy.class);
            this.firstText = str;
            this.secondText = str2;
            this.thirdText = str3;
            this.firstValue = i;
            this.secondValue = i2;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).setPayButton(this.firstValue, this.secondValue, this.firstText, this.secondText, this.thirdText);
        }
    }

    public final class SetHelpVisibilityCommand extends ViewCommand {
        public final boolean visible;

        public SetHelpVisibilityCommand(boolean z) {
            super("setHelpVisibility", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).setHelpVisibility(this.visible);
        }
    }

    /**
     * Stores the payment args and the string exactly as passed; apply returns them in the same
     * order.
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
     * Holds the caller's list itself, not a copy.
     */
    public final class ShowItemsCommand extends ViewCommand {
        public final List<? extends Object> items;

        public ShowItemsCommand(List<? extends Object> list) {
            super("showItems", AddToEndSingleStrategy.class);
            this.items = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).showItems(this.items);
        }
    }

    /**
     * Tag and strategy come from the caller: "scrollBottom" with the one-execution strategy.
     */
    public final class ScrollBottomCommand extends ViewCommand {
        public ScrollBottomCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).scrollBottom();
        }
    }

    /**
     * title is the first argument and message the second; apply keeps that order.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final String message;
        public final String title;

        public ShowErrorCommand(String str, String str2) {
            super("showError", AddToEndSingleStrategy.class);
            this.title = str;
            this.message = str2;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).showError(this.title, this.message);
        }
    }

    /**
     * Tag and strategy come from the caller: "setListeners" with add-to-end-single.
     */
    public final class SetListenersCommand extends ViewCommand {
        public SetListenersCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).setListeners();
        }
    }

    /**
     * Tag and strategy come from the caller: "initAdapter" with add-to-end-single.
     */
    public final class InitAdapterCommand extends ViewCommand {
        public InitAdapterCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((PaymentErrorView) view).initAdapter();
        }
    }
}

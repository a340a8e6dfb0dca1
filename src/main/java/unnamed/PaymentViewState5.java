/*
 * Moxy view state for PaymentSbpView. Each view method wraps its arguments in a ViewCommand,
 * records it with viewCommands.beforeApply, forwards the call to every attached view, then calls
 * afterApply. With no view attached, the method returns right after beforeApply: the command stays
 * recorded for views that attach later, and nothing is forwarded. Screen state uses
 * AddToEndSingleStrategy, where only the newest command with a given tag is kept and replayed.
 * One-off events use OneExecutionStateStrategy, so they run once and are then dropped. Each
 * command's apply replays the same call on a view.
 */
package unnamed;

import android.os.Bundle;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.loading.bottomsheet.LoadingDialogPresenter;
import ru.syredex.android.payment.entities.PaymentSbpResponse;

public final class PaymentViewState5 extends MvpViewState<PaymentSbpView> implements PaymentSbpView {

    /**
     * Carries the payment response and flag to save. With one-execution strategy a view that
     * reattaches does not save them a second time.
     */
    public final class SaveValuesInBundleCommand extends ViewCommand {
        public final PaymentSbpResponse response;
        public final boolean flag;

        public SaveValuesInBundleCommand(PaymentSbpResponse paymentSbpResponse, boolean z) {
            // The tag string names the command in the queue; the strategy class decides how long
            // it stays.
            super("saveValuesInBundle", OneExecutionStateStrategy.class);
            this.response = paymentSbpResponse;
            this.flag = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).saveValuesInBundle(this.response, this.flag);
        }
    }

    @Override
    public final void setAmount(String str) {
        // While no view is attached, setAmount("100") then setAmount("150") leaves only the "150"
        // command, so a view that attaches later shows 150.
        SetAmountCommand setAmountCommand = new SetAmountCommand(str);
        // beforeApply must run before the hasNotView check so the command is queued even when
        // nothing is attached.
        this.viewCommands.beforeApply(setAmountCommand);
        // Returning here also skips afterApply, so a one-execution command stays pending until a
        // view attaches.
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.setAmount(str);
        }
        // Runs only after real delivery; for one-execution commands this is the point where they
        // are dropped from the queue.
        this.viewCommands.afterApply(setAmountCommand);
    }

    @Override
    public final void setListeners() {
        // This command and the two other argument-less ones take their tag and strategy from the
        // caller instead of a fixed constructor.
        SetListenersCommand setListenersCommand = new SetListenersCommand("setListeners", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(setListenersCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.setListeners();
        }
        this.viewCommands.afterApply(setListenersCommand);
    }

    @Override
    public final void showCheckStatusError(Bundle bundle) {
        // Error bundles are one-execution, so a view that reattaches does not show the same error
        // again.
        ShowCheckStatusErrorCommand showCheckStatusErrorCommand = new ShowCheckStatusErrorCommand(bundle);
        this.viewCommands.beforeApply(showCheckStatusErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.showCheckStatusError(bundle);
        }
        this.viewCommands.afterApply(showCheckStatusErrorCommand);
    }

    @Override
    public final void showCheckStatusProgress(boolean z) {
        // A later true or false replaces the earlier one under the same tag, so a new view sees
        // only the latest progress state.
        ShowCheckStatusProgressCommand showCheckStatusProgressCommand = new ShowCheckStatusProgressCommand(z);
        this.viewCommands.beforeApply(showCheckStatusProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.showCheckStatusProgress(z);
        }
        this.viewCommands.afterApply(showCheckStatusProgressCommand);
    }

    @Override
    public final void showPaymentError(Bundle bundle) {
        // Shown once, like the check-status error, and not replayed after it has been delivered.
        ShowPaymentErrorCommand showPaymentErrorCommand = new ShowPaymentErrorCommand(bundle);
        this.viewCommands.beforeApply(showPaymentErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.showPaymentError(bundle);
        }
        this.viewCommands.afterApply(showPaymentErrorCommand);
    }

    @Override
    public final void showPaymentProgress(boolean z) {
        // Shares the replace-by-tag behaviour of check-status progress, but under its own tag, so
        // the two progress flags do not overwrite each other.
        ShowPaymentProgressCommand showPaymentProgressCommand = new ShowPaymentProgressCommand(z);
        this.viewCommands.beforeApply(showPaymentProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.showPaymentProgress(z);
        }
        this.viewCommands.afterApply(showPaymentProgressCommand);
    }

    @Override
    public final void showBankNameAndIcon(String str, String str2) {
        // Name and icon travel in one command, so a replay never pairs a new name with an old
        // icon.
        ShowBankNameAndIconCommand showBankNameAndIconCommand = new ShowBankNameAndIconCommand(str, str2);
        this.viewCommands.beforeApply(showBankNameAndIconCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.showBankNameAndIcon(str, str2);
        }
        this.viewCommands.afterApply(showBankNameAndIconCommand);
    }

    @Override
    public final void setSelectBankVisibility(boolean z) {
        // Only the latest visibility value survives in the queue.
        SetSelectBankVisibilityCommand setSelectBankVisibilityCommand = new SetSelectBankVisibilityCommand(z);
        this.viewCommands.beforeApply(setSelectBankVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.setSelectBankVisibility(z);
        }
        this.viewCommands.afterApply(setSelectBankVisibilityCommand);
    }

    @Override
    public final void openBankChooser(SbpPaymentArgs chooserData, String str) {
        // One-execution, so the bank chooser is not reopened when a view reattaches.
        OpenBankChooserCommand openBankChooserCommand = new OpenBankChooserCommand(chooserData, str);
        this.viewCommands.beforeApply(openBankChooserCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.openBankChooser(chooserData, str);
        }
        this.viewCommands.afterApply(openBankChooserCommand);
    }

    @Override
    public final void openCancelPaymentDialog() {
        // Tag "openCancelPaymentDialog" with one-execution strategy; the dialog is opened once per
        // call.
        OpenCancelPaymentDialogCommand openCancelPaymentDialogCommand = new OpenCancelPaymentDialogCommand("openCancelPaymentDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(openCancelPaymentDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.openCancelPaymentDialog();
        }
        this.viewCommands.afterApply(openCancelPaymentDialogCommand);
    }

    @Override
    public final void saveValuesInBundle(PaymentSbpResponse paymentSbpResponse, boolean z) {
        // Saving follows the same record-then-forward order as the other commands.
        SaveValuesInBundleCommand saveValuesInBundleCommand = new SaveValuesInBundleCommand(paymentSbpResponse, z);
        this.viewCommands.beforeApply(saveValuesInBundleCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.saveValuesInBundle(paymentSbpResponse, z);
        }
        this.viewCommands.afterApply(saveValuesInBundleCommand);
    }

    @Override
    public final void showLoadingDialog(LoadingDialogPresenter.Args args) {
        // Show and hide are separate one-execution commands. If both are issued while detached, a
        // later view receives show and then hide, in that order.
        ShowLoadingDialogCommand showLoadingDialogCommand = new ShowLoadingDialogCommand(args);
        this.viewCommands.beforeApply(showLoadingDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.showLoadingDialog(args);
        }
        this.viewCommands.afterApply(showLoadingDialogCommand);
    }

    @Override
    public final void hideLoadingDialog() {
        // Calling hide does not remove a pending show; both replay in sequence.
        HideLoadingDialogCommand hideLoadingDialogCommand = new HideLoadingDialogCommand("hideLoadingDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(hideLoadingDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (PaymentSbpView view : this.views) {
            view.hideLoadingDialog();
        }
        this.viewCommands.afterApply(hideLoadingDialogCommand);
    }

    /**
     * Replays showPaymentProgress with the captured flag; the tag is fixed in the constructor.
     */
    public final class ShowPaymentProgressCommand extends ViewCommand {
        public final boolean show;

        public ShowPaymentProgressCommand(boolean z) {
            super("showPaymentProgress", AddToEndSingleStrategy.class);
            this.show = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).showPaymentProgress(this.show);
        }
    }

    /**
     * Holds the bank name and the icon string as a pair for replay.
     */
    public final class ShowBankNameAndIconCommand extends ViewCommand {
        public final String bankName;
        public final String icon;

        public ShowBankNameAndIconCommand(String str, String str2) {
            super("showBankNameAndIcon", AddToEndSingleStrategy.class);
            this.bankName = str;
            this.icon = str2;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).showBankNameAndIcon(this.bankName, this.icon);
        }
    }

    /**
     * Captures the chooser arguments and the accompanying string exactly as passed to
     * openBankChooser.
     */
    public final class OpenBankChooserCommand extends ViewCommand {
        public final SbpPaymentArgs chooserData;
        public final String value;

        public OpenBankChooserCommand(SbpPaymentArgs chooserData, String str) {
            super("openBankChooser", OneExecutionStateStrategy.class);
            this.chooserData = chooserData;
            this.value = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).openBankChooser(this.chooserData, this.value);
        }
    }

    /**
     * Has no payload; the caller supplies the tag and strategy.
     */
    public final class OpenCancelPaymentDialogCommand extends ViewCommand {
        public OpenCancelPaymentDialogCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).openCancelPaymentDialog();
        }
    }

    /**
     * Holds the visibility flag that apply passes to setSelectBankVisibility.
     */
    public final class SetSelectBankVisibilityCommand extends ViewCommand {
        public final boolean visible;

        public SetSelectBankVisibilityCommand(boolean z) {
            super("setSelectBankVisibility", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).setSelectBankVisibility(this.visible);
        }
    }

    /**
     * Holds the amount text; each new amount replaces the previous command in the queue.
     */
    public final class SetAmountCommand extends ViewCommand {
        public final String amount;

        public SetAmountCommand(String str) {
            super("setAmount", AddToEndSingleStrategy.class);
            this.amount = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).setAmount(this.amount);
        }
    }

    /**
     * Has no payload; it is built with the hideLoadingDialog tag and one-execution strategy.
     */
    public final class HideLoadingDialogCommand extends ViewCommand {
        public HideLoadingDialogCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).hideLoadingDialog();
        }
    }

    /**
     * Holds the loading dialog arguments for a single delivery.
     */
    public final class ShowLoadingDialogCommand extends ViewCommand {
        public final LoadingDialogPresenter.Args args;

        public ShowLoadingDialogCommand(LoadingDialogPresenter.Args args) {
            super("showLoadingDialog", OneExecutionStateStrategy.class);
            this.args = args;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).showLoadingDialog(this.args);
        }
    }

    /**
     * Holds the error bundle passed to showPaymentError.
     */
    public final class ShowPaymentErrorCommand extends ViewCommand {
        public final Bundle bundle;

        public ShowPaymentErrorCommand(Bundle bundle) {
            super("showPaymentError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).showPaymentError(this.bundle);
        }
    }

    /**
     * Holds the error bundle passed to showCheckStatusError.
     */
    public final class ShowCheckStatusErrorCommand extends ViewCommand {
        public final Bundle bundle;

        public ShowCheckStatusErrorCommand(Bundle bundle) {
            super("showCheckStatusError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).showCheckStatusError(this.bundle);
        }
    }

    /**
     * Holds the progress flag for the status check.
     */
    public final class ShowCheckStatusProgressCommand extends ViewCommand {
        public final boolean show;

        public ShowCheckStatusProgressCommand(boolean z) {
            super("showCheckStatusProgress", AddToEndSingleStrategy.class);
            this.show = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).showCheckStatusProgress(this.show);
        }
    }

    /**
     * Has no payload; it is built with the setListeners tag and AddToEndSingleStrategy, so at most
     * one such command stays queued.
     */
    public final class SetListenersCommand extends ViewCommand {
        public SetListenersCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((PaymentSbpView) mvpView).setListeners();
        }
    }
}

/*
 * Moxy view state for PaymentView3. Each view method wraps its arguments in a command, passes it
 * to beforeApply, calls the same method on every attached view, then calls afterApply. With no
 * view attached, afterApply is skipped, so the command waits in the queue and its apply() replays
 * it when a view attaches. Commands built with AddToEndSingleStrategy stay queued for later views
 * and replace an earlier one of the same kind, while the one-execution command is dropped once it
 * has been applied.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.common.entities.Fine;
import ru.syredex.android.payment.PaymentTypesModel;

public final class PaymentViewState3 extends MvpViewState<PaymentView3> implements PaymentView3 {

    public final class FillFineCommand extends ViewCommand<PaymentView3> {
        public final Fine fine;

        public FillFineCommand(Fine fine) {
            // The tag and strategy are fixed here, so every showFine call makes an equivalent
            // command that replaces the one queued before it.
            super("fillFine", AddToEndSingleStrategy.class);
            this.fine = fine;
        }

        public final void apply(PaymentView3 view) {
            view.showFine(fine);
        }
    }

    public final class InitPayButtonsCommand extends ViewCommand<PaymentView3> {
        public final PaymentTypesModel.PaymentTypes paymentTypes;
        public final long amount;

        public InitPayButtonsCommand(PaymentTypesModel.PaymentTypes paymentTypes, long amount) {
            super("initPayButtons", AddToEndSingleStrategy.class);
            this.paymentTypes = paymentTypes;
            this.amount = amount;
        }

        public final void apply(PaymentView3 view) {
            view.showPaymentType(this.paymentTypes, this.amount);
        }
    }

    /**
     * Replays showPaymentDetails with the stored message, code and cancellable flag; its tag is
     * showError.
     */
    public final class ShowErrorCommand extends ViewCommand<PaymentView3> {
        public final String message;
        public final Integer code;
        public final boolean cancellable;

        public ShowErrorCommand(String message, Integer code, boolean cancellable) {
            super("showError", AddToEndSingleStrategy.class);
            this.message = message;
            this.code = code;
            this.cancellable = cancellable;
        }

        public final void apply(PaymentView3 view) {
            view.showPaymentDetails(message, code, cancellable);
        }
    }

    /**
     * The only command here that is kept for a single execution; it replays setStep with the
     * stored step.
     */
    public final class ShowPayButtonErrorCommand extends ViewCommand<PaymentView3> {
        public final int step;

        public ShowPayButtonErrorCommand(int step) {
            super("showPayButtonError", OneExecutionStateStrategy.class);
            this.step = step;
        }

        public final void apply(PaymentView3 view) {
            view.setStep(step);
        }
    }

    /**
     * Unlike the others, this command takes its tag and strategy from the caller. hideLoading
     * supplies showProgress and AddToEndSingleStrategy, and apply replays hideLoading.
     */
    public final class ShowProgressCommand extends ViewCommand<PaymentView3> {
        public final void apply(PaymentView3 view) {
            view.hideLoading();
        }

        public ShowProgressCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }
    }

    public final void setStep(int step) {
        ShowPayButtonErrorCommand showPayButtonErrorCommand = new ShowPayButtonErrorCommand(step);
        this.viewCommands.beforeApply(showPayButtonErrorCommand);
        // When hasNotView() is true no view is attached, and both the loop and afterApply are
        // skipped.
        if (!this.hasNotView()) {
            for (PaymentView3 mvpView : this.views) {
                mvpView.setStep(step);
            }
            this.viewCommands.afterApply(showPayButtonErrorCommand);
        }
    }

    public final void showPaymentDetails(String message, Integer code, boolean cancellable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message, code, cancellable);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!this.hasNotView()) {
            for (PaymentView3 mvpView : this.views) {
                mvpView.showPaymentDetails(message, code, cancellable);
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    public final void showFine(Fine fine) {
        FillFineCommand fillFineCommand = new FillFineCommand(fine);
        this.viewCommands.beforeApply(fillFineCommand);
        if (!this.hasNotView()) {
            for (PaymentView3 mvpView : this.views) {
                mvpView.showFine(fine);
            }
            this.viewCommands.afterApply(fillFineCommand);
        }
    }

    public final void hideLoading() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand("showProgress", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(showProgressCommand);
        if (!this.hasNotView()) {
            for (PaymentView3 mvpView : this.views) {
                mvpView.hideLoading();
            }
            this.viewCommands.afterApply(showProgressCommand);
        }
    }

    public final void showPaymentType(PaymentTypesModel.PaymentTypes paymentTypes, long amount) {
        // The amount goes unchanged to each view and is also stored in the command for replay.
        InitPayButtonsCommand initPayButtonsCommand = new InitPayButtonsCommand(paymentTypes, amount);
        this.viewCommands.beforeApply(initPayButtonsCommand);
        if (!this.hasNotView()) {
            for (PaymentView3 mvpView : this.views) {
                mvpView.showPaymentType(paymentTypes, amount);
            }
            this.viewCommands.afterApply(initPayButtonsCommand);
        }
    }
}

package unnamed;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.configurablefeatures.SimplePayButtonConfig;
import ru.syredex.android.main.popup.v2.item.core.DocPopup;

/**
 * Moxy view state for TaxesListView: each view method wraps its arguments in a command, hands it
 * to viewCommands.beforeApply, and, if at least one view is attached, calls the same method on
 * every attached view and then viewCommands.afterApply. The command queue lets views that attach
 * later receive what they missed, and the strategy given to each command decides what stays
 * queued. AddToEndSingleStrategy keeps only the newest command of a type, so a re-attached view
 * sees the latest list and button setup; OneExecutionStateStrategy keeps a command only until it
 * has been applied once, so dialogs, popups, scrolls and animations are not replayed.
 */
public final class PaymentDetailsViewState extends MvpViewState<TaxesListView> implements TaxesListView {

    /**
     * Replays animateHideSuccessView; tag and strategy come from the caller, which passes
     * OneExecutionStateStrategy.
     */
    public final class AnimateHideSuccessViewCommand extends ViewCommand<TaxesListView> {
        public AnimateHideSuccessViewCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override
        public final void apply(TaxesListView view) {
            view.animateHideSuccessView();
        }
    }

    /**
     * Replays animateShowSuccessView; like the hide command it is created with
     * OneExecutionStateStrategy, so a view attached later runs the animation at most once.
     */
    public final class AnimateShowSuccessViewCommand extends ViewCommand<TaxesListView> {
        public AnimateShowSuccessViewCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override
        public final void apply(TaxesListView view) {
            view.animateShowSuccessView();
        }
    }

    /**
     * Carries the pay button texts; under AddToEndSingleStrategy a newer init replaces a queued
     * older one, so only the latest texts are replayed.
     */
    public final class InitPayButtonCommand extends ViewCommand<TaxesListView> {
        public final String amount;
        public final String subtitle;
        public final String title;

        public InitPayButtonCommand(String title, String subtitle, String amount) {
            super("initPayButton", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.amount = amount;
        }

        /**
         * Arguments go in title, subtitle, amount order, matching the view method.
         */
        @Override
        public final void apply(TaxesListView view) {
            view.initPayButton(this.title, this.subtitle, this.amount);
        }
    }

    /**
     * Holds the simple pay button configuration, replayed to each newly attached view until a
     * newer command replaces it.
     */
    public final class InitSimplePayButtonCommand extends ViewCommand<TaxesListView> {
        public final SimplePayButtonConfig config;

        public InitSimplePayButtonCommand(SimplePayButtonConfig simplePayButtonConfig) {
            super("initSimplePayButton", AddToEndSingleStrategy.class);
            this.config = simplePayButtonConfig;
        }

        @Override
        public final void apply(TaxesListView view) {
            view.initSimplePayButton(this.config);
        }
    }

    /**
     * Scroll request whose tag and strategy are set by scrollToTop, which uses
     * OneExecutionStateStrategy so the scroll is not repeated on every re-attach.
     */
    public final class ScrollToTopCommand extends ViewCommand<TaxesListView> {
        public ScrollToTopCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override
        public final void apply(TaxesListView view) {
            view.scrollToTop();
        }
    }

    /**
     * Argument-free button setup whose caller picks AddToEndSingleStrategy, so the setup is
     * applied again to any view that attaches later.
     */
    public final class SetupPayByOrderButtonCommand extends ViewCommand<TaxesListView> {
        public SetupPayByOrderButtonCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override
        public final void apply(TaxesListView view) {
            view.setupPayByOrderButton();
        }
    }

    /**
     * Request to open the feedback form, queued by its caller for a single execution.
     */
    public final class ShowFeedbackFormCommand extends ViewCommand<TaxesListView> {
        public ShowFeedbackFormCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override
        public final void apply(TaxesListView view) {
            view.showFeedbackForm();
        }
    }

    /**
     * Carries the tax info for the no-tax dialog; the one-shot strategy is fixed in the
     * constructor.
     */
    public final class ShowHasNotMyTaxDialogCommand extends ViewCommand<TaxesListView> {
        public final TaxLoader.TaxInfo taxInfo;

        public ShowHasNotMyTaxDialogCommand(TaxLoader.TaxInfo taxInfo) {
            super("showHasNotMyTaxDialog", OneExecutionStateStrategy.class);
            this.taxInfo = taxInfo;
        }

        @Override
        public final void apply(TaxesListView view) {
            view.showHasNotMyTaxDialog(this.taxInfo);
        }
    }

    /**
     * Holds a message resource id that is passed unchanged to the view.
     */
    public final class ShowPaymentUnavailableCommand extends ViewCommand<TaxesListView> {
        public final int messageRes;

        public ShowPaymentUnavailableCommand(int messageRes) {
            super("showPaymentUnavailable", OneExecutionStateStrategy.class);
            this.messageRes = messageRes;
        }

        @Override
        public final void apply(TaxesListView view) {
            view.showPaymentUnavailable(this.messageRes);
        }
    }

    /**
     * Wraps the popup to show; under the one-shot strategy it is dropped from the queue once
     * shown.
     */
    public final class ShowPopupCommand extends ViewCommand<TaxesListView> {
        public final DocPopup popup;

        public ShowPopupCommand(DocPopup docPopup) {
            super("showPopup", OneExecutionStateStrategy.class);
            this.popup = docPopup;
        }

        @Override
        public final void apply(TaxesListView view) {
            view.showPopup(this.popup);
        }
    }

    /**
     * Keeps the very list object it is given, so later changes to that list also appear when the
     * command is replayed.
     */
    public final class UpdateListCommand extends ViewCommand<TaxesListView> {
        public final boolean scrollToTop;
        public final List<?> items;

        public UpdateListCommand(List items, boolean scrollToTop) {
            super("updateList", AddToEndSingleStrategy.class);
            this.items = items;
            this.scrollToTop = scrollToTop;
        }

        @Override
        public final void apply(TaxesListView view) {
            view.updateList(this.items, this.scrollToTop);
        }
    }

    @Override
    public final void animateHideSuccessView() {
        AnimateHideSuccessViewCommand animateHideSuccessViewCommand = new AnimateHideSuccessViewCommand("animateHideSuccessView", OneExecutionStateStrategy.class);
        // beforeApply runs whether or not a view is attached, so the command is queued even with
        // no views.
        this.viewCommands.beforeApply(animateHideSuccessViewCommand);
        // With no view the loop and afterApply are skipped, and the queued command waits for a
        // view to attach.
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((TaxesListView) it.next()).animateHideSuccessView();
            }
            // For this one-shot command afterApply lets the strategy drop it, since every attached
            // view has already run it.
            this.viewCommands.afterApply(animateHideSuccessViewCommand);
        }
    }

    @Override
    public final void animateShowSuccessView() {
        // With no view attached now, the animation reaches the next view that attaches, once.
        AnimateShowSuccessViewCommand animateShowSuccessViewCommand = new AnimateShowSuccessViewCommand("animateShowSuccessView", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(animateShowSuccessViewCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((TaxesListView) it.next()).animateShowSuccessView();
            }
            this.viewCommands.afterApply(animateShowSuccessViewCommand);
        }
    }

    @Override
    public final void initPayButton(String title, String subtitle, String amount) {
        // The command captures the three strings so a later replay uses these same values.
        InitPayButtonCommand initPayButtonCommand = new InitPayButtonCommand(title, subtitle, amount);
        this.viewCommands.beforeApply(initPayButtonCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((TaxesListView) it.next()).initPayButton(title, subtitle, amount);
            }
            // The command stays queued after this, so views attaching later still get the latest
            // button texts.
            this.viewCommands.afterApply(initPayButtonCommand);
        }
    }

    @Override
    public final void initSimplePayButton(SimplePayButtonConfig simplePayButtonConfig) {
        // A later call with a new configuration replaces this command in the queue.
        InitSimplePayButtonCommand initSimplePayButtonCommand = new InitSimplePayButtonCommand(simplePayButtonConfig);
        this.viewCommands.beforeApply(initSimplePayButtonCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((TaxesListView) it.next()).initSimplePayButton(simplePayButtonConfig);
            }
            this.viewCommands.afterApply(initSimplePayButtonCommand);
        }
    }

    @Override
    public final void scrollToTop() {
        // If no view is attached, the scroll is delivered once to the views that attach next.
        ScrollToTopCommand scrollToTopCommand = new ScrollToTopCommand("scrollToTop", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(scrollToTopCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((TaxesListView) it.next()).scrollToTop();
            }
            this.viewCommands.afterApply(scrollToTopCommand);
        }
    }

    @Override
    public final void setupPayByOrderButton() {
        // Created with AddToEndSingleStrategy, unlike the other argument-free commands here, so
        // the setup is kept for replay.
        SetupPayByOrderButtonCommand setupPayByOrderButtonCommand = new SetupPayByOrderButtonCommand("setupPayByOrderButton", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(setupPayByOrderButtonCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((TaxesListView) it.next()).setupPayByOrderButton();
            }
            this.viewCommands.afterApply(setupPayByOrderButtonCommand);
        }
    }

    @Override
    public final void showFeedbackForm() {
        // Queued for one execution, like the animations and the scroll.
        ShowFeedbackFormCommand showFeedbackFormCommand = new ShowFeedbackFormCommand("showFeedbackForm", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showFeedbackFormCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((TaxesListView) it.next()).showFeedbackForm();
            }
            this.viewCommands.afterApply(showFeedbackFormCommand);
        }
    }

    @Override
    public final void showHasNotMyTaxDialog(TaxLoader.TaxInfo taxInfo) {
        // The command holds the tax info until the dialog has been shown once.
        ShowHasNotMyTaxDialogCommand showHasNotMyTaxDialogCommand = new ShowHasNotMyTaxDialogCommand(taxInfo);
        this.viewCommands.beforeApply(showHasNotMyTaxDialogCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((TaxesListView) it.next()).showHasNotMyTaxDialog(taxInfo);
            }
            this.viewCommands.afterApply(showHasNotMyTaxDialogCommand);
        }
    }

    @Override
    public final void showPaymentUnavailable(int messageRes) {
        ShowPaymentUnavailableCommand showPaymentUnavailableCommand = new ShowPaymentUnavailableCommand(messageRes);
        this.viewCommands.beforeApply(showPaymentUnavailableCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((TaxesListView) it.next()).showPaymentUnavailable(messageRes);
            }
            this.viewCommands.afterApply(showPaymentUnavailableCommand);
        }
    }

    @Override
    public final void showPopup(DocPopup docPopup) {
        ShowPopupCommand showPopupCommand = new ShowPopupCommand(docPopup);
        this.viewCommands.beforeApply(showPopupCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((TaxesListView) it.next()).showPopup(docPopup);
            }
            this.viewCommands.afterApply(showPopupCommand);
        }
    }

    @Override
    public final void updateList(List<?> items, boolean scrollToTop) {
        // Items and the scroll flag travel together, so a replay restores the list and repeats the
        // scroll choice of the last update.
        UpdateListCommand updateListCommand = new UpdateListCommand(items, scrollToTop);
        this.viewCommands.beforeApply(updateListCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((TaxesListView) it.next()).updateList(items, scrollToTop);
            }
            // The update stays queued until a newer updateList replaces it.
            this.viewCommands.afterApply(updateListCommand);
        }
    }
}

/*
 * Records and forwards calls to PaymentMethodsView through Moxy's view-state queue. Each method
 * wraps its arguments in a ViewCommand inner class and queues it with viewCommands.beforeApply. It
 * then calls the same method on every attached view and finishes with afterApply. When no view is
 * attached it returns early, so the queued command is replayed when a view attaches rather than
 * being lost. AddToEndSingleStrategy commands keep the latest value of their kind for replay,
 * while OneExecutionStateStrategy commands are delivered once.
 */
package unnamed;

import android.os.Bundle;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentButton;
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.TotalInfo;

/**
 * @see PaymentMethodsView
 */
public final class PaymentMethodsViewState extends MvpViewState<PaymentMethodsView> implements PaymentMethodsView {
    /**
     * Wraps title and sum in a ShowTooltipCommand. sum is stored in its message field and handed
     * back as the second argument when the command is replayed.
     */
    @Override
    public void showTitle(String title, String sum) {
        final ShowTooltipCommand command = new ShowTooltipCommand(title, sum);
        // The command is queued before any delivery, so it is recorded even with no view attached.
        // Under AddToEndSingleStrategy an earlier tooltip command is superseded by this one.
        viewCommands.beforeApply(command);

        // Returning here skips both direct delivery and afterApply. The command stays queued and
        // reaches the next view that attaches.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call directly with the same arguments the command holds, so
        // live delivery and later replay show the same thing.
        for (PaymentMethodsView view : views) {
            view.showTitle(title, sum);
        }

        // afterApply lets the command's strategy update the queue once delivery is done. Under
        // OneExecutionStateStrategy this drops the command, while under AddToEndSingleStrategy it
        // stays for replay.
        viewCommands.afterApply(command);
    }

    /**
     * ShowErrorCommand fixes the showError tag and OneExecutionStateStrategy in its constructor.
     * An error raised while no view is attached is shown to the next view and then removed from
     * the queue.
     */
    @Override
    public void showError(Bundle error) {
        final ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyState() {
        // Tag and strategy are supplied here rather than inside the command. The command's apply
        // calls showEmptyState, under the enableListItemsAnimator tag with AddToEndSingleStrategy.
        final EnableListItemsAnimatorCommand command = new EnableListItemsAnimatorCommand("enableListItemsAnimator", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showEmptyState();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Both info and title are captured by ShowRefuseServicesDialogCommand, whose apply passes them
     * back to showPaymentResult in the same order.
     */
    @Override
    public void showPaymentResult(RefuseServicesInfo info, String title) {
        final ShowRefuseServicesDialogCommand command = new ShowRefuseServicesDialogCommand(info, title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showPaymentResult(info, title);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDetails(TotalInfo state) {
        // The TotalInfo object itself is stored in the command, and that same object is passed to
        // showDetails on replay.
        final OpenTotalInfoDialogCommand command = new OpenTotalInfoDialogCommand(state);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showDetails(state);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLoading() {
        // showLoading and showContent both use OneExecutionStateStrategy with distinct tags. Each
        // queued call is replayed once, and neither removes the other.
        final ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        final ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void disableListItemsAnimator() {
        // Tagged with AddToEndSingleStrategy, so only the latest queued disableListItemsAnimator
        // command of this kind is kept for views that attach later.
        final DisableListItemsAnimatorCommand command = new DisableListItemsAnimatorCommand("disableListItemsAnimator", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.disableListItemsAnimator();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPaymentButton(PaymentButton button) {
        // SetPayButtonCommand keeps the PaymentButton for replay. As an AddToEndSingleStrategy
        // command, a newer button replaces the queued one, so an attaching view sees only the
        // latest.
        final SetPayButtonCommand command = new SetPayButtonCommand(button);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showPaymentButton(button);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showConfirmation() {
        // showConfirmation is carried by ShowSaveCardDialogCommand under the showSaveCardDialog
        // tag with one-execution strategy. The prompt is delivered once and is not kept for later
        // replay.
        final ShowSaveCardDialogCommand command = new ShowSaveCardDialogCommand("showSaveCardDialog", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showConfirmation();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setButtonsEnabled(boolean isEnabled, boolean googlePayEnabled) {
        // Both flags are stored in the command, so replay passes the same pair.
        final SetEnablePayButtonCommand command = new SetEnablePayButtonCommand(isEnabled, googlePayEnabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.setButtonsEnabled(isEnabled, googlePayEnabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showRetry() {
        // showRetry is carried by ScrollListToBottomCommand with the scrollListToBottom tag and
        // one-execution strategy. A retry issued while no view is attached reaches the next view
        // once.
        final ScrollListToBottomCommand command = new ScrollListToBottomCommand("scrollListToBottom", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showRetry();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setLoading(boolean visible) {
        // The visible flag is stored so replay restores the last requested loading visibility.
        // With AddToEndSingleStrategy only the most recent value survives: calling true then false
        // replays false.
        final SetVisibilityForBottomViewCommand command = new SetVisibilityForBottomViewCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.setLoading(visible);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        // hideProgress is recorded as HideTooltipCommand under the hideTooltip tag with
        // AddToEndSingleStrategy, so repeated calls leave a single queued entry.
        final HideTooltipCommand command = new HideTooltipCommand("hideTooltip", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMessage(String message, boolean fromSource) {
        // message and fromSource become SetAmountCommand's amount and flag fields and are replayed
        // as the same pair through showMessage.
        final SetAmountCommand command = new SetAmountCommand(message, fromSource);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showMessage(message, fromSource);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showLink(String link) {
        // The link string is stored in errorMessage and handed back to showLink on replay.
        // OneExecutionStateStrategy means it is delivered once rather than kept.
        final ShowErrorCardDialogCommand command = new ShowErrorCardDialogCommand(link);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PaymentMethodsView view : views) {
            view.showLink(link);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command behind showTitle. Its tag and strategy are fixed in the constructor, so callers
     * supply only the two strings.
     */
    public final class ShowTooltipCommand extends ViewCommand<PaymentMethodsView> {
        public final String title;
        public final String message;

        public ShowTooltipCommand(String title, String message) {
            super("showTooltip", AddToEndSingleStrategy.class);

            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showTitle(title, message);
        }
    }

    public final class ShowErrorCommand extends ViewCommand<PaymentMethodsView> {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);

            this.bundle = bundle;
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showError(bundle);
        }
    }

    /**
     * Command whose apply calls showEmptyState. Tag and strategy come from the caller, which
     * passes enableListItemsAnimator and AddToEndSingleStrategy.
     */
    public final class EnableListItemsAnimatorCommand extends ViewCommand<PaymentMethodsView> {
        public EnableListItemsAnimatorCommand(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showEmptyState();
        }
    }

    public final class ShowRefuseServicesDialogCommand extends ViewCommand<PaymentMethodsView> {
        public final RefuseServicesInfo services;
        public final String reason;

        public ShowRefuseServicesDialogCommand(RefuseServicesInfo services, String reason) {
            super("showRefuseServicesDialog", OneExecutionStateStrategy.class);

            this.services = services;
            this.reason = reason;
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showPaymentResult(services, reason);
        }
    }

    public final class OpenTotalInfoDialogCommand extends ViewCommand<PaymentMethodsView> {
        public final TotalInfo info;

        public OpenTotalInfoDialogCommand(TotalInfo info) {
            super("openTotalInfoDialog", OneExecutionStateStrategy.class);

            this.info = info;
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showDetails(info);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand<PaymentMethodsView> {
        public ShowLoadingCommand(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showLoading();
        }
    }

    public final class ShowContentCommand extends ViewCommand<PaymentMethodsView> {
        public ShowContentCommand(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showContent();
        }
    }

    public final class SetPayButtonCommand extends ViewCommand<PaymentMethodsView> {
        public final PaymentButton button;

        public SetPayButtonCommand(PaymentButton button) {
            super("setPayButton", AddToEndSingleStrategy.class);

            this.button = button;
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showPaymentButton(button);
        }
    }

    public final class ShowSaveCardDialogCommand extends ViewCommand<PaymentMethodsView> {
        public ShowSaveCardDialogCommand(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showConfirmation();
        }
    }

    /**
     * Tagged setEnablePayButton with AddToEndSingleStrategy, so replay restores only the latest
     * pair of enabled flags.
     */
    public final class SetEnablePayButtonCommand extends ViewCommand<PaymentMethodsView> {
        public final boolean enabled;
        public final boolean googlePayEnabled;

        public SetEnablePayButtonCommand(boolean enabled, boolean googlePayEnabled) {
            super("setEnablePayButton", AddToEndSingleStrategy.class);

            this.enabled = enabled;
            this.googlePayEnabled = googlePayEnabled;
        }

        @Override
        public void apply(PaymentMethodsView view) {
            // The second argument is the stored flag from the live call, so replay matches
            // direct delivery.
            view.setButtonsEnabled(enabled, googlePayEnabled);
        }
    }

    public final class ScrollListToBottomCommand extends ViewCommand<PaymentMethodsView> {
        public ScrollListToBottomCommand(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showRetry();
        }
    }

    /**
     * Stores the flag that setLoading received. The setVisibilityForBottomView tag with
     * AddToEndSingleStrategy keeps one pending value for replay.
     */
    public final class SetVisibilityForBottomViewCommand extends ViewCommand<PaymentMethodsView> {
        public final boolean visible;

        public SetVisibilityForBottomViewCommand(boolean visible) {
            super("setVisibilityForBottomView", AddToEndSingleStrategy.class);

            this.visible = visible;
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.setLoading(visible);
        }
    }

    public final class DisableListItemsAnimatorCommand extends ViewCommand<PaymentMethodsView> {
        public DisableListItemsAnimatorCommand(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.disableListItemsAnimator();
        }
    }

    public final class HideTooltipCommand extends ViewCommand<PaymentMethodsView> {
        public HideTooltipCommand(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.hideProgress();
        }
    }

    /**
     * The amount and flag fields map to showMessage's first and second parameters, in that order.
     */
    public final class SetAmountCommand extends ViewCommand<PaymentMethodsView> {
        public final String amount;
        public final boolean flag;

        public SetAmountCommand(String amount, boolean flag) {
            super("setAmount", AddToEndSingleStrategy.class);

            this.amount = amount;
            this.flag = flag;
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showMessage(amount, flag);
        }
    }

    /**
     * Command behind showLink, tagged showErrorCardDialog. Its errorMessage field carries the link
     * string unchanged.
     */
    public final class ShowErrorCardDialogCommand extends ViewCommand<PaymentMethodsView> {
        public final String errorMessage;

        public ShowErrorCardDialogCommand(String errorMessage) {
            super("showErrorCardDialog", OneExecutionStateStrategy.class);

            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(PaymentMethodsView view) {
            view.showLink(errorMessage);
        }
    }
}

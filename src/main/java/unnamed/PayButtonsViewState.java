/*
 * Turns every FinesListView call made by a presenter into a Moxy ViewCommand. Each method builds
 * its command, passes it to viewCommands.beforeApply, calls each attached view, and calls
 * afterApply only if at least one view exists. The strategy on each command decides what stays
 * queued: AddToEndSingleStrategy keeps just the newest command of that class, so titles, amounts,
 * lists and button states replay at their latest value, while OneExecutionStateStrategy removes a
 * command once it has been delivered. Commands with a payload set their own tag and strategy; the
 * others receive both from the method that creates them.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

import ru.syredex.android.configurablefeatures.SimplePayButtonConfig;
import ru.syredex.android.payment.PaymentTypesModel;

/**
 * Moxy view state for FinesListView: each call records a command in viewCommands and forwards it to
 * every attached view, so a view that attaches later is brought up to date by replaying the queue.
 */
public final class PayButtonsViewState extends MvpViewState<FinesListView> implements FinesListView {

    /**
     * Carries no data; its tag and strategy come from animateHideSuccessView, which passes a
     * one-execution strategy, so the hide animation is not replayed after delivery.
     */
    public final class AnimateHideSuccessViewCommand extends ViewCommand<FinesListView> {
        public AnimateHideSuccessViewCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.animateHideSuccessView();
        }
    }

    /**
     * Counterpart of the hide command for the show animation; also one-execution, so a view
     * attaching after delivery does not see the animation again.
     */
    public final class AnimateShowSuccessViewCommand extends ViewCommand<FinesListView> {
        public AnimateShowSuccessViewCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.animateShowSuccessView();
        }
    }

    /**
     * Holds the payment types for initPayButtons; as a single-instance command, only the latest
     * set is kept and replayed to a newly attached view.
     */
    public final class InitPayButtonsCommand extends ViewCommand<FinesListView> {
        public final PaymentTypesModel.PaymentTypes types;

        public InitPayButtonsCommand(PaymentTypesModel.PaymentTypes paymentTypes) {
            super("initPayButtons", AddToEndSingleStrategy.class);
            this.types = paymentTypes;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.initPayButtons(this.types);
        }
    }

    /**
     * Holds the simple pay button config; one per class, so a newer config replaces an older one
     * still in the queue.
     */
    public final class InitSimplePayButtonCommand extends ViewCommand<FinesListView> {
        public final SimplePayButtonConfig config;

        public InitSimplePayButtonCommand(SimplePayButtonConfig simplePayButtonConfig) {
            super("initSimplePayButton", AddToEndSingleStrategy.class);
            this.config = simplePayButtonConfig;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.initSimplePayButton(this.config);
        }
    }

    /**
     * Tag and one-execution strategy come from openGooglePlay, so a reattached view does not open
     * the store again after delivery.
     */
    public final class OpenGooglePlayCommand extends ViewCommand<FinesListView> {
        public OpenGooglePlayCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.openGooglePlay();
        }
    }

    /**
     * Data-free; scrollToTop passes a one-execution strategy, so the scroll is a single event
     * rather than part of the restored state.
     */
    public final class ScrollToTopCommand extends ViewCommand<FinesListView> {
        public ScrollToTopCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.scrollToTop();
        }
    }

    /**
     * Holds the amount text; a newer setAmount replaces any queued SetAmountCommand, so replay
     * shows only the last amount.
     */
    public final class SetAmountCommand extends ViewCommand<FinesListView> {
        public final String amount;

        public SetAmountCommand(String amount) {
            super("setAmount", AddToEndSingleStrategy.class);
            this.amount = amount;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.setAmount(this.amount);
        }
    }

    /**
     * Holds the subtitle string; single-instance, so the next setSubtitle replaces it in the
     * queue.
     */
    public final class SetSubtitleCommand extends ViewCommand<FinesListView> {
        public final String subtitle;

        public SetSubtitleCommand(String subtitle) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.subtitle = subtitle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.setSubtitle(this.subtitle);
        }
    }

    /**
     * Holds the title string; only the latest SetTitleCommand survives in the queue.
     */
    public final class SetTitleCommand extends ViewCommand<FinesListView> {
        public final String title;

        public SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.setTitle(this.title);
        }
    }

    /**
     * Data-free; showContent passes a one-execution strategy, so once delivered, switching to
     * content is not replayed to views that attach later.
     */
    public final class ShowContentCommand extends ViewCommand<FinesListView> {
        public ShowContentCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.showContent();
        }
    }

    /**
     * Holds the error bundle and fixes a one-execution strategy, so an error is shown once rather
     * than each time a view reattaches.
     */
    public final class ShowErrorCommand extends ViewCommand<FinesListView> {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.showError(this.bundle);
        }
    }

    /**
     * Data-free; the dialog request is one-execution, so it is delivered once and then leaves the
     * queue.
     */
    public final class ShowHasNotMyFineDialogCommand extends ViewCommand<FinesListView> {
        public ShowHasNotMyFineDialogCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.showHasNotMyFineDialog();
        }
    }

    /**
     * Data-free and one-execution, like ShowContentCommand, so the loading state is not replayed
     * once delivered.
     */
    public final class ShowLoadingCommand extends ViewCommand<FinesListView> {
        public ShowLoadingCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.showLoading();
        }
    }

    /**
     * Holds the error code; one-execution, so the pay button error is consumed by its first
     * delivery.
     */
    public final class ShowPayButtonErrorCommand extends ViewCommand<FinesListView> {
        public final int errorCode;

        public ShowPayButtonErrorCommand(int errorCode) {
            super("showPayButtonError", OneExecutionStateStrategy.class);
            this.errorCode = errorCode;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.showPayButtonError(this.errorCode);
        }
    }

    /**
     * Holds the pay buttons' visibility; single-instance, so replay restores only the last value
     * passed to showPayButtons.
     */
    public final class ShowPayButtonsCommand extends ViewCommand<FinesListView> {
        public final boolean visible;

        public ShowPayButtonsCommand(boolean visible) {
            super("showPayButtons", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.showPayButtons(this.visible);
        }
    }

    /**
     * Same shape as ShowPayButtonsCommand but for the simple pay buttons; being its own class, its
     * visibility is queued apart from the other one.
     */
    public final class ShowSimplePayButtonsCommand extends ViewCommand<FinesListView> {
        public final boolean visible;

        public ShowSimplePayButtonsCommand(boolean visible) {
            super("showSimplePayButtons", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.showSimplePayButtons(this.visible);
        }
    }

    /**
     * Data-free, but showSupportBanner passes AddToEndSingleStrategy, so the banner request stays
     * queued and is replayed to later views, with repeat calls keeping one copy.
     */
    public final class ShowSupportBannerCommand extends ViewCommand<FinesListView> {
        public ShowSupportBannerCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.showSupportBanner();
        }
    }

    /**
     * Holds the list and the animate flag together; a new submitList replaces the queued one, so
     * replay submits only the latest list, using the same list reference it was given.
     */
    public final class SubmitListCommand extends ViewCommand<FinesListView> {
        public final boolean animate;
        public final List<?> items;

        public SubmitListCommand(List items, boolean animate) {
            super("submitList", AddToEndSingleStrategy.class);
            this.items = items;
            this.animate = animate;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.submitList(this.items, this.animate);
        }
    }

    /**
     * Holds the sync status; only the most recent status stays queued for replay.
     */
    public final class UpdateProgressViewCommand extends ViewCommand<FinesListView> {
        public final FineSyncModel.FineSyncStatus progress;

        public UpdateProgressViewCommand(FineSyncModel.FineSyncStatus fineSyncStatus) {
            super("updateProgressView", AddToEndSingleStrategy.class);
            this.progress = fineSyncStatus;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.updateProgressView(this.progress);
        }
    }

    /**
     * Holds the pull-to-refresh strings; single-instance, so each new call replaces it.
     */
    public final class UpdatePullToRefreshValuesCommand extends ViewCommand<FinesListView> {
        public final List<String> values;

        public UpdatePullToRefreshValuesCommand(List values) {
            super("updatePullToRefreshValues", AddToEndSingleStrategy.class);
            this.values = values;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.updatePullToRefreshValues(this.values);
        }
    }

    /**
     * Data-free; setWidgetVisibility passes AddToEndSingleStrategy, so the call is remembered and
     * replayed, with at most one copy queued.
     */
    public final class SetWidgetVisibilityCommand extends ViewCommand<FinesListView> {
        public SetWidgetVisibilityCommand(String tag, Class<? extends StateStrategy> stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView view) {
            view.setWidgetVisibility();
        }
    }

    @Override
    public final void showPayButtonError(int errorCode) {
        ShowPayButtonErrorCommand showPayButtonErrorCommand = new ShowPayButtonErrorCommand(errorCode);
        // Queueing happens first and unconditionally, so the error is not lost when no view is
        // attached.
        this.viewCommands.beforeApply(showPayButtonErrorCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).showPayButtonError(errorCode);
            }
            // The one-execution command is removed only here, after views received it; with no
            // view, it stays queued and reaches the next view that attaches.
            this.viewCommands.afterApply(showPayButtonErrorCommand);
        }
    }

    /**
     * Replaces any queued simple-pay visibility before notifying views; the surviving command is
     * what a later view receives.
     */
    @Override
    public final void showSimplePayButtons(boolean visible) {
        ShowSimplePayButtonsCommand showSimplePayButtonsCommand = new ShowSimplePayButtonsCommand(visible);
        this.viewCommands.beforeApply(showSimplePayButtonsCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).showSimplePayButtons(visible);
            }
            this.viewCommands.afterApply(showSimplePayButtonsCommand);
        }
    }

    /**
     * Attached views get the bundle directly; the queued copy only matters while no view is
     * attached, because afterApply removes it otherwise.
     */
    @Override
    public final void showError(Bundle bundle) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(showErrorCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).showError(bundle);
            }
            this.viewCommands.afterApply(showErrorCommand);
        }
    }

    /**
     * With two views attached, both animate and the command is then removed once; with none, the
     * animation runs on the next view to attach.
     */
    @Override
    public final void animateShowSuccessView() {
        AnimateShowSuccessViewCommand animateShowSuccessViewCommand = new AnimateShowSuccessViewCommand("animateShowSuccessView", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(animateShowSuccessViewCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).animateShowSuccessView();
            }
            this.viewCommands.afterApply(animateShowSuccessViewCommand);
        }
    }

    /**
     * Queued apart from the show animation, so if both are called with no view attached, the next
     * view plays them in the order they were called.
     */
    @Override
    public final void animateHideSuccessView() {
        AnimateHideSuccessViewCommand animateHideSuccessViewCommand = new AnimateHideSuccessViewCommand("animateHideSuccessView", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(animateHideSuccessViewCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).animateHideSuccessView();
            }
            this.viewCommands.afterApply(animateHideSuccessViewCommand);
        }
    }

    /**
     * The same list instance is stored in the command and passed to views, so a later replay uses
     * that instance.
     */
    @Override
    public final void updatePullToRefreshValues(List<String> values) {
        UpdatePullToRefreshValuesCommand updatePullToRefreshValuesCommand = new UpdatePullToRefreshValuesCommand(values);
        this.viewCommands.beforeApply(updatePullToRefreshValuesCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).updatePullToRefreshValues(values);
            }
            this.viewCommands.afterApply(updatePullToRefreshValuesCommand);
        }
    }

    /**
     * Each call adds its own one-execution command; calling twice with no view queues two, so the
     * next view opens the store twice.
     */
    @Override
    public final void openGooglePlay() {
        OpenGooglePlayCommand openGooglePlayCommand = new OpenGooglePlayCommand("openGooglePlay", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(openGooglePlayCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).openGooglePlay();
            }
            this.viewCommands.afterApply(openGooglePlayCommand);
        }
    }

    /**
     * Carries no value, so repeated calls leave just one queued command.
     */
    @Override
    public final void setWidgetVisibility() {
        SetWidgetVisibilityCommand setWidgetVisibilityCommand = new SetWidgetVisibilityCommand("setWidgetVisibility", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(setWidgetVisibilityCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).setWidgetVisibility();
            }
            this.viewCommands.afterApply(setWidgetVisibilityCommand);
        }
    }

    /**
     * Each new status replaces the queued one before views are notified, so a late view sees only
     * the current status.
     */
    @Override
    public final void updateProgressView(FineSyncModel.FineSyncStatus fineSyncStatus) {
        UpdateProgressViewCommand updateProgressViewCommand = new UpdateProgressViewCommand(fineSyncStatus);
        this.viewCommands.beforeApply(updateProgressViewCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).updateProgressView(fineSyncStatus);
            }
            this.viewCommands.afterApply(updateProgressViewCommand);
        }
    }

    /**
     * Example: setTitle("A") then setTitle("B") with no view leaves only the B command, so the
     * next view receives B alone.
     */
    @Override
    public final void setTitle(String title) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(title);
        this.viewCommands.beforeApply(setTitleCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).setTitle(title);
            }
            this.viewCommands.afterApply(setTitleCommand);
        }
    }

    /**
     * Once delivered, the command is removed, so a view attaching afterwards receives no
     * showContent call from it.
     */
    @Override
    public final void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).showContent();
            }
            this.viewCommands.afterApply(showContentCommand);
        }
    }

    /**
     * The subtitle is kept as given; the newest call replaces any queued one.
     */
    @Override
    public final void setSubtitle(String subtitle) {
        SetSubtitleCommand setSubtitleCommand = new SetSubtitleCommand(subtitle);
        this.viewCommands.beforeApply(setSubtitleCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).setSubtitle(subtitle);
            }
            this.viewCommands.afterApply(setSubtitleCommand);
        }
    }

    /**
     * Queued apart from showSimplePayButtons: replacing this command never removes the simple-pay
     * one.
     */
    @Override
    public final void showPayButtons(boolean visible) {
        ShowPayButtonsCommand showPayButtonsCommand = new ShowPayButtonsCommand(visible);
        this.viewCommands.beforeApply(showPayButtonsCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).showPayButtons(visible);
            }
            this.viewCommands.afterApply(showPayButtonsCommand);
        }
    }

    /**
     * Shares the one-execution lifecycle with showContent; if both are called with no view, the
     * next view gets loading then content in that order.
     */
    @Override
    public final void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).showLoading();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    /**
     * Each call queues its own command while no view is attached, so several calls lead to several
     * dialogs on the next view.
     */
    @Override
    public final void showHasNotMyFineDialog() {
        ShowHasNotMyFineDialogCommand showHasNotMyFineDialogCommand = new ShowHasNotMyFineDialogCommand("showHasNotMyFineDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showHasNotMyFineDialogCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).showHasNotMyFineDialog();
            }
            this.viewCommands.afterApply(showHasNotMyFineDialogCommand);
        }
    }

    /**
     * The config reaches current views now and, through the single queued command, any view that
     * attaches later.
     */
    @Override
    public final void initSimplePayButton(SimplePayButtonConfig simplePayButtonConfig) {
        InitSimplePayButtonCommand initSimplePayButtonCommand = new InitSimplePayButtonCommand(simplePayButtonConfig);
        this.viewCommands.beforeApply(initSimplePayButtonCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).initSimplePayButton(simplePayButtonConfig);
            }
            this.viewCommands.afterApply(initSimplePayButtonCommand);
        }
    }

    /**
     * Only the latest payment types stay queued; beforeApply drops earlier InitPayButtonsCommand
     * entries.
     */
    @Override
    public final void initPayButtons(PaymentTypesModel.PaymentTypes paymentTypes) {
        InitPayButtonsCommand initPayButtonsCommand = new InitPayButtonsCommand(paymentTypes);
        this.viewCommands.beforeApply(initPayButtonsCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).initPayButtons(paymentTypes);
            }
            this.viewCommands.afterApply(initPayButtonsCommand);
        }
    }

    /**
     * A scroll requested with no view attached is performed by the next view and then discarded.
     */
    @Override
    public final void scrollToTop() {
        ScrollToTopCommand scrollToTopCommand = new ScrollToTopCommand("scrollToTop", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(scrollToTopCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).scrollToTop();
            }
            this.viewCommands.afterApply(scrollToTopCommand);
        }
    }

    /**
     * The animate flag travels with the list, so a replayed list keeps the flag from the call that
     * produced it.
     */
    @Override
    public final void submitList(List<?> items, boolean animate) {
        SubmitListCommand submitListCommand = new SubmitListCommand(items, animate);
        this.viewCommands.beforeApply(submitListCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).submitList(items, animate);
            }
            this.viewCommands.afterApply(submitListCommand);
        }
    }

    /**
     * Unlike the dialog and scroll events, the banner command stays queued after delivery and is
     * replayed to every later view.
     */
    @Override
    public final void showSupportBanner() {
        ShowSupportBannerCommand showSupportBannerCommand = new ShowSupportBannerCommand("showSupportBanner", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(showSupportBannerCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).showSupportBanner();
            }
            this.viewCommands.afterApply(showSupportBannerCommand);
        }
    }

    /**
     * As with setTitle, replay delivers only the newest amount.
     */
    @Override
    public final void setAmount(String amount) {
        SetAmountCommand setAmountCommand = new SetAmountCommand(amount);
        this.viewCommands.beforeApply(setAmountCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).setAmount(amount);
            }
            this.viewCommands.afterApply(setAmountCommand);
        }
    }
}

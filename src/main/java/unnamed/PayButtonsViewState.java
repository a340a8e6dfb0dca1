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
     * Tag and strategy are supplied by the caller; animateHideSuccessView uses one-execution, so
     * the animation is not replayed after it has run.
     */
    public final class AnimateHideSuccessViewCommand extends ViewCommand<FinesListView> {
        public AnimateHideSuccessViewCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.animateHideSuccessView();
        }
    }

    /**
     * Same pattern for the show animation: one-execution, so a reattached view does not replay it
     * once it has been applied.
     */
    public final class AnimateShowSuccessViewCommand extends ViewCommand<FinesListView> {
        public AnimateShowSuccessViewCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.animateShowSuccessView();
        }
    }

    /**
     * Add-to-end-single under tag initPayButtons: a newer call replaces the older queued one, and
     * the latest types are replayed on every attach.
     */
    public final class InitPayButtonsCommand extends ViewCommand<FinesListView> {
        public final PaymentTypesModel.PaymentTypes types;

        public InitPayButtonsCommand(PaymentTypesModel.PaymentTypes paymentTypes) {
            super("initPayButtons", AddToEndSingleStrategy.class);
            this.types = paymentTypes;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.initPayButtons(this.types);
        }
    }

    /**
     * Keeps only the latest config under its tag and replays it to each newly attached view.
     */
    public final class InitSimplePayButtonCommand extends ViewCommand<FinesListView> {
        public final SimplePayButtonConfig config;

        public InitSimplePayButtonCommand(SimplePayButtonConfig simplePayButtonConfig) {
            super("initSimplePayButton", AddToEndSingleStrategy.class);
            this.config = simplePayButtonConfig;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.initSimplePayButton(this.config);
        }
    }

    /**
     * Opening the store is one-execution, so it runs once per call and not again after
     * reattachment.
     */
    public final class OpenGooglePlayCommand extends ViewCommand<FinesListView> {
        public OpenGooglePlayCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.openGooglePlay();
        }
    }

    /**
     * Scrolling is one-execution; the caller passes the tag scrollToTop with that strategy.
     */
    public final class ScrollToTopCommand extends ViewCommand<FinesListView> {
        public ScrollToTopCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.scrollToTop();
        }
    }

    /**
     * Only the newest amount survives in the queue and is replayed on attach.
     */
    public final class SetAmountCommand extends ViewCommand<FinesListView> {
        public final String amount;

        public SetAmountCommand(String str) {
            super("setAmount", AddToEndSingleStrategy.class);
            this.amount = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.setAmount(this.amount);
        }
    }

    /**
     * The latest subtitle is kept for replay; earlier setSubtitle commands are removed by the
     * strategy.
     */
    public final class SetSubtitleCommand extends ViewCommand<FinesListView> {
        public final String subtitle;

        public SetSubtitleCommand(String str) {
            super("setSubtitle", AddToEndSingleStrategy.class);
            this.subtitle = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.setSubtitle(this.subtitle);
        }
    }

    /**
     * The latest title is kept for replay; earlier setTitle commands are removed.
     */
    public final class SetTitleCommand extends ViewCommand<FinesListView> {
        public final String title;

        public SetTitleCommand(String str) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.setTitle(this.title);
        }
    }

    /**
     * showContent and showLoading are both one-execution under different tags, so neither removes
     * the other from the queue.
     */
    public final class ShowContentCommand extends ViewCommand<FinesListView> {
        public ShowContentCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.showContent();
        }
    }

    /**
     * Errors are one-execution: queued if no view is attached, then dropped after the first view
     * shows them.
     */
    public final class ShowErrorCommand extends ViewCommand<FinesListView> {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.showError(this.bundle);
        }
    }

    /**
     * The dialog is one-execution, so reattaching does not reopen it.
     */
    public final class ShowHasNotMyFineDialogCommand extends ViewCommand<FinesListView> {
        public ShowHasNotMyFineDialogCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.showHasNotMyFineDialog();
        }
    }

    /**
     * Loading is one-execution; once applied, an attach does not restore the loading state from
     * the queue.
     */
    public final class ShowLoadingCommand extends ViewCommand<FinesListView> {
        public ShowLoadingCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.showLoading();
        }
    }

    /**
     * The error code is delivered once; the command leaves the queue after it is applied.
     */
    public final class ShowPayButtonErrorCommand extends ViewCommand<FinesListView> {
        public final int errorCode;

        public ShowPayButtonErrorCommand(int i) {
            super("showPayButtonError", OneExecutionStateStrategy.class);
            this.errorCode = i;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.showPayButtonError(this.errorCode);
        }
    }

    /**
     * The latest visibility flag is replayed; a later call with either value replaces it.
     */
    public final class ShowPayButtonsCommand extends ViewCommand<FinesListView> {
        public final boolean visible;

        public ShowPayButtonsCommand(boolean z) {
            super("showPayButtons", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.showPayButtons(this.visible);
        }
    }

    /**
     * Uses a separate tag from showPayButtons, so both visibility flags are kept and replayed
     * independently.
     */
    public final class ShowSimplePayButtonsCommand extends ViewCommand<FinesListView> {
        public final boolean visible;

        public ShowSimplePayButtonsCommand(boolean z) {
            super("showSimplePayButtons", AddToEndSingleStrategy.class);
            this.visible = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.showSimplePayButtons(this.visible);
        }
    }

    /**
     * Add-to-end-single with no arguments: once called, the banner is shown again on every attach.
     */
    public final class ShowSupportBannerCommand extends ViewCommand<FinesListView> {
        public ShowSupportBannerCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.showSupportBanner();
        }
    }

    /**
     * Items and the animate flag travel together; only the newest pair stays queued for replay.
     */
    public final class SubmitListCommand extends ViewCommand<FinesListView> {
        public final boolean animate;
        public final List<?> items;

        public SubmitListCommand(List list, boolean z) {
            super("submitList", AddToEndSingleStrategy.class);
            this.items = list;
            this.animate = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.submitList(this.items, this.animate);
        }
    }

    /**
     * Only the latest sync status is kept and replayed to new views.
     */
    public final class UpdateProgressViewCommand extends ViewCommand<FinesListView> {
        public final FineSyncModel.FineSyncStatus progress;

        public UpdateProgressViewCommand(FineSyncModel.FineSyncStatus fineSyncStatus) {
            super("updateProgressView", AddToEndSingleStrategy.class);
            this.progress = fineSyncStatus;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.updateProgressView(this.progress);
        }
    }

    /**
     * Only the latest list of values is kept and replayed to new views.
     */
    public final class UpdatePullToRefreshValuesCommand extends ViewCommand<FinesListView> {
        public final List<String> values;

        public UpdatePullToRefreshValuesCommand(List list) {
            super("updatePullToRefreshValues", AddToEndSingleStrategy.class);
            this.values = list;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.updatePullToRefreshValues(this.values);
        }
    }

    /**
     * Like showSupportBanner, this call has no arguments but is replayed on every attach.
     */
    public final class SetWidgetVisibilityCommand extends ViewCommand<FinesListView> {
        public SetWidgetVisibilityCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(FinesListView paymentView2) {
            paymentView2.setWidgetVisibility();
        }
    }

    @Override
    public final void showPayButtonError(int i) {
        ShowPayButtonErrorCommand showPayButtonErrorCommand = new ShowPayButtonErrorCommand(i);
        // beforeApply runs even with no view, so the strategy updates the queue before anything is
        // shown.
        this.viewCommands.beforeApply(showPayButtonErrorCommand);
        // With no view attached the command is only queued; it is applied when a view attaches.
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).showPayButtonError(i);
            }
            // afterApply runs only when views got the command; for one-execution commands this is
            // what drops it from the queue.
            this.viewCommands.afterApply(showPayButtonErrorCommand);
        }
    }

    @Override
    public final void showSimplePayButtons(boolean z) {
        ShowSimplePayButtonsCommand showSimplePayButtonsCommand = new ShowSimplePayButtonsCommand(z);
        this.viewCommands.beforeApply(showSimplePayButtonsCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).showSimplePayButtons(z);
            }
            this.viewCommands.afterApply(showSimplePayButtonsCommand);
        }
    }

    @Override
    public final void showError(Bundle bundle) {
        // The bundle handed to live views is the same one held by the queued command.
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

    @Override
    public final void updatePullToRefreshValues(List<String> list) {
        UpdatePullToRefreshValuesCommand updatePullToRefreshValuesCommand = new UpdatePullToRefreshValuesCommand(list);
        this.viewCommands.beforeApply(updatePullToRefreshValuesCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).updatePullToRefreshValues(list);
            }
            this.viewCommands.afterApply(updatePullToRefreshValuesCommand);
        }
    }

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

    @Override
    public final void setWidgetVisibility() {
        // Like showSupportBanner, this passes add-to-end-single rather than one-execution.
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

    @Override
    public final void setTitle(String str) {
        SetTitleCommand setTitleCommand = new SetTitleCommand(str);
        this.viewCommands.beforeApply(setTitleCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).setTitle(str);
            }
            this.viewCommands.afterApply(setTitleCommand);
        }
    }

    @Override
    public final void showContent() {
        // Each call creates a new command, so repeated calls queue separately until applied.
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

    @Override
    public final void setSubtitle(String str) {
        SetSubtitleCommand setSubtitleCommand = new SetSubtitleCommand(str);
        this.viewCommands.beforeApply(setSubtitleCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).setSubtitle(str);
            }
            this.viewCommands.afterApply(setSubtitleCommand);
        }
    }

    @Override
    public final void showPayButtons(boolean z) {
        ShowPayButtonsCommand showPayButtonsCommand = new ShowPayButtonsCommand(z);
        this.viewCommands.beforeApply(showPayButtonsCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).showPayButtons(z);
            }
            this.viewCommands.afterApply(showPayButtonsCommand);
        }
    }

    @Override
    public final void showLoading() {
        // Repeated calls while no view is attached each queue their own one-execution command.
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

    @Override
    public final void submitList(List<?> list, boolean z) {
        // The same list and flag go to live views and to the queued command.
        SubmitListCommand submitListCommand = new SubmitListCommand(list, z);
        this.viewCommands.beforeApply(submitListCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).submitList(list, z);
            }
            this.viewCommands.afterApply(submitListCommand);
        }
    }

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

    @Override
    public final void setAmount(String str) {
        SetAmountCommand setAmountCommand = new SetAmountCommand(str);
        this.viewCommands.beforeApply(setAmountCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((FinesListView) it.next()).setAmount(str);
            }
            this.viewCommands.afterApply(setAmountCommand);
        }
    }
}

/*
 * Moxy view state that implements ProfileDlView for its presenter. Each interface method wraps its
 * arguments in a ViewCommand, records it in viewCommands, forwards the call to each attached view,
 * and then reports the command as applied. The command queue is how a view that attaches later
 * catches up, so every method keeps the same order: beforeApply, view check, loop, afterApply. The
 * tag and strategy of each command decide what is kept. AddToEndSingleStrategy keeps only the
 * newest command for its tag and replays it on each attach. OneExecutionStateStrategy keeps a
 * command only until it has been delivered once.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

import ru.syredex.android.common.entities.Dl;

public final class DashboardViewState extends MvpViewState<ProfileDlView> implements ProfileDlView {

    /**
     * Holds the Dl passed to fillFields, so a view that attaches before delivery receives that
     * same object. It is one-execution, so it is dropped after one delivery.
     */
    public final class FillDataCommand extends ViewCommand<ProfileDlView> {
        public final Dl license;

        public FillDataCommand(Dl driverLicense) {
            super("fillData", OneExecutionStateStrategy.class);
            this.license = driverLicense;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.fillFields(this.license);
        }
    }

    /**
     * The caller supplies the tag and strategy. dismissTooltip passes "hideTooltip" with
     * OneExecutionStateStrategy.
     */
    public final class HideTooltipCommand extends ViewCommand<ProfileDlView> {

        public HideTooltipCommand(String tag, Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.dismissTooltip();
        }
    }

    /**
     * Keeps both dialog arguments, so a pending replay calls showCaptchaDialog with the original
     * URL args and request key.
     */
    public final class ShowCaptchaDialogCommand extends ViewCommand<ProfileDlView> {
        public final UrlArgs urlArgs;
        public final String requestKey;

        public ShowCaptchaDialogCommand(UrlArgs urlArgs, String requestKey) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.urlArgs = urlArgs;
            this.requestKey = requestKey;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.showCaptchaDialog(this.urlArgs, this.requestKey);
        }
    }

    /**
     * Replays hideLoading. hideLoading creates this command under the tag "showContent" with
     * one-execution strategy.
     */
    public final class ShowContentCommand extends ViewCommand<ProfileDlView> {

        public ShowContentCommand(String tag, Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.hideLoading();
        }
    }

    /**
     * showError creates this command under the tag "showDeleteDialog". Applying it calls showError
     * with the stored message.
     */
    public final class ShowDeleteDialogCommand extends ViewCommand<ProfileDlView> {
        public final String message;

        public ShowDeleteDialogCommand(String message) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.showError(this.message);
        }
    }

    /**
     * Replays showTooltip. showTooltip creates it under "showDuplicateTooltip" with one-execution
     * strategy.
     */
    public final class ShowDuplicateTooltipCommand extends ViewCommand<ProfileDlView> {

        public ShowDuplicateTooltipCommand(String tag, Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.showTooltip();
        }
    }

    /**
     * openFromBundle creates this command under the tag "showError". Applying it calls
     * openFromBundle with the stored Bundle.
     */
    public final class ShowErrorCommand extends ViewCommand<ProfileDlView> {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.openFromBundle(this.bundle);
        }
    }

    /**
     * setFieldsEnabled creates this command under "setError" with AddToEndSingleStrategy, so only
     * the newest flag triple is replayed. For example, after calls with (true, true, false) and
     * then (false, false, false), a newly attached view receives only the second.
     */
    public final class SetErrorCommand extends ViewCommand<ProfileDlView> {
        public final boolean enabledNumber;
        public final boolean enabledIssueDate;
        public final boolean enabledExpDate;

        public SetErrorCommand(boolean enabledNumber, boolean enabledIssueDate, boolean enabledExpDate) {
            super("setError", AddToEndSingleStrategy.class);
            this.enabledNumber = enabledNumber;
            this.enabledIssueDate = enabledIssueDate;
            this.enabledExpDate = enabledExpDate;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.setFieldsEnabled(this.enabledNumber, this.enabledIssueDate, this.enabledExpDate);
        }
    }

    /**
     * setupToolbar creates this command under "setToolbarMenu" with AddToEndSingleStrategy, so
     * toolbar setup is replayed on each view attach.
     */
    public final class SetToolbarMenuCommand extends ViewCommand<ProfileDlView> {

        public SetToolbarMenuCommand(String tag, Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.setupToolbar();
        }
    }

    /**
     * Kept with AddToEndSingleStrategy under "setVisibleAcceptButton", so a view that attaches
     * later receives only the last visibility passed to setButtonVisible.
     */
    public final class SetVisibleAcceptButtonCommand extends ViewCommand<ProfileDlView> {
        public final boolean visible;

        public SetVisibleAcceptButtonCommand(boolean visible) {
            super("setVisibleAcceptButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.setButtonVisible(this.visible);
        }
    }

    /**
     * Stores the list reference given to showItems. Under AddToEndSingleStrategy, only the latest
     * list is replayed to views that attach later.
     */
    public final class ShowBannersCommand extends ViewCommand<ProfileDlView> {
        public final List<?> banners;

        public ShowBannersCommand(List banners) {
            super("showBanners", AddToEndSingleStrategy.class);
            this.banners = banners;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.showItems(this.banners);
        }
    }

    /**
     * showLoading creates this command under "showLoading" with one-execution strategy.
     */
    public final class ShowLoadingCommand extends ViewCommand<ProfileDlView> {

        public ShowLoadingCommand(String tag, Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ProfileDlView view) {
            view.showLoading();
        }
    }

    /**
     * Every method below follows this order: record the command, deliver it directly to the
     * attached views, then mark it applied.
     */
    @Override
    public final void fillFields(Dl driverLicense) {
        FillDataCommand command = new FillDataCommand(driverLicense);
        // Recording happens before the view check, so the Dl is not lost while no view is
        // attached.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            // Returning here skips afterApply, so the one-execution command stays queued until a
            // view attaches and receives it.
            return;
        }
        for (ProfileDlView view : views) {
            view.fillFields(driverLicense);
        }
        // afterApply runs only after every view has had the call. For this one-execution command,
        // that ends its time in the queue.
        viewCommands.afterApply(command);
    }

    /**
     * The AddToEndSingleStrategy command replaces any earlier visibility command. Even when the
     * method returns early, the newest value is still waiting for the next view.
     */
    @Override
    public final void setButtonVisible(boolean visible) {
        SetVisibleAcceptButtonCommand command = new SetVisibleAcceptButtonCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.setButtonVisible(visible);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The three flags reach the views in one call and are kept as one command, so they are never
     * replayed separately.
     */
    @Override
    public final void setFieldsEnabled(boolean enabledNumber, boolean enabledIssueDate, boolean enabledExpDate) {
        SetErrorCommand command = new SetErrorCommand(enabledNumber, enabledIssueDate, enabledExpDate);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.setFieldsEnabled(enabledNumber, enabledIssueDate, enabledExpDate);
        }
        viewCommands.afterApply(command);
    }

    /**
     * This method takes no arguments, so the command only marks that toolbar setup must run again
     * on each attach.
     */
    @Override
    public final void setupToolbar() {
        SetToolbarMenuCommand command = new SetToolbarMenuCommand("setToolbarMenu", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.setupToolbar();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The stored command keeps the caller's list reference; no copy is made here.
     */
    @Override
    public final void showItems(List<?> items) {
        ShowBannersCommand command = new ShowBannersCommand(items);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.showItems(items);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Uses the tag "showContent". With no view attached, the hide request waits in the queue and
     * is delivered once.
     */
    @Override
    public final void hideLoading() {
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Delivered once. The message waits in the queue if no view is attached yet.
     */
    @Override
    public final void showError(String message) {
        ShowDeleteDialogCommand command = new ShowDeleteDialogCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.showError(message);
        }
        viewCommands.afterApply(command);
    }

    /**
     * A one-shot tooltip request. A view that attaches later still receives it once, provided it
     * was never delivered.
     */
    @Override
    public final void showTooltip() {
        ShowDuplicateTooltipCommand command = new ShowDuplicateTooltipCommand("showDuplicateTooltip", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.showTooltip();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void openFromBundle(Bundle bundle) {
        ShowErrorCommand command = new ShowErrorCommand(bundle);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.openFromBundle(bundle);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void dismissTooltip() {
        HideTooltipCommand command = new HideTooltipCommand("hideTooltip", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.dismissTooltip();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Loading is one-execution too, so it is not replayed to views that attach after it was
     * delivered.
     */
    @Override
    public final void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * The captcha arguments are forwarded together. If no view is attached, they stay in the
     * pending command until one attaches.
     */
    @Override
    public final void showCaptchaDialog(UrlArgs urlArgs, String requestKey) {
        ShowCaptchaDialogCommand command = new ShowCaptchaDialogCommand(urlArgs, requestKey);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProfileDlView view : views) {
            view.showCaptchaDialog(urlArgs, requestKey);
        }
        viewCommands.afterApply(command);
    }
}

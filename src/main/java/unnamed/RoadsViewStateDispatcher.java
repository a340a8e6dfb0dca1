/*
 * Relays presenter calls to attached PayMethodsView instances through Moxy's view state, so each
 * call is also recorded for views that attach later. Every interface method wraps its arguments in
 * a nested ViewCommand and passes it to viewCommands.beforeApply. It stops there if no view is
 * attached; otherwise it calls the same method on each view and then calls afterApply. The
 * strategy class named by each command controls replay: one-execution commands are delivered once
 * and then dropped, while add-to-end-single commands keep only the latest of their type. A
 * command's apply method decides which view method a replay invokes.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.common.entities.Sts;
import ru.syredex.android.profile.entities.TransportOwner;
import ru.syredex.android.profile.transport.sts.model.entities.CarBrand;
import ru.syredex.android.profile.transport.sts.model.entities.CarModel;

public final class RoadsViewStateDispatcher extends MvpViewState<PayMethodsView> implements PayMethodsView {
    /**
     * Argument-free command; clearForm creates it with tag clearModel and the one-execution
     * strategy, and replay calls clearForm on the view.
     */
    public final class ClearModelCommand extends ViewCommand<PayMethodsView> {
        /**
         * Tag and strategy come from the caller rather than being fixed here, unlike the commands
         * that carry arguments.
         */
        public ClearModelCommand(final String tag, final Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.clearForm();
        }
    }

    /**
     * Created by showToast with tag fillAddress; a view attaching later receives showToast with
     * the same string once.
     */
    public final class FillAddressCommand extends ViewCommand<PayMethodsView> {
        public final String address;

        public FillAddressCommand(final String address) {
            // One-execution: once delivered, a later attach does not show the same text again.
            super("fillAddress", OneExecutionStateStrategy.class);
            this.address = address;
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showToast(this.address);
        }
    }

    /**
     * Built by showStsOwner; the constructor takes sts before owner, matching the order the view
     * call expects.
     */
    public final class FillDataCommand extends ViewCommand<PayMethodsView> {
        public final TransportOwner owner;
        public final Sts sts;

        public FillDataCommand(final Sts sts, final TransportOwner transportOwner) {
            super("fillData", OneExecutionStateStrategy.class);
            this.sts = sts;
            this.owner = transportOwner;
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showStsOwner(this.sts, this.owner);
        }
    }

    /**
     * Carries a brand and model to showCarBrandAndModel; no null check is made here, so whatever
     * the caller passed is forwarded.
     */
    public final class FillFieldModelCommand extends ViewCommand<PayMethodsView> {
        public final CarBrand brand;
        public final CarModel model;

        public FillFieldModelCommand(final CarBrand carBrand, final CarModel carModel) {
            super("fillFieldModel", OneExecutionStateStrategy.class);
            this.brand = carBrand;
            this.model = carModel;
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showCarBrandAndModel(this.brand, this.model);
        }
    }

    /**
     * Created by hideLoading with tag hideTooltip; replay calls hideLoading once.
     */
    public final class HideTooltipCommand extends ViewCommand<PayMethodsView> {
        public HideTooltipCommand(final String tag, final Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.hideLoading();
        }
    }

    /**
     * Created by hideRetry with tag openAddress; replay calls hideRetry once.
     */
    public final class OpenAddressCommand extends ViewCommand<PayMethodsView> {
        public OpenAddressCommand(final String tag, final Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.hideRetry();
        }
    }

    /**
     * Created by showDialog with tag openChooseModel; replay calls showDialog once.
     */
    public final class OpenChooseModelCommand extends ViewCommand<PayMethodsView> {
        public OpenChooseModelCommand(final String tag, final Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showDialog();
        }
    }

    /**
     * Add-to-end-single: a newer status message replaces an older queued one, so a reattached view
     * sees only the last resource id.
     */
    public final class SetButtonTextCommand extends ViewCommand<PayMethodsView> {
        public final int textResId;

        public SetButtonTextCommand(final int textResId) {
            super("setButtonText", AddToEndSingleStrategy.class);
            this.textResId = textResId;
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showStatusMessage(this.textResId);
        }
    }

    /**
     * The three flags are forwarded to setButtonsEnabled in the order number, date, VIN; that
     * order must match the parameters of setButtonsEnabled.
     */
    public final class SetErrorCommand extends ViewCommand<PayMethodsView> {
        public final boolean numberError;
        public final boolean dateError;
        public final boolean vinError;

        public SetErrorCommand(final boolean numberError, final boolean dateError, final boolean vinError) {
            super("setError", OneExecutionStateStrategy.class);
            this.numberError = numberError;
            this.dateError = dateError;
            this.vinError = vinError;
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.setButtonsEnabled(this.numberError, this.dateError, this.vinError);
        }
    }

    /**
     * Keeps only the latest flag for setSubmitEnabled, so a reattached view gets the final enabled
     * state rather than each change.
     */
    public final class SetModelClearVisibleCommand extends ViewCommand<PayMethodsView> {
        public final boolean visible;

        public SetModelClearVisibleCommand(final boolean visible) {
            super("setModelClearVisible", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.setSubmitEnabled(this.visible);
        }
    }

    /**
     * Add-to-end-single, so a view attached later gets only the latest title resource through
     * showTitle.
     */
    public final class SetToolbarTitleCommand extends ViewCommand<PayMethodsView> {
        public final int titleResId;

        public SetToolbarTitleCommand(final int titleResId) {
            super("setToolbarTitle", AddToEndSingleStrategy.class);
            this.titleResId = titleResId;
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showTitle(this.titleResId);
        }
    }

    /**
     * Holds the latest loading flag; replay calls setLoading with it, so a view attaching mid-load
     * still shows the current state.
     */
    public final class SetVisibleAcceptButtonCommand extends ViewCommand<PayMethodsView> {
        public final boolean visible;

        public SetVisibleAcceptButtonCommand(final boolean visible) {
            super("setVisibleAcceptButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.setLoading(this.visible);
        }
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list are
     * what showItems sees on replay.
     */
    public final class ShowBannersCommand extends ViewCommand<PayMethodsView> {
        public final List<?> banners;

        public ShowBannersCommand(final List banners) {
            // Add-to-end-single keeps only the latest list, so a reattached view is not given
            // older lists.
            super("showBanners", AddToEndSingleStrategy.class);
            this.banners = banners;
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showItems(this.banners);
        }
    }

    /**
     * Delivered once; replay calls showMessage with the stored arguments in their original order.
     */
    public final class ShowCaptchaDialogCommand extends ViewCommand<PayMethodsView> {
        public final UrlArgs captcha;
        public final String captchaMessage;

        public ShowCaptchaDialogCommand(final UrlArgs urlArgs, final String captchaMessage) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.captcha = urlArgs;
            this.captchaMessage = captchaMessage;
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showMessage(this.captcha, this.captchaMessage);
        }
    }

    /**
     * Created by showContent with tag showContent; replay calls showContent once.
     */
    public final class ShowContentCommand extends ViewCommand<PayMethodsView> {
        public ShowContentCommand(final String tag, final Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showContent();
        }
    }

    /**
     * Created by showNoData with tag showDuplicateTooltip; replay calls showNoData once.
     */
    public final class ShowDuplicateTooltipCommand extends ViewCommand<PayMethodsView> {
        public ShowDuplicateTooltipCommand(final String tag, final Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showNoData();
        }
    }

    /**
     * Handles the Bundle overload of showError; replay calls showError with the stored Bundle
     * once.
     */
    public final class ShowErrorCommand extends ViewCommand<PayMethodsView> {
        public final Bundle errorBundle;

        public ShowErrorCommand(final Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorBundle = bundle;
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showError(this.errorBundle);
        }
    }

    /**
     * Created by showLoading with tag showLoading; replay calls showLoading once.
     */
    public final class ShowLoadingCommand extends ViewCommand<PayMethodsView> {
        public ShowLoadingCommand(final String tag, final Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showLoading();
        }
    }

    /**
     * Its String field makes apply pick the String overload of showError, not the Bundle one.
     */
    public final class ShowToastCommand extends ViewCommand<PayMethodsView> {
        public final String message;

        public ShowToastCommand(final String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(final PayMethodsView payMethodsView) {
            payMethodsView.showError(this.message);
        }
    }

    /**
     * Every method below follows the same order: record the command, return early when no view is
     * attached, then call each view and report completion. Returning early skips afterApply, so a
     * one-execution command stays queued until a view attaches and replays it.
     */
    @Override
    public final void clearForm() {
        final ClearModelCommand clearModelCommand = new ClearModelCommand("clearModel", OneExecutionStateStrategy.class);
        // beforeApply runs even with no view attached, so the command is queued for views that
        // attach later.
        this.viewCommands.beforeApply(clearModelCommand);
        if (this.hasNotView()) {
            return;
        }
        // views may hold several PayMethodsView instances, and each one receives the call in turn.
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().clearForm();
        }
        // For a one-execution command, afterApply is what removes it from the queue now that the
        // views have received it.
        this.viewCommands.afterApply(clearModelCommand);
    }

    /**
     * Recorded as a HideTooltipCommand; with no view attached, the hide waits in the queue rather
     * than being lost.
     */
    @Override
    public final void hideLoading() {
        final HideTooltipCommand hideTooltipCommand = new HideTooltipCommand("hideTooltip", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(hideTooltipCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().hideLoading();
        }
        this.viewCommands.afterApply(hideTooltipCommand);
    }

    /**
     * The flag is captured in the command before the views are touched, so the queued value always
     * equals what the views received.
     */
    @Override
    public final void setLoading(final boolean visible) {
        final SetVisibleAcceptButtonCommand setVisibleAcceptButtonCommand = new SetVisibleAcceptButtonCommand(visible);
        this.viewCommands.beforeApply(setVisibleAcceptButtonCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().setLoading(visible);
        }
        this.viewCommands.afterApply(setVisibleAcceptButtonCommand);
    }

    /**
     * Each call replaces the previously queued SetModelClearVisibleCommand, because
     * add-to-end-single keeps one per type.
     */
    @Override
    public final void setSubmitEnabled(final boolean visible) {
        final SetModelClearVisibleCommand setModelClearVisibleCommand = new SetModelClearVisibleCommand(visible);
        this.viewCommands.beforeApply(setModelClearVisibleCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().setSubmitEnabled(visible);
        }
        this.viewCommands.afterApply(setModelClearVisibleCommand);
    }

    /**
     * Brand and model go both into the command and straight to each attached view, and both paths
     * use the same references.
     */
    @Override
    public final void showCarBrandAndModel(final CarBrand carBrand, final CarModel carModel) {
        final FillFieldModelCommand fillFieldModelCommand = new FillFieldModelCommand(carBrand, carModel);
        this.viewCommands.beforeApply(fillFieldModelCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showCarBrandAndModel(carBrand, carModel);
        }
        this.viewCommands.afterApply(fillFieldModelCommand);
    }

    /**
     * Recorded as ShowDuplicateTooltipCommand; every attached view gets showNoData in iteration
     * order.
     */
    @Override
    public final void showNoData() {
        final ShowDuplicateTooltipCommand showDuplicateTooltipCommand = new ShowDuplicateTooltipCommand("showDuplicateTooltip", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showDuplicateTooltipCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showNoData();
        }
        this.viewCommands.afterApply(showDuplicateTooltipCommand);
    }

    /**
     * Bundle variant of showError; the String variant below uses a different command and tag.
     */
    @Override
    public final void showError(final Bundle bundle) {
        final ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(showErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showError(bundle);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Successive calls leave only the newest SetButtonTextCommand queued, so a reattached view
     * receives one showStatusMessage call, with the last id.
     */
    @Override
    public final void showStatusMessage(final int textResId) {
        final SetButtonTextCommand setButtonTextCommand = new SetButtonTextCommand(textResId);
        this.viewCommands.beforeApply(setButtonTextCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showStatusMessage(textResId);
        }
        this.viewCommands.afterApply(setButtonTextCommand);
    }

    /**
     * String variant of showError, recorded as ShowToastCommand with tag showToast.
     */
    @Override
    public final void showError(final String message) {
        final ShowToastCommand showToastCommand = new ShowToastCommand(message);
        this.viewCommands.beforeApply(showToastCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showError(message);
        }
        this.viewCommands.afterApply(showToastCommand);
    }

    /**
     * Passes sts and owner unchanged to every view; a null from the caller reaches the views as
     * null.
     */
    @Override
    public final void showStsOwner(final Sts sts, final TransportOwner transportOwner) {
        final FillDataCommand fillDataCommand = new FillDataCommand(sts, transportOwner);
        this.viewCommands.beforeApply(fillDataCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showStsOwner(sts, transportOwner);
        }
        this.viewCommands.afterApply(fillDataCommand);
    }

    /**
     * For example, showTitle(a) then showTitle(b) with no view attached leaves only b queued, and
     * the view later receives showTitle(b) once.
     */
    @Override
    public final void showTitle(final int titleResId) {
        final SetToolbarTitleCommand setToolbarTitleCommand = new SetToolbarTitleCommand(titleResId);
        this.viewCommands.beforeApply(setToolbarTitleCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showTitle(titleResId);
        }
        this.viewCommands.afterApply(setToolbarTitleCommand);
    }

    /**
     * The list is forwarded by reference to both the queued command and each attached view.
     */
    @Override
    public final void showItems(final List<?> banners) {
        final ShowBannersCommand showBannersCommand = new ShowBannersCommand(banners);
        this.viewCommands.beforeApply(showBannersCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showItems(banners);
        }
        this.viewCommands.afterApply(showBannersCommand);
    }

    /**
     * Recorded under tag openAddress; views receive hideRetry.
     */
    @Override
    public final void hideRetry() {
        final OpenAddressCommand openAddressCommand = new OpenAddressCommand("openAddress", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(openAddressCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().hideRetry();
        }
        this.viewCommands.afterApply(openAddressCommand);
    }

    /**
     * All three flags travel together in one command, so a replay applies them as one call rather
     * than separately.
     */
    @Override
    public final void setButtonsEnabled(final boolean numberError, final boolean dateError, final boolean vinError) {
        final SetErrorCommand setErrorCommand = new SetErrorCommand(numberError, dateError, vinError);
        this.viewCommands.beforeApply(setErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().setButtonsEnabled(numberError, dateError, vinError);
        }
        this.viewCommands.afterApply(setErrorCommand);
    }

    /**
     * Delivered once, then removed from the queue by afterApply.
     */
    @Override
    public final void showContent() {
        final ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showContent();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    /**
     * Like showContent, this command is removed by afterApply once every attached view has handled
     * it.
     */
    @Override
    public final void showLoading() {
        final ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * The captcha arguments are kept in the command until a view receives them once.
     */
    @Override
    public final void showMessage(final UrlArgs urlArgs, final String captchaMessage) {
        final ShowCaptchaDialogCommand showCaptchaDialogCommand = new ShowCaptchaDialogCommand(urlArgs, captchaMessage);
        this.viewCommands.beforeApply(showCaptchaDialogCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showMessage(urlArgs, captchaMessage);
        }
        this.viewCommands.afterApply(showCaptchaDialogCommand);
    }

    /**
     * With two views attached, both get showDialog before the command is removed from the queue.
     */
    @Override
    public final void showDialog() {
        final OpenChooseModelCommand openChooseModelCommand = new OpenChooseModelCommand("openChooseModel", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(openChooseModelCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showDialog();
        }
        this.viewCommands.afterApply(openChooseModelCommand);
    }

    /**
     * The string reaches views through showToast and is queued as FillAddressCommand while no view
     * is attached.
     */
    @Override
    public final void showToast(final String address) {
        final FillAddressCommand fillAddressCommand = new FillAddressCommand(address);
        this.viewCommands.beforeApply(fillAddressCommand);
        if (this.hasNotView()) {
            return;
        }
        final Iterator<PayMethodsView> iterator = this.views.iterator();
        while (iterator.hasNext()) {
            iterator.next().showToast(address);
        }
        this.viewCommands.afterApply(fillAddressCommand);
    }
}

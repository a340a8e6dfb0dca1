/*
 * Records and forwards every tax details screen call as a Moxy command, so views that attach later
 * can be brought up to date. Each view method wraps its arguments in a nested command, hands it to
 * the command queue, calls the same method on each attached view, then reports the command as
 * applied. Commands using AddToEndSingleStrategy stay queued and replace an earlier queued command
 * of the same class, so a late view receives only the latest; those using
 * OneExecutionStateStrategy leave the queue once applied. Each command's apply calls back the view
 * method that creates it.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.common.entities.Tax;
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataArgs;
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig;
import ru.syredex.android.feed.widget.base.WidgetText;
import ru.syredex.android.payment.PaymentTypesModel;
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxPresenter;

/**
 * Implements the same view interface it drives, so a presenter calls it exactly as it would call a
 * view; views and viewCommands come from MvpViewState.
 */
public final class TaxDetailsViewState extends MvpViewState<TaxDetailsView> implements TaxDetailsView {
    /**
     * Queued under AddToEndSingleStrategy: two calls in a row leave only the second command
     * queued, so a view attaching later gets one showPayment call with the latest seven values.
     */
    public final void showPayment(String detailsId, int settingsId, String errorMessage, int maxTaxesPerRequest, String latitude, String totalAmount, boolean isEnabled) {
        ShowUnitedTaxHeaderBlockCommand showUnitedTaxHeaderBlockCommand = new ShowUnitedTaxHeaderBlockCommand(detailsId, settingsId, errorMessage, maxTaxesPerRequest, latitude, totalAmount, isEnabled);
        // beforeApply runs even when no view is attached, because queueing the command is how the
        // call reaches a view that attaches later.
        this.viewCommands.beforeApply(showUnitedTaxHeaderBlockCommand);
        // With no view attached, afterApply is skipped as well, which keeps a one-execution
        // command queued until some view receives it.
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showPayment(detailsId, settingsId, errorMessage, maxTaxesPerRequest, latitude, totalAmount, isEnabled);
            }
            // afterApply comes only after every attached view has been called; for a one-execution
            // command this is the step that removes it from the queue.
            this.viewCommands.afterApply(showUnitedTaxHeaderBlockCommand);
        }
    }

    /**
     * isEnabled goes into the command field named visible and isExpanded into expanded; apply
     * passes them back in the same order, so setButtonsEnabled(true, false) replays as
     * setButtonsEnabled(true, false).
     */
    public final void setButtonsEnabled(boolean isEnabled, boolean isExpanded) {
        ChangeTaxHeaderBlockCommand changeTaxHeaderBlockCommand = new ChangeTaxHeaderBlockCommand(isEnabled, isExpanded);
        this.viewCommands.beforeApply(changeTaxHeaderBlockCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.setButtonsEnabled(isEnabled, isExpanded);
            }
            this.viewCommands.afterApply(changeTaxHeaderBlockCommand);
        }
    }

    /**
     * The list is stored in the command without copying, so a replay passes the same list object
     * with whatever it holds at that time; a newer showItems call replaces the queued one.
     */
    public final void showItems(List<?> list) {
        ShowDetailsCommand showDetailsCommand = new ShowDetailsCommand(list);
        this.viewCommands.beforeApply(showDetailsCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showItems(list);
            }
            this.viewCommands.afterApply(showDetailsCommand);
        }
    }

    /**
     * Only the latest call is kept: after showDebt(1, ...) and then showDebt(2, ...), a newly
     * attached view receives just the call with taxId 2.
     */
    public final void showDebt(long taxId, String number, String series, boolean paid) {
        UpdateCurrentTaxCommand updateCurrentTaxCommand = new UpdateCurrentTaxCommand(taxId, number, series, paid);
        this.viewCommands.beforeApply(updateCurrentTaxCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showDebt(taxId, number, series, paid);
            }
            this.viewCommands.afterApply(updateCurrentTaxCommand);
        }
    }

    /**
     * One-execution: the loading state reaches the views attached now and is not replayed to views
     * that attach later; with no view attached, it stays queued until the first one arrives.
     */
    public final void showLoading() {
        // The tag string is only a label under this strategy; queueing depends on the command
        // class, and apply still calls showLoading.
        DismissDialogCommand dismissDialogCommand = new DismissDialogCommand("dismissDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(dismissDialogCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showLoading();
            }
            this.viewCommands.afterApply(dismissDialogCommand);
        }
    }

    /**
     * Unlike showLoading this persists, so a late view still gets hideLoading. Example: with one
     * view attached, showLoading is applied and dropped, then hideLoading is queued, leaving only
     * hideLoading for the next view.
     */
    public final void hideLoading() {
        ShowDeleteMenuCommand showDeleteMenuCommand = new ShowDeleteMenuCommand("showDeleteMenuAction", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(showDeleteMenuCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.hideLoading();
            }
            this.viewCommands.afterApply(showDeleteMenuCommand);
        }
    }

    /**
     * Model and config travel in one command, and a newer call replaces the queued one, so a
     * replay never pairs a model from one call with a config from another.
     */
    public final void setPayButton(TaxLoader.TaxInfo model, SimplePayButtonConfig config) {
        ShowSimplePayButtonCommand showSimplePayButtonCommand = new ShowSimplePayButtonCommand(model, config);
        this.viewCommands.beforeApply(showSimplePayButtonCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.setPayButton(model, config);
            }
            this.viewCommands.afterApply(showSimplePayButtonCommand);
        }
    }

    /**
     * Queued with AddToEndSingleStrategy under the tag setToolbarBackgroundAndIcon; apply calls
     * showEmpty, so the empty state is replayed to late views until a newer call of this kind
     * replaces it.
     */
    public final void showEmpty() {
        ShowInfoCommand showInfoCommand = new ShowInfoCommand("setToolbarBackgroundAndIcon", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(showInfoCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showEmpty();
            }
            this.viewCommands.afterApply(showInfoCommand);
        }
    }

    /**
     * One-execution: the navigation runs once on the current views and is not repeated when a view
     * re-attaches; issued with no view attached, it waits for the next view.
     */
    public final void navigateBack() {
        AnimateShowSuccessViewCommand animateShowSuccessViewCommand = new AnimateShowSuccessViewCommand("animateShowSuccessView", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(animateShowSuccessViewCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.navigateBack();
            }
            this.viewCommands.afterApply(animateShowSuccessViewCommand);
        }
    }

    /**
     * Follows the same one-execution rule as navigateBack, with its own command class; each leaves
     * the queue after its first delivery.
     */
    public final void navigateToPayment() {
        AnimateHideSuccessViewCommand animateHideSuccessViewCommand = new AnimateHideSuccessViewCommand("animateHideSuccessView", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(animateHideSuccessViewCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.navigateToPayment();
            }
            this.viewCommands.afterApply(animateHideSuccessViewCommand);
        }
    }

    /**
     * One-execution, so the message is shown once; two messages sent while no view is attached are
     * both queued and delivered in order to the next view.
     */
    public final void showMessage(String message) {
        ShowCopyDialogCommand showCopyDialogCommand = new ShowCopyDialogCommand(message);
        this.viewCommands.beforeApply(showCopyDialogCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showMessage(message);
            }
            this.viewCommands.afterApply(showCopyDialogCommand);
        }
    }

    /**
     * The TaxInfo model is held in the command field named callback and passed unchanged to
     * showPaymentMethod; it is delivered once and not shown again to a re-attached view.
     */
    public final void showPaymentMethod(TaxLoader.TaxInfo model) {
        ShowPenyDialogCommand showPenyDialogCommand = new ShowPenyDialogCommand(model);
        this.viewCommands.beforeApply(showPenyDialogCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showPaymentMethod(model);
            }
            this.viewCommands.afterApply(showPenyDialogCommand);
        }
    }

    /**
     * The value is stored as expanded and replayed to setRefreshing; only the latest value is
     * kept, so setRefreshing(true) followed by setRefreshing(false) leaves a late view with false.
     */
    public final void setRefreshing(boolean expanded) {
        SetPaidByServiceExpandedCommand setPaidByServiceExpandedCommand = new SetPaidByServiceExpandedCommand(expanded);
        this.viewCommands.beforeApply(setPaidByServiceExpandedCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.setRefreshing(expanded);
            }
            this.viewCommands.afterApply(setPaidByServiceExpandedCommand);
        }
    }

    /**
     * Has its own command class, so it does not remove a queued showEmpty or hideContent command;
     * a late view receives each queued one, ordered by when each was last called.
     */
    public final void showContent() {
        HidePayButtonsCommand hidePayButtonsCommand = new HidePayButtonsCommand("hidePayButtons", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(hidePayButtonsCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showContent();
            }
            this.viewCommands.afterApply(hidePayButtonsCommand);
        }
    }

    /**
     * One-execution with an int count; a count sent while no view is attached reaches the next
     * view once and is then dropped.
     */
    public final void showCounter(int count) {
        ShowPaymentUnavailableCommand showPaymentUnavailableCommand = new ShowPaymentUnavailableCommand(count);
        this.viewCommands.beforeApply(showPaymentUnavailableCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showCounter(count);
            }
            this.viewCommands.afterApply(showPaymentUnavailableCommand);
        }
    }

    /**
     * Carries no data; one-execution, so the call is delivered once and not restored when a view
     * re-attaches.
     */
    public final void showRetry() {
        ShowPartialPaymentInfoCommand showPartialPaymentInfoCommand = new ShowPartialPaymentInfoCommand("showPartialPaymentInfo", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showPartialPaymentInfoCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showRetry();
            }
            this.viewCommands.afterApply(showPartialPaymentInfoCommand);
        }
    }

    /**
     * The long amount is stored in the command field named latitude and handed back as the second
     * argument of showPaymentTypes; a newer call replaces the queued one.
     */
    public final void showPaymentTypes(int count, long amount, PaymentTypesModel.PaymentTypes paymentTypes, TaxLoader.TaxInfo model) {
        ShowPayButtonsCommand showPayButtonsCommand = new ShowPayButtonsCommand(count, amount, paymentTypes, model);
        this.viewCommands.beforeApply(showPayButtonsCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showPaymentTypes(count, amount, paymentTypes, model);
            }
            this.viewCommands.afterApply(showPayButtonsCommand);
        }
    }

    /**
     * The list is stored without copying in the command's banners field; the newest call replaces
     * the older queued command.
     */
    public final void showFines(List<?> list) {
        ShowBannersCommand showBannersCommand = new ShowBannersCommand(list);
        this.viewCommands.beforeApply(showBannersCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showFines(list);
            }
            this.viewCommands.afterApply(showBannersCommand);
        }
    }

    /**
     * All four texts are captured in one command, so a replay restores them together as the set
     * from the latest call.
     */
    public final void showDetails(WidgetText title, WidgetText subtitle, WidgetText description, String label) {
        ShowPaymentDescriptionCommand showPaymentDescriptionCommand = new ShowPaymentDescriptionCommand(title, subtitle, description, label);
        this.viewCommands.beforeApply(showPaymentDescriptionCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showDetails(title, subtitle, description, label);
            }
            this.viewCommands.afterApply(showPaymentDescriptionCommand);
        }
    }

    /**
     * Both long amounts go out in one one-execution command; a call made while no view is attached
     * waits for the next view, then is dropped.
     */
    public final void showTaxPayment(long taxAmount, long fineSum) {
        ShowPartialPayBottomDialogCommand showPartialPayBottomDialogCommand = new ShowPartialPayBottomDialogCommand(taxAmount, fineSum);
        this.viewCommands.beforeApply(showPartialPayBottomDialogCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showTaxPayment(taxAmount, fineSum);
            }
            this.viewCommands.afterApply(showPartialPayBottomDialogCommand);
        }
    }

    /**
     * Uses a different command class from setRefreshing, so neither replaces the other, and a late
     * view gets the latest value of each.
     */
    public final void setPaidVisible(boolean visible) {
        SetPaidByServiceVisibilityCommand setPaidByServiceVisibilityCommand = new SetPaidByServiceVisibilityCommand(visible);
        this.viewCommands.beforeApply(setPaidByServiceVisibilityCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.setPaidVisible(visible);
            }
            this.viewCommands.afterApply(setPaidByServiceVisibilityCommand);
        }
    }

    /**
     * One-execution: the error reaches the current views once; if none is attached it is queued,
     * and each queued error goes to the next view that attaches.
     */
    public final void showServerError(ru.syredex.android.common.entities.Error error) {
        ShowDeleteErrorCommand showDeleteErrorCommand = new ShowDeleteErrorCommand(error);
        this.viewCommands.beforeApply(showDeleteErrorCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showServerError(error);
            }
            this.viewCommands.afterApply(showDeleteErrorCommand);
        }
    }

    /**
     * Persists under AddToEndSingleStrategy, so a late view still receives hideContent until a
     * newer hideContent call replaces it; calling showContent does not remove it from the queue.
     */
    public final void hideContent() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.hideContent();
            }
            this.viewCommands.afterApply(showLoadingCommand);
        }
    }

    /**
     * Tax and status go out together in one one-execution command; they are delivered once and not
     * restored on re-attach.
     */
    public final void showTaxStatus(Tax tax, Tax.Status status) {
        ShowStatusDialogCommand showStatusDialogCommand = new ShowStatusDialogCommand(tax, status);
        this.viewCommands.beforeApply(showStatusDialogCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showTaxStatus(tax, status);
            }
            this.viewCommands.afterApply(showStatusDialogCommand);
        }
    }

    /**
     * One-execution: with a view attached, the command is applied and removed at once, so it never
     * replays to a later view.
     */
    public final void showSuccess() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand("hideLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showSuccess();
            }
            this.viewCommands.afterApply(hideLoadingCommand);
        }
    }

    /**
     * The position is delivered once to showTitle, following the one-execution rule.
     */
    public final void showTitle(int position) {
        ShowDeleteDialogCommand showDeleteDialogCommand = new ShowDeleteDialogCommand(position);
        this.viewCommands.beforeApply(showDeleteDialogCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showTitle(position);
            }
            this.viewCommands.afterApply(showDeleteDialogCommand);
        }
    }

    /**
     * Carries no data; it runs once per call on the views attached at that time, or on the next
     * view if none was attached.
     */
    public final void showCancelled() {
        ShowFeedbackFormCommand showFeedbackFormCommand = new ShowFeedbackFormCommand("showFeedbackForm", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showFeedbackFormCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showCancelled();
            }
            this.viewCommands.afterApply(showFeedbackFormCommand);
        }
    }

    /**
     * The bundle is kept in the command's data field and delivered once under the one-execution
     * rule.
     */
    public final void showPolicy(TaxDataBundle taxDataBundle) {
        ShowNotEnoughDataDialogCommand showNotEnoughDataDialogCommand = new ShowNotEnoughDataDialogCommand(taxDataBundle);
        this.viewCommands.beforeApply(showNotEnoughDataDialogCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showPolicy(taxDataBundle);
            }
            this.viewCommands.afterApply(showNotEnoughDataDialogCommand);
        }
    }

    /**
     * The args are kept in the command's details field and delivered once.
     */
    public final void showIncorrectDialog(IncorrectDataArgs incorrectDataArgs) {
        ShowIncorrectDataDialogCommand showIncorrectDataDialogCommand = new ShowIncorrectDataDialogCommand(incorrectDataArgs);
        this.viewCommands.beforeApply(showIncorrectDataDialogCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showIncorrectDialog(incorrectDataArgs);
            }
            this.viewCommands.afterApply(showIncorrectDataDialogCommand);
        }
    }

    /**
     * The flag and the TaxInfo are captured together, so the single delivery receives them exactly
     * as passed.
     */
    public final void showMoveToPaid(boolean paid, MoveToPaidTaxPresenter.TaxInfo taxInfo) {
        ShowMoveToPaidDialogCommand showMoveToPaidDialogCommand = new ShowMoveToPaidDialogCommand(paid, taxInfo);
        this.viewCommands.beforeApply(showMoveToPaidDialogCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showMoveToPaid(paid, taxInfo);
            }
            this.viewCommands.afterApply(showMoveToPaidDialogCommand);
        }
    }

    /**
     * The list is stored in the statuses field as passed; a newer call replaces the older queued
     * command, so a late view sees only the newest list.
     */
    public final void showList(List<?> list) {
        ShowStatusesCommand showStatusesCommand = new ShowStatusesCommand(list);
        this.viewCommands.beforeApply(showStatusesCommand);
        if (!hasNotView()) {
            for (TaxDetailsView viewState : this.views) {
                viewState.showList(list);
            }
            this.viewCommands.afterApply(showStatusesCommand);
        }
    }

    /**
     * Replay form of setButtonsEnabled; its constructor takes (visible, expanded), the same order
     * in which apply passes the values back.
     */
    public final class ChangeTaxHeaderBlockCommand extends ViewCommand<TaxDetailsView> {
        public final boolean expanded;
        public final boolean visible;

        public ChangeTaxHeaderBlockCommand(boolean visible, boolean expanded) {
            super("changeTaxHeaderBlock", AddToEndSingleStrategy.class);
            this.visible = visible;
            this.expanded = expanded;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.setButtonsEnabled(this.visible, this.expanded);
        }
    }

    /**
     * Holds the seven showPayment arguments under its own field names, such as date and name;
     * positions are kept, so apply calls showPayment with the original values in their original
     * order.
     */
    public final class ShowUnitedTaxHeaderBlockCommand extends ViewCommand<TaxDetailsView> {
        public final String date;
        public final boolean enabled;
        public final String latitude;
        public final int maxTaxesPerRequest;
        public final String name;
        public final int settingsId;
        public final String totalAmount;

        public ShowUnitedTaxHeaderBlockCommand(String date, int settingsId, String name, int maxTaxesPerRequest, String latitude, String totalAmount, boolean enabled) {
            super("showUnitedTaxHeaderBlock", AddToEndSingleStrategy.class);
            this.date = date;
            this.settingsId = settingsId;
            this.name = name;
            this.maxTaxesPerRequest = maxTaxesPerRequest;
            this.latitude = latitude;
            this.totalAmount = totalAmount;
            this.enabled = enabled;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showPayment(this.date, this.settingsId, this.name, this.maxTaxesPerRequest, this.latitude, this.totalAmount, this.enabled);
        }
    }

    /**
     * One-execution replay of showMoveToPaid; the TaxInfo is stored in the field named option.
     */
    public final class ShowMoveToPaidDialogCommand extends ViewCommand<TaxDetailsView> {
        public final boolean paid;
        public final MoveToPaidTaxPresenter.TaxInfo option;

        public ShowMoveToPaidDialogCommand(boolean paid, MoveToPaidTaxPresenter.TaxInfo taxInfo) {
            super("showMoveToPaidDialog", OneExecutionStateStrategy.class);
            this.paid = paid;
            this.option = taxInfo;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showMoveToPaid(this.paid, this.option);
        }
    }

    /**
     * Takes a raw List, so the constructor accepts any element type without a check.
     */
    public final class ShowStatusesCommand extends ViewCommand<TaxDetailsView> {
        public final List<?> statuses;

        public ShowStatusesCommand(List list) {
            super("showStatuses", AddToEndSingleStrategy.class);
            this.statuses = list;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showList(this.statuses);
        }
    }

    /**
     * One-execution replay of showServerError, holding the error as passed.
     */
    public final class ShowDeleteErrorCommand extends ViewCommand<TaxDetailsView> {
        public final ru.syredex.android.common.entities.Error error;

        public ShowDeleteErrorCommand(ru.syredex.android.common.entities.Error error) {
            super("showDeleteError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showServerError(this.error);
        }
    }

    /**
     * Created in hideLoading with that method's tag and strategy; apply calls hideLoading.
     */
    public final class ShowDeleteMenuCommand extends ViewCommand<TaxDetailsView> {
        public ShowDeleteMenuCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.hideLoading();
        }
    }

    /**
     * Created in showLoading as a one-execution command; apply calls showLoading.
     */
    public final class DismissDialogCommand extends ViewCommand<TaxDetailsView> {
        public DismissDialogCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showLoading();
        }
    }

    /**
     * Persistent replay of setRefreshing, holding its boolean in the field named expanded.
     */
    public final class SetPaidByServiceExpandedCommand extends ViewCommand<TaxDetailsView> {
        public final boolean expanded;

        public SetPaidByServiceExpandedCommand(boolean expanded) {
            super("setPaidByServiceExpanded", AddToEndSingleStrategy.class);
            this.expanded = expanded;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.setRefreshing(this.expanded);
        }
    }

    /**
     * Replay of showFines; it takes a raw List and stores it in banners.
     */
    public final class ShowBannersCommand extends ViewCommand<TaxDetailsView> {
        public final List<?> banners;

        public ShowBannersCommand(List list) {
            super("showBanners", AddToEndSingleStrategy.class);
            this.banners = list;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showFines(this.banners);
        }
    }

    /**
     * Created in navigateToPayment; apply calls navigateToPayment.
     */
    public final class AnimateHideSuccessViewCommand extends ViewCommand<TaxDetailsView> {
        public AnimateHideSuccessViewCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.navigateToPayment();
        }
    }

    /**
     * Created in showCancelled; apply calls showCancelled.
     */
    public final class ShowFeedbackFormCommand extends ViewCommand<TaxDetailsView> {
        public ShowFeedbackFormCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showCancelled();
        }
    }

    /**
     * One-execution replay of showIncorrectDialog, holding the args in details.
     */
    public final class ShowIncorrectDataDialogCommand extends ViewCommand<TaxDetailsView> {
        public final IncorrectDataArgs details;

        public ShowIncorrectDataDialogCommand(IncorrectDataArgs incorrectDataArgs) {
            super("showIncorrectDataDialog", OneExecutionStateStrategy.class);
            this.details = incorrectDataArgs;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showIncorrectDialog(this.details);
        }
    }

    /**
     * The fields are assigned in a different order from the parameters, but each field takes its
     * own argument; apply restores the showDebt order of taxKey, number, series, paid.
     */
    public final class UpdateCurrentTaxCommand extends ViewCommand<TaxDetailsView> {
        public final String number;
        public final boolean paid;
        public final String series;
        public final long taxKey;

        public UpdateCurrentTaxCommand(long taxKey, String number, String series, boolean paid) {
            super("updateCurrentTax", AddToEndSingleStrategy.class);
            this.number = number;
            this.series = series;
            this.taxKey = taxKey;
            this.paid = paid;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showDebt(this.taxKey, this.number, this.series, this.paid);
        }
    }

    /**
     * Persistent replay of setPayButton, holding the model and the button config side by side.
     */
    public final class ShowSimplePayButtonCommand extends ViewCommand<TaxDetailsView> {
        public final TaxLoader.TaxInfo model;
        public final SimplePayButtonConfig payButtonConfig;

        public ShowSimplePayButtonCommand(TaxLoader.TaxInfo taxInfo, SimplePayButtonConfig simplePayButtonConfig) {
            super("showSimplePayButton", AddToEndSingleStrategy.class);
            this.model = taxInfo;
            this.payButtonConfig = simplePayButtonConfig;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.setPayButton(this.model, this.payButtonConfig);
        }
    }

    /**
     * Holds the count, the long amount stored as latitude, the payment types and the model; apply
     * keeps the showPaymentTypes argument order.
     */
    public final class ShowPayButtonsCommand extends ViewCommand<TaxDetailsView> {
        public final int count;
        public final long latitude;
        public final TaxLoader.TaxInfo model;
        public final PaymentTypesModel.PaymentTypes paymentTypes;

        public ShowPayButtonsCommand(int count, long latitude, PaymentTypesModel.PaymentTypes paymentTypes, TaxLoader.TaxInfo taxInfo) {
            super("showPayButtons", AddToEndSingleStrategy.class);
            this.count = count;
            this.latitude = latitude;
            this.paymentTypes = paymentTypes;
            this.model = taxInfo;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showPaymentTypes(this.count, this.latitude, this.paymentTypes, this.model);
        }
    }

    /**
     * One-execution replay of showPolicy with its bundle.
     */
    public final class ShowNotEnoughDataDialogCommand extends ViewCommand<TaxDetailsView> {
        public final TaxDataBundle data;

        public ShowNotEnoughDataDialogCommand(TaxDataBundle taxDataBundle) {
            super("showNotEnoughDataDialog", OneExecutionStateStrategy.class);
            this.data = taxDataBundle;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showPolicy(this.data);
        }
    }

    /**
     * One-execution replay of showTaxStatus, holding the tax and its status.
     */
    public final class ShowStatusDialogCommand extends ViewCommand<TaxDetailsView> {
        public final Tax.Status status;
        public final Tax tax;

        public ShowStatusDialogCommand(Tax tax, Tax.Status status) {
            super("showStatusDialog", OneExecutionStateStrategy.class);
            this.tax = tax;
            this.status = status;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showTaxStatus(this.tax, this.status);
        }
    }

    /**
     * One-execution replay of showTitle, holding the position.
     */
    public final class ShowDeleteDialogCommand extends ViewCommand<TaxDetailsView> {
        public final int position;

        public ShowDeleteDialogCommand(int position) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);
            this.position = position;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showTitle(this.position);
        }
    }

    /**
     * Persistent replay of showDetails; the constructor and apply both use the order title,
     * subtitle, description, label.
     */
    public final class ShowPaymentDescriptionCommand extends ViewCommand<TaxDetailsView> {
        public final WidgetText description;
        public final String label;
        public final WidgetText subtitle;
        public final WidgetText title;

        public ShowPaymentDescriptionCommand(WidgetText title, WidgetText subtitle, WidgetText description, String label) {
            super("showPaymentDescription", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.description = description;
            this.label = label;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showDetails(this.title, this.subtitle, this.description, this.label);
        }
    }

    /**
     * Replay of showItems; it takes a raw List and stores it in details.
     */
    public final class ShowDetailsCommand extends ViewCommand<TaxDetailsView> {
        public final List<?> details;

        public ShowDetailsCommand(List list) {
            super("showDetails", AddToEndSingleStrategy.class);
            this.details = list;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showItems(this.details);
        }
    }

    /**
     * Created in navigateBack; apply calls navigateBack.
     */
    public final class AnimateShowSuccessViewCommand extends ViewCommand<TaxDetailsView> {
        public AnimateShowSuccessViewCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.navigateBack();
        }
    }

    /**
     * Created in showContent with AddToEndSingleStrategy; apply calls showContent.
     */
    public final class HidePayButtonsCommand extends ViewCommand<TaxDetailsView> {
        public HidePayButtonsCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showContent();
        }
    }

    /**
     * One-execution replay of showMessage, holding the message string.
     */
    public final class ShowCopyDialogCommand extends ViewCommand<TaxDetailsView> {
        public final String message;

        public ShowCopyDialogCommand(String message) {
            super("showCopyDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showMessage(this.message);
        }
    }

    /**
     * One-execution replay of showPaymentMethod; the TaxInfo lives in the field named callback.
     */
    public final class ShowPenyDialogCommand extends ViewCommand<TaxDetailsView> {
        public final TaxLoader.TaxInfo callback;

        public ShowPenyDialogCommand(TaxLoader.TaxInfo taxInfo) {
            super("showPenyDialog", OneExecutionStateStrategy.class);
            this.callback = taxInfo;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showPaymentMethod(this.callback);
        }
    }

    /**
     * Created in showEmpty with AddToEndSingleStrategy; apply calls showEmpty.
     */
    public final class ShowInfoCommand extends ViewCommand<TaxDetailsView> {
        public ShowInfoCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showEmpty();
        }
    }

    /**
     * Persistent replay of setPaidVisible, holding the visibility flag.
     */
    public final class SetPaidByServiceVisibilityCommand extends ViewCommand<TaxDetailsView> {
        public final boolean visible;

        public SetPaidByServiceVisibilityCommand(boolean visible) {
            super("setPaidByServiceVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.setPaidVisible(this.visible);
        }
    }

    /**
     * Created in hideContent; apply calls hideContent.
     */
    public final class ShowLoadingCommand extends ViewCommand<TaxDetailsView> {
        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.hideContent();
        }
    }

    /**
     * Created in showRetry; apply calls showRetry.
     */
    public final class ShowPartialPaymentInfoCommand extends ViewCommand<TaxDetailsView> {
        public ShowPartialPaymentInfoCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showRetry();
        }
    }

    /**
     * One-execution replay of showTaxPayment; the first amount is stored in the field named tax.
     */
    public final class ShowPartialPayBottomDialogCommand extends ViewCommand<TaxDetailsView> {
        public final long fineSum;
        public final long tax;

        public ShowPartialPayBottomDialogCommand(long tax, long fineSum) {
            super("showPartialPayBottomDialog", OneExecutionStateStrategy.class);
            this.tax = tax;
            this.fineSum = fineSum;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showTaxPayment(this.tax, this.fineSum);
        }
    }

    /**
     * One-execution replay of showCounter, holding the count.
     */
    public final class ShowPaymentUnavailableCommand extends ViewCommand<TaxDetailsView> {
        public final int count;

        public ShowPaymentUnavailableCommand(int count) {
            super("showPaymentUnavailable", OneExecutionStateStrategy.class);
            this.count = count;
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showCounter(this.count);
        }
    }

    /**
     * Created in showSuccess as a one-execution command; apply calls showSuccess.
     */
    public final class HideLoadingCommand extends ViewCommand<TaxDetailsView> {
        public HideLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        public final void apply(TaxDetailsView taxDetailsView) {
            taxDetailsView.showSuccess();
        }
    }
}

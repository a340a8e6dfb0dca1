/*
 * Moxy view state for ExecutionView. Each ExecutionView call is wrapped in a ViewCommand,
 * registered with viewCommands under the command's strategy, and forwarded to every attached view.
 * With no view attached, the method returns after beforeApply, leaving the command stored so its
 * apply can replay it on a view that attaches later. Every command here uses
 * OneExecutionStateStrategy, which drops the command in afterApply. The exception is updateList,
 * whose AddToEndSingleStrategy keeps only the newest list. Tags do not always match the view
 * method a command calls; the command classes note which is which.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ReceiptViewState extends MvpViewState<ExecutionView> implements ExecutionView {

    /**
     * Carries the url for openWebUrl under tag openWebUrl; the strategy is fixed in the
     * constructor.
     */
    public final class OpenWebUrlCommand extends ViewCommand<ExecutionView> {

        public final String url;

        public OpenWebUrlCommand(String url) {
            super("openWebUrl", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.openWebUrl(this.url);
        }
    }

    /**
     * Holds the Bundle by reference, so changes made to it before replay reach the view.
     */
    public final class ShowErrorCommand extends ViewCommand<ExecutionView> {

        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.showErrorDetails(this.bundle);
        }
    }

    /**
     * Takes tag and strategy from the caller; showLoading passes showLoading and
     * OneExecutionStateStrategy.
     */
    public final class ShowLoadingCommand extends ViewCommand<ExecutionView> {
        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.showLoading();
        }
    }

    /**
     * Stores the id as given; a null id is stored and replayed as null, since nothing here checks
     * it.
     */
    public final class ShowTransactionIdCommand extends ViewCommand<ExecutionView> {

        public final String transactionId;

        public ShowTransactionIdCommand(String transactionId) {
            super("showTransactionId", OneExecutionStateStrategy.class);
            this.transactionId = transactionId;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.showTransactionId(this.transactionId);
        }
    }

    /**
     * Has no argument; collapseBottomSheet creates it with tag collapseBottomSheet.
     */
    public final class CollapseBottomSheetCommand extends ViewCommand<ExecutionView> {
        public CollapseBottomSheetCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.collapseBottomSheet();
        }
    }

    /**
     * The list reference is kept, so a later change to the caller's list shows up when this
     * command is replayed.
     */
    public final class UpdateListCommand extends ViewCommand<ExecutionView> {

        public final List<Object> items;

        public UpdateListCommand(List items) {
            super("updateList", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.updateList(this.items);
        }
    }

    /**
     * Tagged openGooglePlay by showError, and apply calls showError on the view.
     */
    public final class OpenGooglePlayCommand extends ViewCommand<ExecutionView> {
        public OpenGooglePlayCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.showError();
        }
    }

    /**
     * Tagged showSendingReceiptDialog; apply passes the stored message to showMessage.
     */
    public final class ShowSendingReceiptDialogCommand extends ViewCommand<ExecutionView> {

        public final String message;

        public ShowSendingReceiptDialogCommand(String message) {
            super("showSendingReceiptDialog", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.showMessage(this.message);
        }
    }

    /**
     * Created by showEmpty with tag hideAppRate; apply calls showEmpty.
     */
    public final class HideAppRateCommand extends ViewCommand<ExecutionView> {
        public HideAppRateCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.showEmpty();
        }
    }

    /**
     * Stores an int, so no null can reach setBackButtonName through this command.
     */
    public final class SetBackButtonNameCommand extends ViewCommand<ExecutionView> {

        public final int backButtonName;

        public SetBackButtonNameCommand(int backButtonName) {
            super("setBackButtonName", OneExecutionStateStrategy.class);
            this.backButtonName = backButtonName;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.setBackButtonName(this.backButtonName);
        }
    }

    /**
     * Created by close with tag hideKeyboard; apply calls close.
     */
    public final class HideKeyboardCommand extends ViewCommand<ExecutionView> {
        public HideKeyboardCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.close();
        }
    }

    /**
     * Created by showProgress with tag hideDialog; apply calls showProgress.
     */
    public final class HideDialogCommand extends ViewCommand<ExecutionView> {
        public HideDialogCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.showProgress();
        }
    }

    /**
     * Created by expandBottomSheet with tag expandBottomSheet.
     */
    public final class ExpandBottomSheetCommand extends ViewCommand<ExecutionView> {
        public ExpandBottomSheetCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.expandBottomSheet();
        }
    }

    /**
     * Created by showRetry with tag showAppRate; apply calls showRetry.
     */
    public final class ShowAppRateCommand extends ViewCommand<ExecutionView> {
        public ShowAppRateCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.showRetry();
        }
    }

    /**
     * Created by showContent with tag showContent.
     */
    public final class ShowContentCommand extends ViewCommand<ExecutionView> {
        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.showContent();
        }
    }

    /**
     * Created by clearInput with tag showReceiptInfo; apply calls clearInput.
     */
    public final class ShowReceiptInfoCommand extends ViewCommand<ExecutionView> {
        public ShowReceiptInfoCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.clearInput();
        }
    }

    /**
     * Created by hideLoading with tag showSadRateImage; apply calls hideLoading.
     */
    public final class ShowSadRateImageCommand extends ViewCommand<ExecutionView> {
        public ShowSadRateImageCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.hideLoading();
        }

    }

    /**
     * Keeps a boxed Integer, which may be null, and hands it to setCount unchanged.
     */
    public final class ShowDialogErrorCommand extends ViewCommand<ExecutionView> {

        public final Integer error;

        public ShowDialogErrorCommand(Integer error) {
            super("showDialogError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.setCount(this.error);
        }
    }

    /**
     * Tagged openWebDialog; apply passes the url to showText.
     */
    public final class OpenWebDialogCommand extends ViewCommand<ExecutionView> {

        public final String url;

        public OpenWebDialogCommand(String url) {
            super("openWebDialog", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.showText(this.url);
        }
    }

    /**
     * Holds the amount text for showAmount under tag showAmount.
     */
    public final class ShowAmountCommand extends ViewCommand<ExecutionView> {

        public final String amount;

        public ShowAmountCommand(String amount) {
            super("showAmount", OneExecutionStateStrategy.class);
            this.amount = amount;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.showAmount(this.amount);
        }
    }

    /**
     * Tagged showCTA; like UpdateListCommand, it keeps the list by reference.
     */
    public final class ShowCtaCommand extends ViewCommand<ExecutionView> {

        public final List<?> ctaItems;

        public ShowCtaCommand(List ctaItems) {
            super("showCTA", OneExecutionStateStrategy.class);
            this.ctaItems = ctaItems;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(ExecutionView view) {
            view.showCta(this.ctaItems);
        }
    }

    @Override
    public final void openWebUrl(String url) {
        OpenWebUrlCommand command = new OpenWebUrlCommand(url);
        // Registered before the view check, so the command is stored even when nothing is
        // attached.
        this.viewCommands.beforeApply(command);
        // Example: if this is called with no view attached, the command waits in viewCommands.
        // When a view attaches, Moxy replays it through apply and then removes it.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).openWebUrl(url);
        }
        // Reached only after delivery; with OneExecutionStateStrategy this removes the command
        // again, so it is not replayed.
        this.viewCommands.afterApply(command);
    }

    /**
     * Each view receives the same Bundle object that the command holds.
     */
    @Override
    public final void showErrorDetails(Bundle bundle) {
        ShowErrorCommand command = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).showErrorDetails(bundle);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Builds ShowLoadingCommand with an explicit tag and strategy. After delivery it is removed,
     * so a view attaching later gets no loading call.
     */
    @Override
    public final void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Every attached view receives the id, and afterApply runs once after the whole loop.
     */
    @Override
    public final void showTransactionId(String transactionId) {
        ShowTransactionIdCommand command = new ShowTransactionIdCommand(transactionId);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).showTransactionId(transactionId);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * There is no argument to capture; only the tag and strategy identify this command.
     */
    @Override
    public final void collapseBottomSheet() {
        CollapseBottomSheetCommand command = new CollapseBottomSheetCommand("collapseBottomSheet", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).collapseBottomSheet();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * AddToEndSingleStrategy removes any earlier UpdateListCommand in beforeApply, so at most one
     * list is ever stored.
     */
    @Override
    public final void updateList(List<Object> items) {
        UpdateListCommand command = new UpdateListCommand(items);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).updateList(items);
        }
        // For this strategy afterApply leaves the command in place, so views attaching later still
        // receive the latest list.
        this.viewCommands.afterApply(command);
    }

    /**
     * Uses the openGooglePlay-tagged command; delivery calls showError on each view.
     */
    @Override
    public final void showError() {
        OpenGooglePlayCommand command = new OpenGooglePlayCommand("openGooglePlay", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).showError();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The message string is delivered now and also kept in the command until afterApply.
     */
    @Override
    public final void showMessage(String message) {
        ShowSendingReceiptDialogCommand command = new ShowSendingReceiptDialogCommand(message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).showMessage(message);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Records a hideAppRate-tagged command whose replay calls showEmpty.
     */
    @Override
    public final void showEmpty() {
        HideAppRateCommand command = new HideAppRateCommand("hideAppRate", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).showEmpty();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * As a primitive, the value is copied into the command, so replay uses exactly this call's
     * number.
     */
    @Override
    public final void setBackButtonName(int backButtonName) {
        SetBackButtonNameCommand command = new SetBackButtonNameCommand(backButtonName);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).setBackButtonName(backButtonName);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Records a hideKeyboard-tagged command; delivery and replay both call close.
     */
    @Override
    public final void close() {
        HideKeyboardCommand command = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).close();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Records a hideDialog-tagged command; delivery and replay both call showProgress.
     */
    @Override
    public final void showProgress() {
        HideDialogCommand command = new HideDialogCommand("hideDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).showProgress();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Counterpart of collapseBottomSheet. Each is its own one-shot command, so both can wait for a
     * view and replay in the order they were registered.
     */
    @Override
    public final void expandBottomSheet() {
        ExpandBottomSheetCommand command = new ExpandBottomSheetCommand("expandBottomSheet", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).expandBottomSheet();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Records a showAppRate-tagged command whose replay calls showRetry.
     */
    @Override
    public final void showRetry() {
        ShowAppRateCommand command = new ShowAppRateCommand("showAppRate", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).showRetry();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The tag matches the method name here; like the rest, the command is one-shot.
     */
    @Override
    public final void showContent() {
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).showContent();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Records a showReceiptInfo-tagged command whose replay calls clearInput.
     */
    @Override
    public final void clearInput() {
        ShowReceiptInfoCommand command = new ShowReceiptInfoCommand("showReceiptInfo", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).clearInput();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Records a showSadRateImage-tagged command whose replay calls hideLoading.
     */
    @Override
    public final void hideLoading() {
        ShowSadRateImageCommand command = new ShowSadRateImageCommand("showSadRateImage", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).hideLoading();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The Integer, null included, is passed to each view and stored in a showDialogError-tagged
     * command.
     */
    @Override
    public final void setCount(Integer error) {
        ShowDialogErrorCommand command = new ShowDialogErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).setCount(error);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The url goes into an openWebDialog-tagged command and to each view's showText.
     */
    @Override
    public final void showText(String url) {
        OpenWebDialogCommand command = new OpenWebDialogCommand(url);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).showText(url);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The amount text is passed through unformatted; the command keeps it until delivered.
     */
    @Override
    public final void showAmount(String amount) {
        ShowAmountCommand command = new ShowAmountCommand(amount);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).showAmount(amount);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Stores the CTA list in a showCTA-tagged command. Unlike updateList, the command is removed
     * once delivered, so a view attaching later does not get it.
     */
    @Override
    public final void showCta(List<?> ctaItems) {
        ShowCtaCommand command = new ShowCtaCommand(ctaItems);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ExecutionView) it.next()).showCta(ctaItems);
        }
        this.viewCommands.afterApply(command);
    }
}

/*
 * Moxy view state for MarketScreenView: each interface call is wrapped in a ViewCommand, queued
 * through beforeApply, forwarded to every attached view and then passed to afterApply. Commands
 * stay queued while no view is attached, so a view that attaches later gets them replayed.
 * Commands built with OneExecutionStateStrategy are dropped once delivered, and those with
 * AddToEndSingleStrategy keep only the latest command of their kind. Several tags and command
 * classes differ from the method they replay, such as showMapRegion being recorded as
 * setupToolBar, so match a command by its apply body, not by its name.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import kotlin.Pair;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PaymentViewState6 extends MvpViewState<MarketScreenView> implements MarketScreenView {

    /**
     * Queued under the tag showError with one-execution strategy, so the bundle reaches the views
     * attached when it is delivered and is not replayed on a later reattach.
     */
    @Override
    public final void showLoadError(Bundle bundle) {
        ViewCommand<MarketScreenView> command = new ShowErrorCommand(bundle);
        // beforeApply must run before the view check so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(command);
        // With no view the method returns before afterApply, so even a one-execution command stays
        // queued until a view attaches.
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showLoadError(bundle);
        }
        // afterApply runs only after every view has handled the call, which is the point where
        // one-execution commands are removed.
        viewCommands.afterApply(command);
    }

    @Override
    public final void showStatusMessage(String statusMessage, int primaryBtnRes, int secondaryBtnRes) {
        ViewCommand<MarketScreenView> command = new SetButtonCommand(statusMessage, primaryBtnRes, secondaryBtnRes);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showStatusMessage(statusMessage, primaryBtnRes, secondaryBtnRes);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showRecipientDialog(Args3 args3, String updatedRecipientNme) {
        ViewCommand<MarketScreenView> command = new OpenSelectPaymentMethodDialogCommand(args3, updatedRecipientNme);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showRecipientDialog(args3, updatedRecipientNme);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showMapRegion(float latitude, float longitude, int zoom) {
        ViewCommand<MarketScreenView> command = new SetupToolBarCommand(latitude, longitude, zoom);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showMapRegion(latitude, longitude, zoom);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setProgressVisible(boolean showCheckProgress) {
        ViewCommand<MarketScreenView> command = new ShowProgressForButtonCommand(showCheckProgress);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.setProgressVisible(showCheckProgress);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showDocument(QuizDialogArgs taxInfo) {
        ViewCommand<MarketScreenView> command = new ShowQuizDialogCommand(taxInfo);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showDocument(taxInfo);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showPaymentSuccess(ImageSource imageSource, String payMethodName) {
        ViewCommand<MarketScreenView> command = new SetPayMethodCommand(imageSource, payMethodName);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showPaymentSuccess(imageSource, payMethodName);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void openRemoveDialog(ExtraServiceDialogArgs args, String requestKey) {
        ViewCommand<MarketScreenView> command = new OpenRemoveDialogCommand(args, requestKey);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.openRemoveDialog(args, requestKey);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showMessage(String title) {
        ViewCommand<MarketScreenView> command = new SetTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showMessage(title);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void closeScreen() {
        ViewCommand<MarketScreenView> command = new CloseDialogCommand("closeDialog", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.closeScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setRefreshing(boolean property) {
        ViewCommand<MarketScreenView> command = new SetFavoriteButtonCommand(property);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.setRefreshing(property);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showCaptcha(SelectResult selectResult) {
        ViewCommand<MarketScreenView> command = new SendResultCommand(selectResult);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showCaptcha(selectResult);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideContent() {
        ViewCommand<MarketScreenView> command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.hideContent();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showItems(List<?> items) {
        ViewCommand<MarketScreenView> command = new SetItemsCommand(items);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showItems(items);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showStatus(SbpPaymentArgs sbpPaymentArgs, String updatedRecipientNme) {
        ViewCommand<MarketScreenView> command = new OpenBankChooserCommand(sbpPaymentArgs, updatedRecipientNme);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showStatus(sbpPaymentArgs, updatedRecipientNme);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showLoading() {
        ViewCommand<MarketScreenView> command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showError(MarketOptionInfoContract.Args title) {
        ViewCommand<MarketScreenView> command = new OpenOptionInfoDialogCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showError(title);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showSummary(Pair<String, String> pair, Pair<String, String> indexPair, Pair<String, String> pair1, Integer created) {
        ViewCommand<MarketScreenView> command = new SetPayVariantsCommand(pair, indexPair, pair1, created);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MarketScreenView view : views) {
            view.showSummary(pair, indexPair, pair1, created);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Carries no arguments; its tag and strategy come from closeScreen, and apply replays
     * closeScreen.
     */
    public final class CloseDialogCommand extends ViewCommand<MarketScreenView> {
        public CloseDialogCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.closeScreen();
        }
    }

    /**
     * Carries no arguments; created by hideContent with the tag showContent, and apply replays
     * hideContent.
     */
    public final class ShowContentCommand extends ViewCommand<MarketScreenView> {
        public ShowContentCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.hideContent();
        }
    }

    /**
     * Holds the bundle so that an error raised while no view is attached can still be delivered
     * later.
     */
    public final class ShowErrorCommand extends ViewCommand<MarketScreenView> {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showLoadError(this.bundle);
        }
    }

    /**
     * Carries no arguments; tag and strategy come from showLoading.
     */
    public final class ShowLoadingCommand extends ViewCommand<MarketScreenView> {
        public ShowLoadingCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showLoading();
        }
    }

    /**
     * Keeps the args and the name string so apply can call showStatus with the same values in the
     * same order.
     */
    public final class OpenBankChooserCommand extends ViewCommand<MarketScreenView> {
        public final String status;
        public final SbpPaymentArgs paymentArgs;

        public OpenBankChooserCommand(SbpPaymentArgs paymentArgs, String status) {
            super("openBankChooser", OneExecutionStateStrategy.class);
            this.paymentArgs = paymentArgs;
            this.status = status;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showStatus(this.paymentArgs, this.status);
        }
    }

    /**
     * Holds the dialog args and, in message, the request key given to openRemoveDialog.
     */
    public final class OpenRemoveDialogCommand extends ViewCommand<MarketScreenView> {
        public final String message;
        public final ExtraServiceDialogArgs bankArgs;

        public OpenRemoveDialogCommand(ExtraServiceDialogArgs bankArgs, String message) {
            super("openRemoveDialog", OneExecutionStateStrategy.class);
            this.bankArgs = bankArgs;
            this.message = message;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.openRemoveDialog(this.bankArgs, this.message);
        }
    }

    public final class OpenOptionInfoDialogCommand extends ViewCommand<MarketScreenView> {
        public final MarketOptionInfoContract.Args statusArgs;

        public OpenOptionInfoDialogCommand(MarketOptionInfoContract.Args statusArgs) {
            super("openOptionInfoDialog", OneExecutionStateStrategy.class);
            this.statusArgs = statusArgs;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showError(this.statusArgs);
        }
    }

    public final class OpenSelectPaymentMethodDialogCommand extends ViewCommand<MarketScreenView> {
        public final Args3 args3;
        public final String updatedRecipientNme;

        public OpenSelectPaymentMethodDialogCommand(Args3 args3, String updatedRecipientNme) {
            super("openSelectPaymentMethodDialog", OneExecutionStateStrategy.class);
            this.args3 = args3;
            this.updatedRecipientNme = updatedRecipientNme;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showRecipientDialog(this.args3, this.updatedRecipientNme);
        }
    }

    /**
     * Replays showMapRegion; with AddToEndSingleStrategy a newer instance replaces an older one in
     * the queue.
     */
    public final class SetupToolBarCommand extends ViewCommand<MarketScreenView> {
        public final float latitude, longitude;
        public final int zoom;

        public SetupToolBarCommand(float latitude, float longitude, int zoom) {
            super("setupToolBar", AddToEndSingleStrategy.class);
            this.latitude = latitude;
            this.zoom = zoom;
            this.longitude = longitude;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showMapRegion(this.latitude, this.longitude, this.zoom);
        }
    }

    public final class SendResultCommand extends ViewCommand<MarketScreenView> {
        public final SelectResult selectResult;

        public SendResultCommand(SelectResult selectResult) {
            super("sendResult", OneExecutionStateStrategy.class);
            this.selectResult = selectResult;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showCaptcha(selectResult);
        }
    }

    /**
     * Replays setRefreshing with the stored boolean.
     */
    public final class SetFavoriteButtonCommand extends ViewCommand<MarketScreenView> {
        public final boolean property;

        public SetFavoriteButtonCommand(boolean property) {
            super("setFavoriteButton", AddToEndSingleStrategy.class);
            this.property = property;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.setRefreshing(this.property);
        }
    }

    /**
     * Replays showItems with the exact list reference stored at construction.
     */
    public final class SetItemsCommand extends ViewCommand<MarketScreenView> {
        public final List<?> items;

        public SetItemsCommand(List<?> items) {
            super("setItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showItems(items);
        }
    }

    /**
     * Holds the message text and two button resource IDs for replay through showStatusMessage.
     */
    public final class SetButtonCommand extends ViewCommand<MarketScreenView> {
        public final String statusMessage;
        public final int primaryBtnRes;
        public final int secondaryBtnRes;

        public SetButtonCommand(String statusMessage, int primaryBtnRes, int secondaryBtnRes) {
            super("setButton", AddToEndSingleStrategy.class);
            this.statusMessage = statusMessage;
            this.primaryBtnRes = primaryBtnRes;
            this.secondaryBtnRes = secondaryBtnRes;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showStatusMessage(this.statusMessage, this.primaryBtnRes, this.secondaryBtnRes);
        }
    }

    /**
     * Replays showPaymentSuccess with the stored image source and name.
     */
    public final class SetPayMethodCommand extends ViewCommand<MarketScreenView> {
        public final ImageSource imageSource;
        public final String payMethodName;

        public SetPayMethodCommand(ImageSource imageSource, String payMethodName) {
            super("setPayMethod", AddToEndSingleStrategy.class);
            this.imageSource = imageSource;
            this.payMethodName = payMethodName;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showPaymentSuccess(imageSource, payMethodName);
        }
    }

    /**
     * Holds the three pairs and a nullable Integer count for replay through showSummary.
     */
    public final class SetPayVariantsCommand extends ViewCommand<MarketScreenView> {
        public final Integer created;
        public final Pair<String, String> pair, indexPair, pair1;

        public SetPayVariantsCommand(Pair<String, String> pair, Pair<String, String> indexPair, Pair<String, String> pair1, Integer created) {
            super("setPayVariants", AddToEndSingleStrategy.class);
            this.pair = pair;
            this.indexPair = indexPair;
            this.pair1 = pair1;
            this.created = created;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showSummary(this.pair, this.indexPair, this.pair1, this.created);
        }
    }

    /**
     * Replays showMessage with the stored string.
     */
    public final class SetTitleCommand extends ViewCommand<MarketScreenView> {
        public final String title;

        public SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showMessage(this.title);
        }
    }

    /**
     * Replays setProgressVisible with the stored flag.
     */
    public final class ShowProgressForButtonCommand extends ViewCommand<MarketScreenView> {
        public final boolean showCheckProgress;

        public ShowProgressForButtonCommand(boolean showCheckProgress) {
            super("showProgressForButton", AddToEndSingleStrategy.class);
            this.showCheckProgress = showCheckProgress;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.setProgressVisible(this.showCheckProgress);
        }
    }

    /**
     * Replays showDocument with the stored QuizDialogArgs.
     */
    public final class ShowQuizDialogCommand extends ViewCommand<MarketScreenView> {
        public final QuizDialogArgs taxInfo;

        public ShowQuizDialogCommand(QuizDialogArgs taxInfo) {
            super("showQuizDialog", OneExecutionStateStrategy.class);
            this.taxInfo = taxInfo;
        }

        @Override
        public final void apply(MarketScreenView paymentView3) {
            paymentView3.showDocument(this.taxInfo);
        }
    }
}

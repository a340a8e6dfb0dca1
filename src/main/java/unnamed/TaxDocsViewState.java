/*
 * Sits between a presenter and every attached TaxDocsView, so that a view which attaches late, or
 * attaches again, still gets the calls it needs. Each interface method wraps its arguments in a
 * nested ViewCommand, passes it to the inherited viewCommands queue, and forwards the same call to
 * the attached views. Each nested command keeps those arguments and, in apply, makes the same
 * interface call again, which is how the queue replays it. The queue and the views set come from
 * MvpViewState and are shared by all methods, so calls are replayed in the order they were issued
 * across methods. Several command classes replay a view method that their name does not suggest,
 * for example ScrollToTopListCommand replays showProgress, so go by apply and not by class name.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.common.activity.ContainerActivity;
import ru.syredex.android.prepay.revolution.paymethods.usecase.response.PaymentButton;

/**
 * Moxy view state for TaxDocsView. Every method follows the same order: queue the command through
 * its strategy, return if no view is attached, otherwise call each attached view directly, then
 * let the strategy finish with afterApply. AddToEndSingleStrategy keeps only the newest command of
 * a class, so a newly attached view gets the latest value. OneExecutionStateStrategy drops the
 * command once it has run.
 */
public final class TaxDocsViewState extends MvpViewState<TaxDocsView> implements TaxDocsView {
    /**
     * OneExecution. If no view is attached, the message waits in the queue and is shown once on
     * the next attach.
     */
    @Override
    public final void showCannotPayDialog(String cannotPayMessage) {
        // The message is stored in the command and also passed straight to the views, so a replay
        // after attach shows the same text. A null message is stored and forwarded unchanged,
        // since no check happens here.
        ShowCannotPayDialogCommand showCannotPayDialogCommand = new ShowCannotPayDialogCommand(cannotPayMessage);
        // beforeApply must come before the hasNotView check, so the command is queued even with no
        // view attached. The early return skips afterApply, so a OneExecution command stays queued
        // until a view attaches and replays it.
        this.viewCommands.beforeApply(showCannotPayDialogCommand);
        if (hasNotView()) {
            return;
        }
        // With two views attached, each gets its own call and one command covers both. If a view
        // call throws, the loop stops and afterApply is never reached, so this OneExecution
        // command stays queued and runs again on the next attach.
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showCannotPayDialog(cannotPayMessage);
        }
        // Under OneExecutionStateStrategy, afterApply removes this command from the queue, so a
        // view that attaches later does not see the dialog again.
        this.viewCommands.afterApply(showCannotPayDialogCommand);
    }

    /**
     * HideTooltipCommand and ShowTooltipCommand are different classes, so under AddToEndSingle
     * neither removes the other. Both stay queued and replay in the order they were last issued,
     * so the tooltip ends in whichever state came last.
     */
    @Override
    public final void hideTooltip() {
        // The tag and strategy are passed in here rather than fixed in the command's constructor.
        // AddToEndSingleStrategy replaces queued commands by class, so the tag string does not
        // decide which queued command is dropped.
        HideTooltipCommand hideTooltipCommand = new HideTooltipCommand("hideTooltip", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(hideTooltipCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.hideTooltip();
        }
        this.viewCommands.afterApply(hideTooltipCommand);
    }

    /**
     * AddToEndSingle under tag "setItemsList". If showItems is called twice before any view
     * attaches, only the second SetItemsListCommand stays queued, so the view gets a single
     * showItems call with the second list.
     */
    @Override
    public final void showItems(List<?> list) {
        // The command holds the same list object, not a copy. A replay after reattach shows
        // whatever that list contains at replay time.
        SetItemsListCommand setItemsListCommand = new SetItemsListCommand(list);
        this.viewCommands.beforeApply(setItemsListCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showItems(list);
        }
        // Under AddToEndSingleStrategy, afterApply leaves the command in the queue, and that is
        // what lets a later attach receive the list again.
        this.viewCommands.afterApply(setItemsListCommand);
    }

    /**
     * OneExecution. This error is not shown again after it has run, unlike showFieldError, whose
     * command is kept.
     */
    @Override
    public final void showError(Bundle bundle) {
        // errorBundle holds this same Bundle reference. While the command waits in the queue,
        // anything later put into the Bundle is also seen when it replays.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showError(bundle);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Carried by OpenDialogCommand with tag "openDialog". OneExecution, so the document opens once
     * and is not reopened on later attaches.
     */
    @Override
    public final void showDocument(ServiceArgs serviceArgs, String str) {
        OpenDialogCommand openDialogCommand = new OpenDialogCommand(serviceArgs, str);
        this.viewCommands.beforeApply(openDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showDocument(serviceArgs, str);
        }
        this.viewCommands.afterApply(openDialogCommand);
    }

    /**
     * AddToEndSingle through SetupTitleCommand, so only the newest title is kept. setupTitle("A")
     * then setupTitle("B") while detached gives the attaching view only "B".
     */
    @Override
    public final void setupTitle(String str) {
        SetupTitleCommand setupTitleCommand = new SetupTitleCommand(str);
        this.viewCommands.beforeApply(setupTitleCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.setupTitle(str);
        }
        this.viewCommands.afterApply(setupTitleCommand);
    }

    /**
     * The int is stored unchanged in selectButtonTextRes. Because SetSelectButtonTextCommand uses
     * AddToEndSingle, that latest value is replayed to every newly attached view.
     */
    @Override
    public final void setSelectButtonText(int i10) {
        SetSelectButtonTextCommand setSelectButtonTextCommand = new SetSelectButtonTextCommand(i10);
        this.viewCommands.beforeApply(setSelectButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.setSelectButtonText(i10);
        }
        this.viewCommands.afterApply(setSelectButtonTextCommand);
    }

    /**
     * Carried by ScrollToTopListCommand under tag "scrollToTopList". Its apply calls showProgress,
     * so a queued command replays showProgress. OneExecution, so the call is not repeated once it
     * has run.
     */
    @Override
    public final void showProgress() {
        ScrollToTopListCommand scrollToTopListCommand = new ScrollToTopListCommand("scrollToTopList", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(scrollToTopListCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showProgress();
        }
        this.viewCommands.afterApply(scrollToTopListCommand);
    }

    /**
     * OneExecution under tag "openTotalInfoDialog". Two calls made while detached both stay queued
     * and both replay in order on attach, because this strategy does not drop earlier commands of
     * the same class.
     */
    @Override
    public final void openTotalInfoDialog(TotalInfoArgs totalInfoArgs) {
        OpenTotalInfoDialogCommand openTotalInfoDialogCommand = new OpenTotalInfoDialogCommand(totalInfoArgs);
        this.viewCommands.beforeApply(openTotalInfoDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.openTotalInfoDialog(totalInfoArgs);
        }
        this.viewCommands.afterApply(openTotalInfoDialogCommand);
    }

    /**
     * Takes no arguments, so the command carries only the tag and OneExecutionStateStrategy that
     * are handed to its constructor here.
     */
    @Override
    public final void showExtraServicesDialogBeforePay() {
        ShowExtraServicesDialogBeforePayCommand showExtraServicesDialogBeforePayCommand = new ShowExtraServicesDialogBeforePayCommand("showExtraServicesDialogBeforePay", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showExtraServicesDialogBeforePayCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showExtraServicesDialogBeforePay();
        }
        this.viewCommands.afterApply(showExtraServicesDialogBeforePayCommand);
    }

    /**
     * Carried by EnableListItemsAnimatorCommand, whose apply calls showEmptyState. AddToEndSingle,
     * so the empty state is applied again for a newly attached view.
     */
    @Override
    public final void showEmptyState() {
        EnableListItemsAnimatorCommand enableListItemsAnimatorCommand = new EnableListItemsAnimatorCommand("enableListItemsAnimator", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(enableListItemsAnimatorCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showEmptyState();
        }
        this.viewCommands.afterApply(enableListItemsAnimatorCommand);
    }

    /**
     * quizData keeps the TaxInfo reference, not a copy. A queued replay passes that same object,
     * so the dialog shown on attach reflects its fields at replay time.
     */
    @Override
    public final void showQuizDialog(TaxInfo taxInfo) {
        ShowQuizDialogCommand showQuizDialogCommand = new ShowQuizDialogCommand(taxInfo);
        this.viewCommands.beforeApply(showQuizDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showQuizDialog(taxInfo);
        }
        this.viewCommands.afterApply(showQuizDialogCommand);
    }

    /**
     * OneExecution. Once an attached view has been called, afterApply removes the command, so a
     * later reattach does not ask for the confirmation again.
     */
    @Override
    public final void showConfirmBigSumDialog(ConfirmBigSumArgs confirmBigSumArgs) {
        ShowConfirmBigSumDialogCommand showConfirmBigSumDialogCommand = new ShowConfirmBigSumDialogCommand(confirmBigSumArgs);
        this.viewCommands.beforeApply(showConfirmBigSumDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showConfirmBigSumDialog(confirmBigSumArgs);
        }
        this.viewCommands.afterApply(showConfirmBigSumDialogCommand);
    }

    /**
     * A one-time action. If it is issued while detached, it runs once on attach; if a view is
     * attached, it is gone from the queue right after the direct call.
     */
    @Override
    public final void removeFocusFromInput() {
        RemoveFocusFromInputCommand removeFocusFromInputCommand = new RemoveFocusFromInputCommand("removeFocusFromInput", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(removeFocusFromInputCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.removeFocusFromInput();
        }
        this.viewCommands.afterApply(removeFocusFromInputCommand);
    }

    /**
     * The two arguments are stored as extraServicesParams and extraServicesTitle and replayed in
     * the same order. The strategy is OneExecution, so the dialog is not reopened once it has been
     * shown.
     */
    @Override
    public final void openAllExtraServicesDialog(ExtraServicesArgs extraServicesArgs, String str) {
        OpenAllExtraServicesDialogCommand openAllExtraServicesDialogCommand = new OpenAllExtraServicesDialogCommand(extraServicesArgs, str);
        this.viewCommands.beforeApply(openAllExtraServicesDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.openAllExtraServicesDialog(extraServicesArgs, str);
        }
        this.viewCommands.afterApply(openAllExtraServicesDialogCommand);
    }

    /**
     * Kept separately from EnableListItemsAnimatorCommand because the class differs. On reattach
     * both replay in the order they were last issued.
     */
    @Override
    public final void disableListItemsAnimator() {
        DisableListItemsAnimatorCommand disableListItemsAnimatorCommand = new DisableListItemsAnimatorCommand("disableListItemsAnimator", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(disableListItemsAnimatorCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.disableListItemsAnimator();
        }
        this.viewCommands.afterApply(disableListItemsAnimatorCommand);
    }

    /**
     * Carried by ShowBottomDialogCommand under tag "showBottomDialog", whose apply calls
     * showBanner. OneExecution.
     */
    @Override
    public final void showBanner(ContainerActivity.ContainerArgs containerArgs) {
        ShowBottomDialogCommand showBottomDialogCommand = new ShowBottomDialogCommand(containerArgs);
        this.viewCommands.beforeApply(showBottomDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showBanner(containerArgs);
        }
        this.viewCommands.afterApply(showBottomDialogCommand);
    }

    /**
     * Carried by ShowRefuseServicesDialogCommand, whose apply calls showPaymentResult with the
     * same two arguments. OneExecution.
     */
    @Override
    public final void showPaymentResult(RefuseServicesInfo refuseServicesInfo, String str) {
        ShowRefuseServicesDialogCommand showRefuseServicesDialogCommand = new ShowRefuseServicesDialogCommand(refuseServicesInfo, str);
        this.viewCommands.beforeApply(showRefuseServicesDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showPaymentResult(refuseServicesInfo, str);
        }
        this.viewCommands.afterApply(showRefuseServicesDialogCommand);
    }

    /**
     * OneExecution with no arguments. Issued while detached, it hides the keyboard once on the
     * next attach and is then removed.
     */
    @Override
    public final void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.hideKeyboard();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Carried by ScrollListToBottomCommand under tag "scrollListToBottom", whose apply calls
     * showRetry. OneExecution, so the retry state is not restored after it has run.
     */
    @Override
    public final void showRetry() {
        ScrollListToBottomCommand scrollListToBottomCommand = new ScrollListToBottomCommand("scrollListToBottom", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(scrollListToBottomCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showRetry();
        }
        this.viewCommands.afterApply(scrollListToBottomCommand);
    }

    /**
     * OneExecution. removeParams and removeTag keep the two arguments in order, so a queued replay
     * calls openRemoveDialog exactly as it was first called.
     */
    @Override
    public final void openRemoveDialog(RemoveDialogArgs removeDialogArgs, String str) {
        OpenRemoveDialogCommand openRemoveDialogCommand = new OpenRemoveDialogCommand(removeDialogArgs, str);
        this.viewCommands.beforeApply(openRemoveDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.openRemoveDialog(removeDialogArgs, str);
        }
        this.viewCommands.afterApply(openRemoveDialogCommand);
    }

    /**
     * Example: showErrorDialog("a") and then showErrorDialog("b") while no view is attached both
     * queue, and the next view gets two dialogs, first "a" and then "b".
     */
    @Override
    public final void showErrorDialog(String str) {
        ShowErrorDialogCommand showErrorDialogCommand = new ShowErrorDialogCommand(str);
        this.viewCommands.beforeApply(showErrorDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showErrorDialog(str);
        }
        this.viewCommands.afterApply(showErrorDialogCommand);
    }

    /**
     * Both flags travel in one command. A newer call replaces the whole pair, never one flag
     * alone.
     */
    @Override
    public final void setButtonsEnabled(boolean z10, boolean z11) {
        SetEnablePayButtonCommand setEnablePayButtonCommand = new SetEnablePayButtonCommand(z10, z11);
        this.viewCommands.beforeApply(setEnablePayButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.setButtonsEnabled(z10, z11);
        }
        this.viewCommands.afterApply(setEnablePayButtonCommand);
    }

    /**
     * Carried by ShowSaveCardDialogCommand under tag "showSaveCardDialog", whose apply calls
     * showConfirmation. OneExecution.
     */
    @Override
    public final void showConfirmation() {
        ShowSaveCardDialogCommand showSaveCardDialogCommand = new ShowSaveCardDialogCommand("showSaveCardDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showSaveCardDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showConfirmation();
        }
        this.viewCommands.afterApply(showSaveCardDialogCommand);
    }

    /**
     * AddToEndSingle through SetPayButtonCommand. Each new call drops the earlier queued
     * PaymentButton, so a newly attached view is given only the latest one.
     */
    @Override
    public final void showPaymentButton(PaymentButton paymentButton) {
        SetPayButtonCommand setPayButtonCommand = new SetPayButtonCommand(paymentButton);
        this.viewCommands.beforeApply(setPayButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showPaymentButton(paymentButton);
        }
        this.viewCommands.afterApply(setPayButtonCommand);
    }

    /**
     * AddToEndSingle. The latest field error stays queued and is reapplied to a newly attached
     * view until another showFieldError replaces it. num is an Integer and is passed through
     * without unboxing, so null reaches the view as is.
     */
    @Override
    public final void showFieldError(String str, Integer num) {
        ShowErrorWithRetryViewCommand showErrorWithRetryViewCommand = new ShowErrorWithRetryViewCommand(str, num);
        this.viewCommands.beforeApply(showErrorWithRetryViewCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showFieldError(str, num);
        }
        this.viewCommands.afterApply(showErrorWithRetryViewCommand);
    }

    /**
     * AddToEndSingle, so a newly attached view receives setupListeners from the queue without the
     * presenter calling it again.
     */
    @Override
    public final void setupListeners() {
        SetupListenersCommand setupListenersCommand = new SetupListenersCommand("setupListeners", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(setupListenersCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.setupListeners();
        }
        this.viewCommands.afterApply(setupListenersCommand);
    }

    /**
     * OneExecution, as is showLoading. Neither is kept after running, so a reattached view does
     * not get this state back from these commands.
     */
    @Override
    public final void showContent() {
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showContent();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    /**
     * Example: showTooltip, hideTooltip, showTooltip while detached. The second show replaces the
     * first, but the hide command stays, so the queue holds the hide and then the second show, and
     * the tooltip ends up shown.
     */
    @Override
    public final void showTooltip(String str, String str2) {
        ShowTooltipCommand showTooltipCommand = new ShowTooltipCommand(str, str2);
        this.viewCommands.beforeApply(showTooltipCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showTooltip(str, str2);
        }
        this.viewCommands.afterApply(showTooltipCommand);
    }

    /**
     * Carried by OpenBankChooserCommand, whose apply calls showChoice with the same arguments in
     * the same order. OneExecution.
     */
    @Override
    public final void showChoice(SbpPaymentArgs sbpPaymentArgs, String str) {
        OpenBankChooserCommand openBankChooserCommand = new OpenBankChooserCommand(sbpPaymentArgs, str);
        this.viewCommands.beforeApply(openBankChooserCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showChoice(sbpPaymentArgs, str);
        }
        this.viewCommands.afterApply(openBankChooserCommand);
    }

    /**
     * If showLoading and then showContent are called while detached, both are queued and replay in
     * that order, so the view ends up on content.
     */
    @Override
    public final void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Carried by SetVisibilityForBottomViewCommand. AddToEndSingle, so only the last boolean
     * replays. For example, setLoading(true) then setLoading(false) before attach replays only
     * false.
     */
    @Override
    public final void setLoading(boolean z10) {
        SetVisibilityForBottomViewCommand setVisibilityForBottomViewCommand = new SetVisibilityForBottomViewCommand(z10);
        this.viewCommands.beforeApply(setVisibilityForBottomViewCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.setLoading(z10);
        }
        this.viewCommands.afterApply(setVisibilityForBottomViewCommand);
    }

    /**
     * AddToEndSingle. Text and flag are replaced together by the next call.
     */
    @Override
    public final void setAmount(String str, boolean z10) {
        SetAmountCommand setAmountCommand = new SetAmountCommand(str, z10);
        this.viewCommands.beforeApply(setAmountCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.setAmount(str, z10);
        }
        this.viewCommands.afterApply(setAmountCommand);
    }

    /**
     * Carried by SetupToolBarCommand, which stores the float unchanged. AddToEndSingle, so
     * setProgress(0.3f) then setProgress(0.8f) before attach replays only 0.8f.
     */
    @Override
    public final void setProgress(float f10) {
        SetupToolBarCommand setupToolBarCommand = new SetupToolBarCommand(f10);
        this.viewCommands.beforeApply(setupToolBarCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.setProgress(f10);
        }
        this.viewCommands.afterApply(setupToolBarCommand);
    }

    /**
     * Carried by ShowErrorCardDialogCommand under tag "showErrorCardDialog", whose apply calls
     * showLink. OneExecution.
     */
    @Override
    public final void showLink(String str) {
        ShowErrorCardDialogCommand showErrorCardDialogCommand = new ShowErrorCardDialogCommand(str);
        this.viewCommands.beforeApply(showErrorCardDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showLink(str);
        }
        this.viewCommands.afterApply(showErrorCardDialogCommand);
    }

    /**
     * OneExecution. The RequisitesArgs object stays referenced in the command only until the
     * command has run on a view.
     */
    @Override
    public final void showRequisites(RequisitesArgs requisitesArgs) {
        ShowRequisitesCommand showRequisitesCommand = new ShowRequisitesCommand(requisitesArgs);
        this.viewCommands.beforeApply(showRequisitesCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showRequisites(requisitesArgs);
        }
        this.viewCommands.afterApply(showRequisitesCommand);
    }

    /**
     * Carried by ScrollToItemPositionCommand, whose apply calls showStep with the same int.
     * OneExecution, so a pending step runs once on attach.
     */
    @Override
    public final void showStep(int i10) {
        ScrollToItemPositionCommand scrollToItemPositionCommand = new ScrollToItemPositionCommand(i10);
        this.viewCommands.beforeApply(scrollToItemPositionCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.showStep(i10);
        }
        this.viewCommands.afterApply(scrollToItemPositionCommand);
    }

    /**
     * OneExecution. Only a position issued while no view was attached is delivered on the next
     * attach, and only once.
     */
    @Override
    public final void detectItemPosition(int i10) {
        DetectItemPositionCommand detectItemPositionCommand = new DetectItemPositionCommand(i10);
        this.viewCommands.beforeApply(detectItemPositionCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.detectItemPosition(i10);
        }
        this.viewCommands.afterApply(detectItemPositionCommand);
    }

    /**
     * IsShowSelectButtonCommand and SetSelectButtonTextCommand are separate classes. Each keeps
     * its own latest value and both replay.
     */
    @Override
    public final void isShowSelectButton(boolean z10) {
        IsShowSelectButtonCommand isShowSelectButtonCommand = new IsShowSelectButtonCommand(z10);
        this.viewCommands.beforeApply(isShowSelectButtonCommand);
        if (hasNotView()) {
            return;
        }
        for (TaxDocsView taxDocsView : this.views) {
            taxDocsView.isShowSelectButton(z10);
        }
        this.viewCommands.afterApply(isShowSelectButtonCommand);
    }

    /**
     * Replaying calls showItems with the stored list reference.
     */
    public final class SetItemsListCommand extends ViewCommand<TaxDocsView> {
        /**
         * Declared as an inner, non-static class, like every other command here, so each instance
         * also keeps a reference to the view state that created it.
         */
        public final List<?> list;

        /**
         * Tag and strategy are fixed here instead of being passed in, so every SetItemsListCommand
         * is AddToEndSingle and replaces any earlier one in the queue.
         */
        public SetItemsListCommand(List<?> list) {
            super("setItemsList", AddToEndSingleStrategy.class);
            this.list = list;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            // A null list is passed on unchanged; there is no check between storing and replaying.
            taxDocsView.showItems(this.list);
        }
    }

    /**
     * Tag and strategy come from the caller. The only call site passes "setupListeners" and
     * AddToEndSingleStrategy.
     */
    public final class SetupListenersCommand extends ViewCommand<TaxDocsView> {
        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.setupListeners();
        }

        public SetupListenersCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    /**
     * Stores the int given to detectItemPosition in position and replays it unchanged, with the
     * fixed tag "detectItemPosition".
     */
    public final class DetectItemPositionCommand extends ViewCommand<TaxDocsView> {
        public final int position;

        public DetectItemPositionCommand(int i10) {
            super("detectItemPosition", OneExecutionStateStrategy.class);
            this.position = i10;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.detectItemPosition(this.position);
        }
    }

    /**
     * Replays showProgress. The tag and strategy are supplied by showProgress.
     */
    public final class ScrollToTopListCommand extends ViewCommand<TaxDocsView> {
        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showProgress();
        }

        public ScrollToTopListCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    /**
     * Takes its tag and strategy from its only caller, removeFocusFromInput, which passes
     * "removeFocusFromInput" and OneExecutionStateStrategy.
     */
    public final class RemoveFocusFromInputCommand extends ViewCommand<TaxDocsView> {
        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.removeFocusFromInput();
        }

        public RemoveFocusFromInputCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    /**
     * Same shape as the other no-argument commands: hideKeyboard supplies the tag "hideKeyboard"
     * and OneExecutionStateStrategy.
     */
    public final class HideKeyboardCommand extends ViewCommand<TaxDocsView> {
        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.hideKeyboard();
        }

        public HideKeyboardCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class OpenBankChooserCommand extends ViewCommand<TaxDocsView> {
        /**
         * Holds the first argument of showChoice; chooserTitle holds the second, and apply passes
         * them back in that order.
         */
        public final SbpPaymentArgs bankRequest;
        public final String chooserTitle;

        public OpenBankChooserCommand(SbpPaymentArgs sbpPaymentArgs, String str) {
            super("openBankChooser", OneExecutionStateStrategy.class);
            this.bankRequest = sbpPaymentArgs;
            this.chooserTitle = str;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showChoice(this.bankRequest, this.chooserTitle);
        }
    }

    /**
     * Fixed tag "showConfirmBigSumDialog" and OneExecution; stores the one argument and replays it
     * unchanged.
     */
    public final class ShowConfirmBigSumDialogCommand extends ViewCommand<TaxDocsView> {
        public final ConfirmBigSumArgs sumConfirmation;

        public ShowConfirmBigSumDialogCommand(ConfirmBigSumArgs confirmBigSumArgs) {
            super("showConfirmBigSumDialog", OneExecutionStateStrategy.class);
            this.sumConfirmation = confirmBigSumArgs;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showConfirmBigSumDialog(this.sumConfirmation);
        }
    }

    /**
     * Replays showErrorDialog with the stored errorMessage. Under OneExecution, each queued
     * instance shows its own message once.
     */
    public final class ShowErrorDialogCommand extends ViewCommand<TaxDocsView> {
        public final String errorMessage;

        public ShowErrorDialogCommand(String str) {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.errorMessage = str;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showErrorDialog(this.errorMessage);
        }
    }

    public final class ScrollToItemPositionCommand extends ViewCommand<TaxDocsView> {
        /**
         * Holds the int passed to showStep. It is handed back as is, so any value, negative or
         * beyond the list, reaches the view unchanged.
         */
        public final int itemPosition;

        public ScrollToItemPositionCommand(int i10) {
            super("scrollToItemPosition", OneExecutionStateStrategy.class);
            this.itemPosition = i10;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showStep(this.itemPosition);
        }
    }

    /**
     * AddToEndSingleStrategy with tag "showErrorWithRetryView". apply calls showFieldError with
     * errorText then retryCode.
     */
    public final class ShowErrorWithRetryViewCommand extends ViewCommand<TaxDocsView> {
        public final String errorText;
        public final Integer retryCode;

        public ShowErrorWithRetryViewCommand(String str, Integer num) {
            super("showErrorWithRetryView", AddToEndSingleStrategy.class);
            this.errorText = str;
            this.retryCode = num;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showFieldError(this.errorText, this.retryCode);
        }
    }

    /**
     * AddToEndSingle with tag "setupToolBar". Its apply replays setProgress, so the most recent
     * progress value is what a reattached view gets.
     */
    public final class SetupToolBarCommand extends ViewCommand<TaxDocsView> {
        public final float toolbarElevation;

        public SetupToolBarCommand(float f10) {
            super("setupToolBar", AddToEndSingleStrategy.class);
            this.toolbarElevation = f10;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.setProgress(this.toolbarElevation);
        }
    }

    /**
     * Tag and strategy come from showExtraServicesDialogBeforePay, which passes
     * OneExecutionStateStrategy. There is no stored state, so a replay needs nothing but the view.
     */
    public final class ShowExtraServicesDialogBeforePayCommand extends ViewCommand<TaxDocsView> {
        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showExtraServicesDialogBeforePay();
        }

        public ShowExtraServicesDialogBeforePayCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    /**
     * Fixed tag "openAllExtraServicesDialog" and OneExecution; stores both arguments of
     * openAllExtraServicesDialog for one replay.
     */
    public final class OpenAllExtraServicesDialogCommand extends ViewCommand<TaxDocsView> {
        public final ExtraServicesArgs extraServicesParams;
        public final String extraServicesTitle;

        public OpenAllExtraServicesDialogCommand(ExtraServicesArgs extraServicesArgs, String str) {
            super("openAllExtraServicesDialog", OneExecutionStateStrategy.class);
            this.extraServicesParams = extraServicesArgs;
            this.extraServicesTitle = str;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.openAllExtraServicesDialog(this.extraServicesParams, this.extraServicesTitle);
        }
    }

    public final class ShowBottomDialogCommand extends ViewCommand<TaxDocsView> {
        /**
         * The ContainerArgs given to showBanner, held by reference and passed back to showBanner
         * on replay.
         */
        public final ContainerActivity.ContainerArgs bottomDialogData;

        public ShowBottomDialogCommand(ContainerActivity.ContainerArgs containerArgs) {
            super("showBottomDialog", OneExecutionStateStrategy.class);
            this.bottomDialogData = containerArgs;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showBanner(this.bottomDialogData);
        }
    }

    /**
     * Fixed tag "showQuizDialog" and OneExecution; its apply calls showQuizDialog with the stored
     * quizData.
     */
    public final class ShowQuizDialogCommand extends ViewCommand<TaxDocsView> {
        public final TaxInfo quizData;

        public ShowQuizDialogCommand(TaxInfo taxInfo) {
            super("showQuizDialog", OneExecutionStateStrategy.class);
            this.quizData = taxInfo;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showQuizDialog(this.quizData);
        }
    }

    /**
     * apply calls showDocument with dialogParams and then dialogTag, the same order in which
     * showDocument received them.
     */
    public final class OpenDialogCommand extends ViewCommand<TaxDocsView> {
        public final ServiceArgs dialogParams;
        public final String dialogTag;

        public OpenDialogCommand(ServiceArgs serviceArgs, String str) {
            super("openDialog", OneExecutionStateStrategy.class);
            this.dialogParams = serviceArgs;
            this.dialogTag = str;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showDocument(this.dialogParams, this.dialogTag);
        }
    }

    /**
     * OneExecution with tag "openRemoveDialog"; a queued instance reopens the remove dialog once
     * on attach and is then dropped.
     */
    public final class OpenRemoveDialogCommand extends ViewCommand<TaxDocsView> {
        public final RemoveDialogArgs removeParams;
        public final String removeTag;

        public OpenRemoveDialogCommand(RemoveDialogArgs removeDialogArgs, String str) {
            super("openRemoveDialog", OneExecutionStateStrategy.class);
            this.removeParams = removeDialogArgs;
            this.removeTag = str;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.openRemoveDialog(this.removeParams, this.removeTag);
        }
    }

    public final class ShowErrorCardDialogCommand extends ViewCommand<TaxDocsView> {
        /**
         * The string given to showLink, replayed to showLink without change.
         */
        public final String cardErrorMessage;

        public ShowErrorCardDialogCommand(String str) {
            super("showErrorCardDialog", OneExecutionStateStrategy.class);
            this.cardErrorMessage = str;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showLink(this.cardErrorMessage);
        }
    }

    public final class ShowTooltipCommand extends ViewCommand<TaxDocsView> {
        public final String tooltipText;
        public final String tooltipTitle;

        /**
         * The first argument goes to tooltipTitle and the second to tooltipText. apply passes the
         * title first, so the argument order of showTooltip is kept end to end.
         */
        public ShowTooltipCommand(String str, String str2) {
            super("showTooltip", AddToEndSingleStrategy.class);
            this.tooltipTitle = str;
            this.tooltipText = str2;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showTooltip(this.tooltipTitle, this.tooltipText);
        }
    }

    /**
     * Tag and strategy come from hideTooltip, which passes AddToEndSingleStrategy. With no fields,
     * a replay only calls hideTooltip.
     */
    public final class HideTooltipCommand extends ViewCommand<TaxDocsView> {
        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.hideTooltip();
        }

        public HideTooltipCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class ShowRefuseServicesDialogCommand extends ViewCommand<TaxDocsView> {
        /**
         * refuseParams and refuseTag hold the two arguments of showPaymentResult, in order.
         */
        public final RefuseServicesInfo refuseParams;
        public final String refuseTag;

        public ShowRefuseServicesDialogCommand(RefuseServicesInfo refuseServicesInfo, String str) {
            super("showRefuseServicesDialog", OneExecutionStateStrategy.class);
            this.refuseParams = refuseServicesInfo;
            this.refuseTag = str;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showPaymentResult(this.refuseParams, this.refuseTag);
        }
    }

    /**
     * Fixed tag "openTotalInfoDialog" and OneExecution; totalInfo is passed back to
     * openTotalInfoDialog on replay.
     */
    public final class OpenTotalInfoDialogCommand extends ViewCommand<TaxDocsView> {
        public final TotalInfoArgs totalInfo;

        public OpenTotalInfoDialogCommand(TotalInfoArgs totalInfoArgs) {
            super("openTotalInfoDialog", OneExecutionStateStrategy.class);
            this.totalInfo = totalInfoArgs;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.openTotalInfoDialog(this.totalInfo);
        }
    }

    /**
     * Its apply replays showConfirmation. The tag and strategy come from showConfirmation, which
     * passes "showSaveCardDialog" and OneExecutionStateStrategy.
     */
    public final class ShowSaveCardDialogCommand extends ViewCommand<TaxDocsView> {
        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showConfirmation();
        }

        public ShowSaveCardDialogCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class SetAmountCommand extends ViewCommand<TaxDocsView> {
        /**
         * amountText and amountEnabled hold the two arguments of setAmount in order, and apply
         * passes them back the same way.
         */
        public final String amountText;
        public final boolean amountEnabled;

        public SetAmountCommand(String str, boolean z10) {
            super("setAmount", AddToEndSingleStrategy.class);
            this.amountText = str;
            this.amountEnabled = z10;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.setAmount(this.amountText, this.amountEnabled);
        }
    }

    public final class SetPayButtonCommand extends ViewCommand<TaxDocsView> {
        /**
         * The PaymentButton given to showPaymentButton. With AddToEndSingle, only the newest of
         * these stays queued.
         */
        public final PaymentButton payButton;

        public SetPayButtonCommand(PaymentButton paymentButton) {
            super("setPayButton", AddToEndSingleStrategy.class);
            this.payButton = paymentButton;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showPaymentButton(this.payButton);
        }
    }

    /**
     * payEnabled is the first argument and payEnabledSecond the second, matching the order of
     * setButtonsEnabled.
     */
    public final class SetEnablePayButtonCommand extends ViewCommand<TaxDocsView> {
        public final boolean payEnabled;
        public final boolean payEnabledSecond;

        public SetEnablePayButtonCommand(boolean z10, boolean z11) {
            super("setEnablePayButton", AddToEndSingleStrategy.class);
            this.payEnabled = z10;
            this.payEnabledSecond = z11;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.setButtonsEnabled(this.payEnabled, this.payEnabledSecond);
        }
    }

    /**
     * Its apply replays showRetry. Tag and strategy come from showRetry, which passes
     * "scrollListToBottom" and OneExecutionStateStrategy.
     */
    public final class ScrollListToBottomCommand extends ViewCommand<TaxDocsView> {
        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showRetry();
        }

        public ScrollListToBottomCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class SetVisibilityForBottomViewCommand extends ViewCommand<TaxDocsView> {
        /**
         * The boolean passed to setLoading; apply hands it back to setLoading unchanged.
         */
        public final boolean bottomViewVisible;

        public SetVisibilityForBottomViewCommand(boolean z10) {
            super("setVisibilityForBottomView", AddToEndSingleStrategy.class);
            this.bottomViewVisible = z10;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.setLoading(this.bottomViewVisible);
        }
    }

    /**
     * Tag and strategy come from disableListItemsAnimator, which passes AddToEndSingleStrategy;
     * its apply calls disableListItemsAnimator.
     */
    public final class DisableListItemsAnimatorCommand extends ViewCommand<TaxDocsView> {
        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.disableListItemsAnimator();
        }

        public DisableListItemsAnimatorCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    /**
     * Replays showEmptyState, not an animator call.
     */
    public final class EnableListItemsAnimatorCommand extends ViewCommand<TaxDocsView> {
        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showEmptyState();
        }

        public EnableListItemsAnimatorCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    /**
     * Tag and strategy come from showLoading, which passes OneExecutionStateStrategy, so each
     * queued instance runs once.
     */
    public final class ShowLoadingCommand extends ViewCommand<TaxDocsView> {
        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showLoading();
        }

        public ShowLoadingCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    /**
     * Tag and strategy come from showContent, which passes OneExecutionStateStrategy; a queued
     * instance replays showContent once.
     */
    public final class ShowContentCommand extends ViewCommand<TaxDocsView> {
        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showContent();
        }

        public ShowContentCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class ShowErrorCommand extends ViewCommand<TaxDocsView> {
        /**
         * The Bundle given to showError, stored by reference and passed back to showError on
         * replay.
         */
        public final Bundle errorBundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorBundle = bundle;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showError(this.errorBundle);
        }
    }

    /**
     * AddToEndSingle with tag "isShowSelectButton". A newer call replaces this command, so only
     * the latest visibility flag replays.
     */
    public final class IsShowSelectButtonCommand extends ViewCommand<TaxDocsView> {
        public final boolean showSelect;

        public IsShowSelectButtonCommand(boolean z10) {
            super("isShowSelectButton", AddToEndSingleStrategy.class);
            this.showSelect = z10;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.isShowSelectButton(this.showSelect);
        }
    }

    public final class SetSelectButtonTextCommand extends ViewCommand<TaxDocsView> {
        /**
         * The int passed to setSelectButtonText, kept unchanged for replay.
         */
        public final int selectButtonTextRes;

        public SetSelectButtonTextCommand(int i10) {
            super("setSelectButtonText", AddToEndSingleStrategy.class);
            this.selectButtonTextRes = i10;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.setSelectButtonText(this.selectButtonTextRes);
        }
    }

    public final class SetupTitleCommand extends ViewCommand<TaxDocsView> {
        /**
         * The title string from setupTitle. A null title is stored and replayed as null.
         */
        public final String title;

        public SetupTitleCommand(String str) {
            super("setupTitle", AddToEndSingleStrategy.class);
            this.title = str;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.setupTitle(this.title);
        }
    }

    /**
     * Fixed tag "showRequisites" and OneExecution; it replays showRequisites with the stored
     * requisites once.
     */
    public final class ShowRequisitesCommand extends ViewCommand<TaxDocsView> {
        public final RequisitesArgs requisites;

        public ShowRequisitesCommand(RequisitesArgs requisitesArgs) {
            super("showRequisites", OneExecutionStateStrategy.class);
            this.requisites = requisitesArgs;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showRequisites(this.requisites);
        }
    }

    /**
     * Fixed tag "showCannotPayDialog" and OneExecution. Its apply passes the stored message back
     * to showCannotPayDialog.
     */
    public final class ShowCannotPayDialogCommand extends ViewCommand<TaxDocsView> {
        public final String cannotPayMessage;

        public ShowCannotPayDialogCommand(String str) {
            super("showCannotPayDialog", OneExecutionStateStrategy.class);
            this.cannotPayMessage = str;
        }

        @Override
        public final void apply(TaxDocsView taxDocsView) {
            taxDocsView.showCannotPayDialog(this.cannotPayMessage);
        }
    }
}

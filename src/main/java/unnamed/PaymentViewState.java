/*
 * Each AboutTaxStatusView call builds a command that holds its arguments, registers it with
 * viewCommands, forwards the call to every attached view and then calls afterApply. When no view
 * is attached, the method returns right after registration, so the command waits in the queue for
 * the next view to attach. Data-setting commands use AddToEndSingleStrategy, which keeps only the
 * latest command per tag. The error, receipt and partial-payment-dialog commands use
 * OneExecutionStateStrategy and are dropped once applied.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.ViewCommands;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Recording proxy for AboutTaxStatusView (the about-tax-status sheet). Each call is stored as a command before it is forwarded, so
 * views that attach later receive the state again.
 */
public final class PaymentViewState extends MvpViewState<AboutTaxStatusView> implements AboutTaxStatusView {

   
    /**
     * Replayable command for the explanation text with a support link; it keeps both ints so that
     * a view attached later gets the same pair. Its fixed tag makes a newer call replace an older
     * one in the queue.
     */
    public final class SetExplanationTextWithSupportLinkCommand extends ViewCommand<AboutTaxStatusView> {
        public final int textResId;
        public final int linkResId;
        public SetExplanationTextWithSupportLinkCommand(int textResId, int linkResId) {
            super("setExplanationTextWithSupportLink", AddToEndSingleStrategy.class);
            this.textResId = textResId;
            this.linkResId = linkResId;
        }

       
        @Override 
        public void apply(AboutTaxStatusView view) {
            view.setExplanationTextWithSupportLink(this.textResId, this.linkResId);
        }
    }

  
    @Override 
    public void setExplanationTextWithSupportLink(int textResId, int linkResId) {
        SetExplanationTextWithSupportLinkCommand setExplanationTextWithSupportLinkCommand = new SetExplanationTextWithSupportLinkCommand(textResId, linkResId);
        ViewCommands<AboutTaxStatusView> viewCommands = this.viewCommands;
        // Registering the command before the view check lets a call made while detached reach
        // views that attach later.
        viewCommands.beforeApply(setExplanationTextWithSupportLinkCommand);
        // hasNotView is true when no view is attached; the command then stays queued and
        // afterApply is skipped.
        if (hasNotView()) {
            return;
        }
        Iterator<AboutTaxStatusView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setExplanationTextWithSupportLink(textResId, linkResId);
        }
        // Runs only after every attached view has received the call; under this strategy the
        // queued command stays, so it is replayed when a view reattaches.
        viewCommands.afterApply(setExplanationTextWithSupportLinkCommand);
    }

   
    /**
     * Argument-free command whose tag comes from the caller; showPaymentFeatures passes its own
     * method name, so repeated calls collapse to one queued entry.
     */
    public final class ShowPaymentFeaturesCommand extends ViewCommand<AboutTaxStatusView> {
        public ShowPaymentFeaturesCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

      
        @Override 
        public void apply(AboutTaxStatusView view) {
            view.showPaymentFeatures();
        }
    }

   
    /**
     * Two calls while detached leave one queued command, so a view that attaches later shows the
     * features once.
     */
    @Override 
    public void showPaymentFeatures() {
        ShowPaymentFeaturesCommand showPaymentFeaturesCommand = new ShowPaymentFeaturesCommand("showPaymentFeatures", AddToEndSingleStrategy.class);
        ViewCommands<AboutTaxStatusView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showPaymentFeaturesCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AboutTaxStatusView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showPaymentFeatures();
        }
        viewCommands.afterApply(showPaymentFeaturesCommand);
    }

    
    /**
     * Argument-free command for the partial pay button, tagged by its caller in the same way as
     * ShowPaymentFeaturesCommand.
     */
    public final class ShowPartialPayButtonCommand extends ViewCommand<AboutTaxStatusView> {
        public ShowPartialPayButtonCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        
        @Override 
        public void apply(AboutTaxStatusView view) {
            view.showPartialPayButton();
        }
    }

    
    /**
     * Same flow as showPaymentFeatures; the command is kept after apply, so the button is shown
     * again to any view attached later.
     */
    @Override 
    public void showPartialPayButton() {
        ShowPartialPayButtonCommand showPartialPayButtonCommand = new ShowPartialPayButtonCommand("showPartialPayButton", AddToEndSingleStrategy.class);
        ViewCommands<AboutTaxStatusView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showPartialPayButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AboutTaxStatusView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showPartialPayButton();
        }
        viewCommands.afterApply(showPartialPayButtonCommand);
    }

    
    /**
     * Keeps the title resource id. For example, setStatusTitle(A) and then setStatusTitle(B) while
     * detached replays only B on attach, because both share the setStatusTitle tag.
     */
    public final class SetStatusTitleCommand extends ViewCommand<AboutTaxStatusView> {
        public final int titleResId;
        public SetStatusTitleCommand(int titleResId) {
            super("setStatusTitle", AddToEndSingleStrategy.class);
            this.titleResId = titleResId;
        }

        
        @Override 
        public void apply(AboutTaxStatusView view) {
            view.setStatusTitle(this.titleResId);
        }
    }

    
    /**
     * The id is forwarded as is; this class never resolves it.
     */
    @Override 
    public void setStatusTitle(int titleResId) {
        SetStatusTitleCommand setStatusTitleCommand = new SetStatusTitleCommand(titleResId);
        ViewCommands<AboutTaxStatusView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(setStatusTitleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AboutTaxStatusView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setStatusTitle(titleResId);
        }
        viewCommands.afterApply(setStatusTitleCommand);
    }

    
    /**
     * Command for plain explanation text. Its tag differs from the support-link variant, so each
     * variant keeps its own latest entry in the queue and both can be replayed.
     */
    public final class SetExplanationTextCommand extends ViewCommand<AboutTaxStatusView> {
        public final int textResId;
        public SetExplanationTextCommand(int textResId) {
            super("setExplanationText", AddToEndSingleStrategy.class);
            this.textResId = textResId;
        }

        
        @Override 
        public void apply(AboutTaxStatusView view) {
            view.setExplanationText(this.textResId);
        }
    }

    
    /**
     * On attach, replay follows queue order, so whichever explanation command was registered last
     * is applied last.
     */
    @Override 
    public void setExplanationText(int textResId) {
        SetExplanationTextCommand setExplanationTextCommand = new SetExplanationTextCommand(textResId);
        ViewCommands<AboutTaxStatusView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(setExplanationTextCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AboutTaxStatusView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setExplanationText(textResId);
        }
        viewCommands.afterApply(setExplanationTextCommand);
    }

    
    /**
     * Error command with a caller-given tag; showOpenDocumentError pairs it with
     * OneExecutionStateStrategy.
     */
    public final class ShowOpenDocumentErrorCommand extends ViewCommand<AboutTaxStatusView> {
        public ShowOpenDocumentErrorCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        
        @Override 
        public void apply(AboutTaxStatusView view) {
            view.showOpenDocumentError();
        }
    }

    
    /**
     * One-shot: with a view attached, afterApply removes the command, so reattaching views do not
     * show the error again. With no view attached, the command waits and is shown once to the next
     * view.
     */
    @Override 
    public void showOpenDocumentError() {
        ShowOpenDocumentErrorCommand showOpenDocumentErrorCommand = new ShowOpenDocumentErrorCommand("showOpenDocumentError", OneExecutionStateStrategy.class);
        ViewCommands<AboutTaxStatusView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showOpenDocumentErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AboutTaxStatusView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showOpenDocumentError();
        }
        viewCommands.afterApply(showOpenDocumentErrorCommand);
    }

    /**
     * Keeps the receipt's tax id and file URL so that a pending open can still run once a view
     * attaches.
     */
    public final class OpenReceiptCommand extends ViewCommand<AboutTaxStatusView> {
        public final long taxId;
        public final String fileUrl;

        public OpenReceiptCommand(long taxId, String fileUrl) {
            super("openReceipt", OneExecutionStateStrategy.class);
            this.taxId = taxId;
            this.fileUrl = fileUrl;
        }

        @Override
        public void apply(AboutTaxStatusView view) {
            view.openReceipt(this.taxId, this.fileUrl);
        }
    }

    /**
     * Each attached view opens the receipt once, and afterApply drops the command so later
     * attaches do not reopen it.
     */
    @Override
    public void openReceipt(long taxId, String fileUrl) {
        OpenReceiptCommand openReceiptCommand = new OpenReceiptCommand(taxId, fileUrl);
        ViewCommands<AboutTaxStatusView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(openReceiptCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AboutTaxStatusView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openReceipt(taxId, fileUrl);
        }
        viewCommands.afterApply(openReceiptCommand);
    }

    
    /**
     * Argument-free dialog command with a caller-given tag.
     */
    public final class OpenPartialPaymentDialogCommand extends ViewCommand<AboutTaxStatusView> {
        public OpenPartialPaymentDialogCommand(String tag, Class stateStrategyType) {
            super(tag, stateStrategyType);
        }

        
        @Override 
        public void apply(AboutTaxStatusView view) {
            view.openPartialPaymentDialog();
        }
    }

    
    /**
     * One-shot like openReceipt; this strategy does not collapse commands by tag, so two calls
     * made while detached both stay queued and each one is applied.
     */
    @Override 
    public void openPartialPaymentDialog() {
        OpenPartialPaymentDialogCommand openPartialPaymentDialogCommand = new OpenPartialPaymentDialogCommand("openPartialPaymentDialog", OneExecutionStateStrategy.class);
        ViewCommands<AboutTaxStatusView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(openPartialPaymentDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AboutTaxStatusView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openPartialPaymentDialog();
        }
        viewCommands.afterApply(openPartialPaymentDialogCommand);
    }

    
    /**
     * Keeps the date text exactly as given; this class does no formatting or null checks on it.
     */
    public final class ShowDateCommand extends ViewCommand<AboutTaxStatusView> {
        public final String date;
        public ShowDateCommand(String date) {
            super("showDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        
        @Override 
        public void apply(AboutTaxStatusView view) {
            view.showDate(this.date);
        }
    }

    
    /**
     * The latest showDate call is the one replayed to views that attach later.
     */
    @Override 
    public void showDate(String date) {
        ShowDateCommand showDateCommand = new ShowDateCommand(date);
        ViewCommands<AboutTaxStatusView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showDateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AboutTaxStatusView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showDate(date);
        }
        viewCommands.afterApply(showDateCommand);
    }

    
    /**
     * The events list is stored as given, not copied, so later changes to that list show up on
     * replay.
     */
    public final class ShowPartialPaidInfoCommand extends ViewCommand<AboutTaxStatusView> {
        public final int count;
        public final String paidText;
        public final String wholeText;
        public final List<TaxPaymentEvent> events;
        /**
         * The parameter order (paid text, whole text, count, events) differs from the field order.
         * Callers must follow the parameters.
         */
        public ShowPartialPaidInfoCommand(String paidText, String wholeText, int count, List events) {
            super("showPartialPaidInfo", AddToEndSingleStrategy.class);
            this.paidText = paidText;
            this.wholeText = wholeText;
            this.count = count;
            this.events = events;
        }

        
        @Override 
        public void apply(AboutTaxStatusView view) {
            view.showPartialPaidInfo(this.paidText, this.wholeText, this.count, this.events);
        }
    }

    
    /**
     * Views receive the same four arguments, in the same order, that the command stores; a newer
     * call replaces the queued one.
     */
    @Override 
    public void showPartialPaidInfo(String paidText, String wholeText, int count, List<TaxPaymentEvent> events) {
        ShowPartialPaidInfoCommand showPartialPaidInfoCommand = new ShowPartialPaidInfoCommand(paidText, wholeText, count, events);
        ViewCommands<AboutTaxStatusView> viewCommands = this.viewCommands;
        viewCommands.beforeApply(showPartialPaidInfoCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AboutTaxStatusView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showPartialPaidInfo(paidText, wholeText, count, events);
        }
        viewCommands.afterApply(showPartialPaidInfoCommand);
    }

}

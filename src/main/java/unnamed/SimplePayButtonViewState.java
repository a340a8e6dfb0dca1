/*
 * A Moxy view state for PayButtonView: each view call becomes a ViewCommand and is forwarded to
 * every attached view. Every method keeps one order: build the command, let viewCommands queue it
 * by its strategy, return early when no view is attached, otherwise call each view directly and
 * then let the strategy finish. Commands still queued are replayed through their apply methods on
 * a view that attaches later. AddToEndSingleStrategy commands keep only the newest call of their
 * class as lasting state, while OneExecutionStateStrategy commands are delivered once and then
 * dropped.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataArgs;
import ru.syredex.android.common.ui.widget.ProgressPayButton;
import ru.syredex.android.configurablefeatures.SimplePayButtonConfig;
import ru.syredex.android.payment.PaymentTypesModel;

/**
 * views and viewCommands are inherited from MvpViewState; views holds the PayButtonView instances
 * attached right now.
 */
public final class SimplePayButtonViewState extends MvpViewState<PayButtonView> implements PayButtonView {
    /**
     * One-shot: if no view is attached, the error waits in the queue and is shown on the next
     * attach, then removed.
     */
    @Override
    public final void showPayButtonError(int errorCode) {
        ShowPayButtonErrorCommand command = new ShowPayButtonErrorCommand(errorCode);
        // This must run before the early return, so a call made with no view attached is still
        // kept for replay.
        viewCommands.beforeApply(command);
        // With no view attached, afterApply is skipped as well, so a one-shot command stays queued
        // until some view has received it.
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.showPayButtonError(errorCode);
        }
        // Runs only after every view has received the call; for a one-shot command, this is where
        // it leaves the queue.
        viewCommands.afterApply(command);
    }

    /**
     * One-shot; the tag and strategy are set here because this command class takes them from its
     * caller.
     */
    @Override
    public final void dismissDialog() {
        DismissDialogCommand command = new DismissDialogCommand("dismissDialog", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.dismissDialog();
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot; the number is captured in the command, so a later attach shows that same number.
     */
    @Override
    public final void showPhoneDialog(String phoneNumber) {
        ShowPhoneDialogCommand command = new ShowPhoneDialogCommand(phoneNumber);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.showPhoneDialog(phoneNumber);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Lasting state: a second call replaces the queued config, so a view that attaches later is
     * filled once, with the newest config.
     */
    @Override
    public final void fillSimplePayButton(SimplePayButtonConfig config) {
        FillSimplePayButtonCommand command = new FillSimplePayButtonCommand(config);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.fillSimplePayButton(config);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Lasting, with no arguments: repeated calls leave a single queued entry, so replay calls the
     * view only once.
     */
    @Override
    public final void setBackToPrepayVisibility() {
        SetBackToPrepayVisibilityCommand command = new SetBackToPrepayVisibilityCommand("setBackToPrepayVisibility", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.setBackToPrepayVisibility();
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot, carrying the text and both codes; two calls made with no view attached both stay
     * queued, and both dialogs show on attach in call order.
     */
    @Override
    public final void showErrorDialog(String dialogText, int errorCode, int errorSubcode) {
        ShowErrorDialogCommand command = new ShowErrorDialogCommand(dialogText, errorCode, errorSubcode);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.showErrorDialog(dialogText, errorCode, errorSubcode);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot; the command stores the Bundle reference as given until it has been delivered.
     */
    @Override
    public final void showError(Bundle errorBundle) {
        ShowErrorCommand command = new ShowErrorCommand(errorBundle);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.showError(errorBundle);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Lasting state with no arguments; the tag and AddToEndSingleStrategy are passed in from here.
     */
    @Override
    public final void setToolbarBackgroundAndIcon() {
        SetToolbarBackgroundAndIconCommand command = new SetToolbarBackgroundAndIconCommand("setToolbarBackgroundAndIcon", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.setToolbarBackgroundAndIcon();
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot, so a view that attaches after the animation has been delivered does not play it
     * again.
     */
    @Override
    public final void animateShowSuccessView() {
        AnimateShowSuccessViewCommand command = new AnimateShowSuccessViewCommand("animateShowSuccessView", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.animateShowSuccessView();
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot like the show animation; if both are called with no view attached, both replay in
     * call order, for example show then hide.
     */
    @Override
    public final void animateHideSuccessView() {
        AnimateHideSuccessViewCommand command = new AnimateHideSuccessViewCommand("animateHideSuccessView", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.animateHideSuccessView();
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot; copyText is captured so it can be delivered on the next attach when no view is
     * present.
     */
    @Override
    public final void showCopyDialog(String copyText) {
        ShowCopyDialogCommand command = new ShowCopyDialogCommand(copyText);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.showCopyDialog(copyText);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Lasting state in its own class, separate from hidePayButtons: both can sit in the queue and
     * replay in the order of their latest calls.
     */
    @Override
    public final void checkButtonVisibility() {
        // Persistent: a rebuilt view shows the pay buttons again.
        CheckButtonVisibilityCommand command = new CheckButtonVisibilityCommand("checkButtonVisibility", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.checkButtonVisibility();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Lasting: calling with "A" then "B" while no view is attached leaves only the "B" command, so
     * an attaching view gets title "B" once.
     */
    @Override
    public final void setToolbarTitle(String title) {
        SetToolbarTitleCommand command = new SetToolbarTitleCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.setToolbarTitle(title);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Example with no view attached: hidePayButtons, checkButtonVisibility, hidePayButtons leaves
     * the queue as CheckButtonVisibility then HidePayButtons, so the attaching view gets the hide
     * call last.
     */
    @Override
    public final void hidePayButtons() {
        HidePayButtonsCommand command = new HidePayButtonsCommand("hidePayButtons", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.hidePayButtons();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Lasting: the newest error, with its boxed codes, flag and message, replaces any earlier
     * queued error as a whole.
     */
    @Override
    public final void setPayButtonError(Integer primaryCode, Integer secondaryCode, boolean cancelable, String errorMessage) {
        SetPayButtonErrorCommand command = new SetPayButtonErrorCommand(primaryCode, secondaryCode, cancelable, errorMessage);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.setPayButtonError(primaryCode, secondaryCode, cancelable, errorMessage);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot, and showLoading is one-shot too; if both are queued while no view is attached,
     * they replay in call order.
     */
    @Override
    public final void showContent() {
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.showContent();
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot; the command stores the list reference as given, not a copy.
     */
    @Override
    public final void showSelectPhoneDialog(List<String> phoneNumbers) {
        ShowSelectPhoneDialogCommand command = new ShowSelectPhoneDialogCommand(phoneNumbers);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.showSelectPhoneDialog(phoneNumbers);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot, so once delivered the link is not replayed to views that attach later.
     */
    @Override
    public final void openActionDeeplink(String deeplink) {
        OpenActionDeeplinkCommand command = new OpenActionDeeplinkCommand(deeplink);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.openActionDeeplink(deeplink);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot with a fixed tag; each call adds its own queued entry while no view is attached.
     */
    @Override
    public final void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Lasting: all seven values travel in one command, so a newer call replaces the whole earlier
     * set rather than single fields.
     */
    @Override
    public final void updatePayButtons(PaymentTypesModel.PaymentTypes paymentTypes, Integer primaryAmount, Integer secondaryAmount, Integer tertiaryAmount, Integer quaternaryAmount, boolean enabled, long timestamp) {
        UpdatePayButtonsCommand command = new UpdatePayButtonsCommand(paymentTypes, primaryAmount, secondaryAmount, tertiaryAmount, quaternaryAmount, enabled, timestamp);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.updatePayButtons(paymentTypes, primaryAmount, secondaryAmount, tertiaryAmount, quaternaryAmount, enabled, timestamp);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Lasting, in its own class apart from setToolbarTitle, so both may replay, in the order of
     * their latest calls.
     */
    @Override
    public final void hideToolbarTitle() {
        HideToolbarTitleCommand command = new HideToolbarTitleCommand("hideToolbarTitle", AddToEndSingleStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.hideToolbarTitle();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Lasting; the newest list replaces the queued one and is stored as given.
     */
    @Override
    public final void setData(List<?> items) {
        SetDataCommand command = new SetDataCommand(items);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.setData(items);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot dialog carrying a TaxDataBundle; it is not replayed after it has reached a view.
     */
    @Override
    public final void showNotEnoughDataDialog(TaxDataBundle dialogData) {
        ShowNotEnoughDataDialogCommand command = new ShowNotEnoughDataDialogCommand(dialogData);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.showNotEnoughDataDialog(dialogData);
        }
        viewCommands.afterApply(command);
    }

    /**
     * One-shot dialog carrying IncorrectDataArgs; it is queued until delivered, then dropped.
     */
    @Override
    public final void showIncorrectDataDialog(IncorrectDataArgs incorrectData) {
        ShowIncorrectDataDialogCommand command = new ShowIncorrectDataDialogCommand(incorrectData);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.showIncorrectDataDialog(incorrectData);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Lasting: each newer call replaces all four header values together.
     */
    @Override
    public final void updateHeader(float topRatio, int minHeight, int maxHeight, float bottomRatio) {
        UpdateHeaderCommand command = new UpdateHeaderCommand(topRatio, minHeight, maxHeight, bottomRatio);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.updateHeader(topRatio, minHeight, maxHeight, bottomRatio);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Lasting; only the newest ProgressPayButton.State is replayed to a view that attaches later.
     */
    @Override
    public final void setPayButtonType(ProgressPayButton.State payButtonType) {
        SetPayButtonTypeCommand command = new SetPayButtonTypeCommand(payButtonType);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PayButtonView view : views) {
            view.setPayButtonType(payButtonType);
        }
        viewCommands.afterApply(command);
    }

    /**
     * The tag and AddToEndSingleStrategy are fixed in the constructor, so callers cannot change
     * how setData is queued.
     */
    public final class SetDataCommand extends ViewCommand {
        public final List<?> items;

        public SetDataCommand(List items) {
            super("setData", AddToEndSingleStrategy.class);
            this.items = items;
        }

        /**
         * Moxy calls this on replay; the cast holds because this view state is typed to
         * PayButtonView.
         */
        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).setData(items);
        }
    }

    /**
     * Holds one button state; under its strategy, a newer instance replaces an older queued one.
     */
    public final class SetPayButtonTypeCommand extends ViewCommand {
        public final ProgressPayButton.State payButtonType;

        public SetPayButtonTypeCommand(ProgressPayButton.State payButtonType) {
            super("setPayButtonType", AddToEndSingleStrategy.class);
            this.payButtonType = payButtonType;
        }

        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).setPayButtonType(payButtonType);
        }
    }

    /**
     * Holds the title; the newest instance replaces older queued ones.
     */
    public final class SetToolbarTitleCommand extends ViewCommand {
        public final String title;

        public SetToolbarTitleCommand(String title) {
            super("setToolbarTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).setToolbarTitle(title);
        }
    }

    /**
     * Carries no data; tag and strategy come from setToolbarBackgroundAndIcon, which passes
     * AddToEndSingleStrategy.
     */
    public final class SetToolbarBackgroundAndIconCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).setToolbarBackgroundAndIcon();
        }

        public SetToolbarBackgroundAndIconCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * Stores the four header values in the order updateHeader receives them.
     */
    public final class UpdateHeaderCommand extends ViewCommand {
        public final float topRatio;
        public final int minHeight;
        public final int maxHeight;
        public final float bottomRatio;

        public UpdateHeaderCommand(float topRatio, int minHeight, int maxHeight, float bottomRatio) {
            super("updateHeader", AddToEndSingleStrategy.class);
            this.topRatio = topRatio;
            this.minHeight = minHeight;
            this.maxHeight = maxHeight;
            this.bottomRatio = bottomRatio;
        }

        @Override
        public final void apply(MvpView view) {
            PayButtonView payButtonView = (PayButtonView) view;
            int maxHeight = this.maxHeight;
            float bottomRatio = this.bottomRatio;
            payButtonView.updateHeader(topRatio, minHeight, maxHeight, bottomRatio);
        }
    }

    /**
     * The fields are declared in a different order from the constructor parameters, but apply
     * passes them back in parameter order.
     */
    public final class SetPayButtonErrorCommand extends ViewCommand {
        public final String errorMessage;
        public final Integer primaryCode;
        public final Integer secondaryCode;
        public final boolean cancelable;

        public SetPayButtonErrorCommand(Integer primaryCode, Integer secondaryCode, boolean cancelable, String errorMessage) {
            super("setPayButtonError", AddToEndSingleStrategy.class);
            this.errorMessage = errorMessage;
            this.primaryCode = primaryCode;
            this.secondaryCode = secondaryCode;
            this.cancelable = cancelable;
        }

        @Override
        public final void apply(MvpView view) {
            PayButtonView payButtonView = (PayButtonView) view;
            Integer secondaryCode = this.secondaryCode;
            boolean cancelable = this.cancelable;
            payButtonView.setPayButtonError(primaryCode, secondaryCode, cancelable, errorMessage);
        }
    }

    /**
     * One-shot command that keeps the text and both int codes for a single delivery.
     */
    public final class ShowErrorDialogCommand extends ViewCommand {
        public final String dialogText;
        public final int errorCode;
        public final int errorSubcode;

        public ShowErrorDialogCommand(String dialogText, int errorCode, int errorSubcode) {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.dialogText = dialogText;
            this.errorCode = errorCode;
            this.errorSubcode = errorSubcode;
        }

        @Override
        public final void apply(MvpView view) {
            PayButtonView payButtonView = (PayButtonView) view;
            int errorCode = this.errorCode;
            int errorSubcode = this.errorSubcode;
            payButtonView.showErrorDialog(dialogText, errorCode, errorSubcode);
        }
    }

    /**
     * One-shot command that holds the copy text until it has been delivered once.
     */
    public final class ShowCopyDialogCommand extends ViewCommand {
        public final String copyText;

        public ShowCopyDialogCommand(String copyText) {
            super("showCopyDialog", OneExecutionStateStrategy.class);
            this.copyText = copyText;
        }

        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).showCopyDialog(copyText);
        }
    }

    /**
     * One-shot command that holds the number until it has been delivered once.
     */
    public final class ShowPhoneDialogCommand extends ViewCommand {
        public final String phoneNumber;

        public ShowPhoneDialogCommand(String phoneNumber) {
            super("showPhoneDialog", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).showPhoneDialog(phoneNumber);
        }
    }

    /**
     * The constructor takes a raw List and assigns it to the typed field as is.
     */
    public final class ShowSelectPhoneDialogCommand extends ViewCommand {
        public final List<String> phoneNumbers;

        public ShowSelectPhoneDialogCommand(List phoneNumbers) {
            super("showSelectPhoneDialog", OneExecutionStateStrategy.class);
            this.phoneNumbers = phoneNumbers;
        }

        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).showSelectPhoneDialog(phoneNumbers);
        }
    }

    /**
     * One-shot command carrying a single int error code.
     */
    public final class ShowPayButtonErrorCommand extends ViewCommand {
        public final int errorCode;

        public ShowPayButtonErrorCommand(int errorCode) {
            super("showPayButtonError", OneExecutionStateStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).showPayButtonError(errorCode);
        }
    }

    /**
     * One-shot command that keeps the TaxDataBundle reference for delivery.
     */
    public final class ShowNotEnoughDataDialogCommand extends ViewCommand {
        public final TaxDataBundle dialogData;

        public ShowNotEnoughDataDialogCommand(TaxDataBundle dialogData) {
            super("showNotEnoughDataDialog", OneExecutionStateStrategy.class);
            this.dialogData = dialogData;
        }

        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).showNotEnoughDataDialog(dialogData);
        }
    }

    /**
     * One-shot command that keeps the IncorrectDataArgs reference for delivery.
     */
    public final class ShowIncorrectDataDialogCommand extends ViewCommand {
        public final IncorrectDataArgs incorrectData;

        public ShowIncorrectDataDialogCommand(IncorrectDataArgs incorrectData) {
            super("showIncorrectDataDialog", OneExecutionStateStrategy.class);
            this.incorrectData = incorrectData;
        }

        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).showIncorrectDataDialog(incorrectData);
        }
    }

    /**
     * Tag and strategy come from hideToolbarTitle, which passes AddToEndSingleStrategy.
     */
    public final class HideToolbarTitleCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).hideToolbarTitle();
        }

        public HideToolbarTitleCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * A snapshot of one updatePayButtons call; the amounts are boxed and may be null, while
     * enabled and timestamp are primitives.
     */
    public final class UpdatePayButtonsCommand extends ViewCommand {
        public final PaymentTypesModel.PaymentTypes paymentTypes;
        public final Integer primaryAmount;
        public final Integer secondaryAmount;
        public final Integer tertiaryAmount;
        public final Integer quaternaryAmount;
        public final boolean enabled;
        public final long timestamp;

        public UpdatePayButtonsCommand(PaymentTypesModel.PaymentTypes paymentTypes, Integer primaryAmount, Integer secondaryAmount, Integer tertiaryAmount, Integer quaternaryAmount, boolean enabled, long timestamp) {
            super("updatePayButtons", AddToEndSingleStrategy.class);
            this.paymentTypes = paymentTypes;
            this.primaryAmount = primaryAmount;
            this.secondaryAmount = secondaryAmount;
            this.tertiaryAmount = tertiaryAmount;
            this.quaternaryAmount = quaternaryAmount;
            this.enabled = enabled;
            this.timestamp = timestamp;
        }

        @Override
        public final void apply(MvpView view) {
            PayButtonView payButtonView = (PayButtonView) view;
            boolean enabled = this.enabled;
            long timestamp = this.timestamp;
            payButtonView.updatePayButtons(paymentTypes, primaryAmount, secondaryAmount, tertiaryAmount, quaternaryAmount, enabled, timestamp);
        }
    }

    /**
     * Lasting command; a newer config replaces the queued one.
     */
    public final class FillSimplePayButtonCommand extends ViewCommand {
        public final SimplePayButtonConfig config;

        public FillSimplePayButtonCommand(SimplePayButtonConfig config) {
            super("fillSimplePayButton", AddToEndSingleStrategy.class);
            this.config = config;
        }

        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).fillSimplePayButton(config);
        }
    }

    /**
     * Tag and strategy come from hidePayButtons, which passes AddToEndSingleStrategy.
     */
    public final class HidePayButtonsCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).hidePayButtons();
        }

        public HidePayButtonsCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * Tag and strategy come from setBackToPrepayVisibility, which passes AddToEndSingleStrategy.
     */
    public final class SetBackToPrepayVisibilityCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).setBackToPrepayVisibility();
        }

        public SetBackToPrepayVisibilityCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * Caller passes AddToEndSingleStrategy, so the shown pay buttons persist across attaches.
     */
    public final class CheckButtonVisibilityCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).checkButtonVisibility();
        }

        public CheckButtonVisibilityCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * The caller passes OneExecutionStateStrategy, so this is dropped once delivered.
     */
    public final class AnimateShowSuccessViewCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).animateShowSuccessView();
        }

        public AnimateShowSuccessViewCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * The caller passes OneExecutionStateStrategy, as with the show animation.
     */
    public final class AnimateHideSuccessViewCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).animateHideSuccessView();
        }

        public AnimateHideSuccessViewCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * One-shot command that holds the link string.
     */
    public final class OpenActionDeeplinkCommand extends ViewCommand {
        public final String deeplink;

        public OpenActionDeeplinkCommand(String deeplink) {
            super("openActionDeeplink", OneExecutionStateStrategy.class);
            this.deeplink = deeplink;
        }

        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).openActionDeeplink(deeplink);
        }
    }

    /**
     * The caller passes OneExecutionStateStrategy.
     */
    public final class DismissDialogCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).dismissDialog();
        }

        public DismissDialogCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * The caller passes OneExecutionStateStrategy; each call queues its own entry.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).showLoading();
        }

        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * The caller passes OneExecutionStateStrategy; each call queues its own entry.
     */
    public final class ShowContentCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).showContent();
        }

        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }
    }

    /**
     * One-shot command that holds the Bundle reference.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final Bundle errorBundle;

        public ShowErrorCommand(Bundle errorBundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorBundle = errorBundle;
        }

        @Override
        public final void apply(MvpView view) {
            ((PayButtonView) view).showError(errorBundle);
        }
    }
}

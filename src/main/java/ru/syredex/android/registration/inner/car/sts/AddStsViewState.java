/*
 * Records each AddStsView call as a Moxy ViewCommand and forwards it to every attached view. Each
 * method builds a command carrying its arguments, passes it to viewCommands.beforeApply, returns
 * early when no view is attached, calls the same method on each view, and then passes the command
 * to afterApply. The strategy given to each command decides what the queue keeps for views that
 * attach later: AddToEndSingleStrategy keeps only the latest command of a kind, and
 * OneExecutionStateStrategy drops a command once it has been delivered.
 */
package ru.syredex.android.registration.inner.car.sts;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import unnamed.UrlArgs;

public final class AddStsViewState extends MvpViewState<AddStsView> implements AddStsView {

    /**
     * Command for showNewVersionConfig method
     */
    public final class SetViewCommand extends ViewCommand {
        /**
         * Config captured at call time and replayed unchanged to views attached later.
         */
        public final AddStsContract.AddStsScreenConfig.NewVersionConfig config;

        public SetViewCommand(AddStsContract.AddStsScreenConfig.NewVersionConfig config) {
            // The tag is setView rather than the method name; with the add-to-end-single strategy
            // a newer config replaces an earlier queued one.
            super("setView", AddToEndSingleStrategy.class);
            this.config = config;
        }

        /**
         * apply is what replays a queued command: it casts the view to AddStsView and calls the
         * same method with the stored config.
         */
        @Override
        public final void apply(MvpView view) {
            ((AddStsView) view).showNewVersionConfig(config);
        }
    }

    @Override
    public final void showNewVersionConfig(AddStsContract.AddStsScreenConfig.NewVersionConfig config) {
        SetViewCommand setViewCommand = new SetViewCommand(config);
        // beforeApply must run before the early return so the command is recorded even when no
        // view is attached yet.
        viewCommands.beforeApply(setViewCommand);

        // Returning here skips afterApply, so a one-execution command is left in the queue and
        // delivered when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (AddStsView view : views) {
            view.showNewVersionConfig(config);
        }

        // afterApply runs only after every view has received the call; for one-execution commands
        // this is where the command leaves the queue.
        viewCommands.afterApply(setViewCommand);
    }

    /**
     * Command for showErrorDialog method
     */
    public final class ShowErrorDialogCommand extends ViewCommand {
        public final String message;
        public final boolean dismissable;

        public ShowErrorDialogCommand(String message, boolean dismissable) {
            // One-execution strategy: once delivered, the error dialog is not replayed when a view
            // reattaches.
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.message = message;
            this.dismissable = dismissable;
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).showErrorDialog(message, dismissable);
        }
    }

    @Override
    public final void showErrorDialog(String message, boolean dismissable) {
        // message and dismissable are stored together so a queued command replays both values as
        // given.
        ShowErrorDialogCommand showErrorDialogCommand = new ShowErrorDialogCommand(message, dismissable);
        viewCommands.beforeApply(showErrorDialogCommand);

        // With no view, afterApply is not reached and this error dialog command stays queued for
        // the next attached view.
        if (hasNotView()) {
            return;
        }

        for (AddStsView view : views) {
            view.showErrorDialog(message, dismissable);
        }

        viewCommands.afterApply(showErrorDialogCommand);
    }

    /**
     * Command for startErrorAnimation method
     */
    public final class StartErrorAnimationCommand extends ViewCommand {
        /**
         * Parameterless commands take the tag and strategy from the caller instead of fixing them
         * in the constructor; startErrorAnimation passes its own name and the one-execution
         * strategy.
         */
        public StartErrorAnimationCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).startErrorAnimation();
        }
    }

    @Override
    public final void startErrorAnimation() {
        StartErrorAnimationCommand command = new StartErrorAnimationCommand("startErrorAnimation", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddStsView view : views) {
            view.startErrorAnimation();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for setToolbarTitle method
     */
    public final class SetToolbarTitleCommand extends ViewCommand {
        public final String title;

        public SetToolbarTitleCommand(String title) {
            // With AddToEndSingleStrategy, a later title replaces an earlier one in the queue, so
            // a reattached view sees only the latest title.
            super("setToolbarTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).setToolbarTitle(title);
        }
    }

    @Override
    public final void setToolbarTitle(String title) {
        SetToolbarTitleCommand command = new SetToolbarTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddStsView view : views) {
            view.setToolbarTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for setKeyboard method
     */
    public final class SetKeyboardCommand extends ViewCommand {
        public final int keyboardType;

        public SetKeyboardCommand(int keyboardType) {
            // keyboardType is an int stored as given; no range is checked here.
            super("setKeyboard", AddToEndSingleStrategy.class);
            this.keyboardType = keyboardType;
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).setKeyboard(keyboardType);
        }
    }

    @Override
    public final void setKeyboard(int keyboardType) {
        SetKeyboardCommand command = new SetKeyboardCommand(keyboardType);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Each attached view gets the same keyboard type, in the iteration order of views.
        for (AddStsView view : views) {
            view.setKeyboard(keyboardType);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for showBanners method
     */
    public final class ShowBannersCommand extends ViewCommand {
        public final List<?> banners;

        public ShowBannersCommand(List banners) {
            // Unlike the title or keyboard, banners are one-execution, so a view attaching after
            // delivery gets no banners from this state.
            super("showBanners", OneExecutionStateStrategy.class);
            this.banners = banners;
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).showBanners(banners);
        }
    }

    @Override
    public final void showBanners(List<?> banners) {
        ShowBannersCommand command = new ShowBannersCommand(banners);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddStsView view : views) {
            view.showBanners(banners);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for setAcceptButtonText method
     */
    public final class SetAcceptButtonTextCommand extends ViewCommand {
        public final String text;

        public SetAcceptButtonTextCommand(String text) {
            // Same replace-the-previous rule as the title: only the last button text is replayed.
            super("setAcceptButtonText", AddToEndSingleStrategy.class);
            this.text = text;
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).setAcceptButtonText(text);
        }
    }

    @Override
    public final void setAcceptButtonText(String text) {
        SetAcceptButtonTextCommand command = new SetAcceptButtonTextCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddStsView view : views) {
            view.setAcceptButtonText(text);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for showContent method
     */
    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).showContent();
        }
    }

    @Override
    public final void showContent() {
        // showContent, showRemindDialog, showLoading and focus all pass their method name as tag
        // and the one-execution strategy, so none of them is replayed after delivery.
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddStsView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for showRemindDialog method
     */
    public final class RemindDialogCommand extends ViewCommand {
        public RemindDialogCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).showRemindDialog();
        }
    }

    @Override
    public final void showRemindDialog() {
        RemindDialogCommand command = new RemindDialogCommand("showRemindDialog", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        // Every attached view gets its own call, so with two views two remind dialogs are
        // requested.
        for (AddStsView view : views) {
            view.showRemindDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for showLoading method
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).showLoading();
        }
    }

    @Override
    public final void showLoading() {
        // If showLoading and showContent are both called while no view is attached, both stay
        // queued in call order and play back in that order.
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddStsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for showCaptchaDialog method
     */
    public final class ShowCaptchaDialogCommand extends ViewCommand {
        public final UrlArgs captcha;
        public final String answer;

        public ShowCaptchaDialogCommand(UrlArgs captcha, String answer) {
            // This command serves showMessage from ShowMessageView; its tag is showCaptchaDialog,
            // and its apply calls showMessage with the stored args and answer.
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.captcha = captcha;
            this.answer = answer;
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).showMessage(captcha, answer);
        }
    }

    @Override
    public final void showMessage(UrlArgs captcha, String answer) {
        ShowCaptchaDialogCommand showCaptchaDialogCommand = new ShowCaptchaDialogCommand(captcha, answer);
        viewCommands.beforeApply(showCaptchaDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (AddStsView view : views) {
            view.showMessage(captcha, answer);
        }

        viewCommands.afterApply(showCaptchaDialogCommand);
    }

    /**
     * Command for focus method
     */
    public final class FocusCommand extends ViewCommand {
        public FocusCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).focus();
        }
    }

    @Override
    public final void focus() {
        // Focus is one-execution, so it is not reapplied when a view attaches again.
        FocusCommand command = new FocusCommand("focus", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddStsView view : views) {
            view.focus();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for setVisibilitySecondButton method
     */
    public final class SetVisibilitySecondButtonCommand extends ViewCommand {
        public final boolean visible;

        public SetVisibilitySecondButtonCommand(boolean visible) {
            // Visibility is add-to-end-single: only the latest flag is kept, e.g. true then false
            // leaves false for a newly attached view.
            super("setVisibilitySecondButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).setVisibilitySecondButton(visible);
        }
    }

    @Override
    public final void setVisibilitySecondButton(boolean visible) {
        SetVisibilitySecondButtonCommand command = new SetVisibilitySecondButtonCommand(visible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddStsView view : views) {
            view.setVisibilitySecondButton(visible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for showInfoDialog method
     */
    public final class ShowInfoDialogCommand extends ViewCommand {
        public final AddStsContract.AddStsScreenConfig.NewVersionConfig.InfoDialog dialog;

        public ShowInfoDialogCommand(AddStsContract.AddStsScreenConfig.NewVersionConfig.InfoDialog dialog) {
            // The info dialog is one-execution; the dialog settings object is passed to the view
            // as given.
            super("showInfoDialog", OneExecutionStateStrategy.class);
            this.dialog = dialog;
        }

        @Override
        public final void apply(MvpView v) {
            ((AddStsView) v).showInfoDialog(dialog);
        }
    }

    @Override
    public final void showInfoDialog(AddStsContract.AddStsScreenConfig.NewVersionConfig.InfoDialog dialog) {
        ShowInfoDialogCommand command = new ShowInfoDialogCommand(dialog);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (AddStsView view : views) {
            view.showInfoDialog(dialog);
        }

        // As in every method here, this line is reached only when at least one view received the
        // call.
        viewCommands.afterApply(command);
    }
}

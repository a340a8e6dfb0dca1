/*
 * Stands between the licence screen's presenter and its views: each AddDlView call is wrapped in a
 * command object, offered to the viewCommands queue, applied to every attached view, then reported
 * back to the queue. The strategy named in each command decides what the queue keeps: title,
 * progress, next button, field errors and snackbar keep only their latest call, while clear, error
 * dialog, loading and captcha calls are dropped once a view has run them. When a view attaches
 * later, the base class replays whatever the queue still holds through each command's apply.
 */
package unnamed;

import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of AddDlView (what moxy-compiler generates as AddDlView$$State): the form's
 * state is replayed to a view attached later, one-off effects run once.
 */
public final class AddDlViewState extends MvpViewState<AddDlView> implements AddDlView {

    /**
     * Every method below keeps the same order: beforeApply first, so the command is queued even
     * with no view; then, only when views exist, each is called directly; afterApply last lets the
     * strategy remove a command that has now run.
     */
    @Override
    public final void setToolbarTitle(String title, boolean isDlPresent) {
        SetToolbarTitleCommand setToolbarTitleCommand = new SetToolbarTitleCommand(title, isDlPresent);
        this.viewCommands.beforeApply(setToolbarTitleCommand);
        // With no view attached the command stays queued and afterApply is skipped, so a one-off
        // command waits here until the next attach replays it.
        if (hasNotView()) {
            return;
        }

        // views holds every currently attached view; each gets the call with the same arguments.
        for (AddDlView view : this.views) {
            view.setToolbarTitle(title, isDlPresent);
        }

        this.viewCommands.afterApply(setToolbarTitleCommand);
    }

    /**
     * Example: setProgressVisible(true) then setProgressVisible(false) while detached leaves only
     * the false command, because the add-to-end-single strategy removes the earlier command of the
     * same kind before queueing the new one; the attaching view then gets false once.
     */
    @Override
    public final void setProgressVisible(boolean isVisible) {
        SetProgressVisibleCommand setProgressVisibleCommand = new SetProgressVisibleCommand(isVisible);
        this.viewCommands.beforeApply(setProgressVisibleCommand);
        if (hasNotView()) {
            return;
        }

        for (AddDlView view : this.views) {
            view.setProgressVisible(isVisible);
        }

        this.viewCommands.afterApply(setProgressVisibleCommand);
    }

    @Override
    public final void setNextButtonVisible(boolean isVisible) {
        SetNextButtonVisibleCommand setNextButtonVisibleCommand = new SetNextButtonVisibleCommand(isVisible);
        this.viewCommands.beforeApply(setNextButtonVisibleCommand);
        if (hasNotView()) {
            return;
        }

        for (AddDlView view : this.views) {
            view.setNextButtonVisible(isVisible);
        }

        this.viewCommands.afterApply(setNextButtonVisibleCommand);
    }

    /**
     * Values may be null, as the interface declares TextInfo?, and the map is passed on to each
     * view as it was given.
     */
    @Override
    public final void showFieldErrors(Map<String, TextInfo> errors) {
        ShowFieldErrorsCommand showFieldErrorsCommand = new ShowFieldErrorsCommand(errors);
        this.viewCommands.beforeApply(showFieldErrorsCommand);
        if (hasNotView()) {
            return;
        }

        for (AddDlView view : this.views) {
            view.showFieldErrors(errors);
        }

        this.viewCommands.afterApply(showFieldErrorsCommand);
    }

    /**
     * If called while detached, this is queued and runs on the next attach; replay then calls
     * afterApply, which removes it, so a later attach does not repeat it.
     */
    @Override
    public final void clearInput() {
        ClearInputCommand clearInputCommand = new ClearInputCommand();
        this.viewCommands.beforeApply(clearInputCommand);
        if (hasNotView()) {
            return;
        }

        for (AddDlView view : this.views) {
            view.clearInput();
        }

        this.viewCommands.afterApply(clearInputCommand);
    }

    @Override
    public final void showErrorDialog(String errorText, boolean canRetry) {
        ShowErrorDialogCommand showErrorDialogCommand = new ShowErrorDialogCommand(errorText, canRetry);
        this.viewCommands.beforeApply(showErrorDialogCommand);
        if (hasNotView()) {
            return;
        }

        for (AddDlView view : this.views) {
            view.showErrorDialog(errorText, canRetry);
        }

        this.viewCommands.afterApply(showErrorDialogCommand);
    }

    /**
     * Unlike the error dialog, the snackbar uses the add-to-end-single strategy, so the last
     * snackbar stays queued and each view that attaches later shows it again.
     */
    @Override
    public final void showSnackbar(String title, String action) {
        ShowSnackbarCommand showSnackbarCommand = new ShowSnackbarCommand(title, action);
        this.viewCommands.beforeApply(showSnackbarCommand);
        if (hasNotView()) {
            return;
        }

        for (AddDlView view : this.views) {
            view.showSnackbar(title, action);
        }

        this.viewCommands.afterApply(showSnackbarCommand);
    }

    /**
     * showLoading and hideLoading are separate one-off commands kept in call order, so a show
     * followed by a hide while detached replays both, ending hidden.
     */
    @Override
    public final void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (AddDlView view : this.views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public final void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.viewCommands.beforeApply(hideLoadingCommand);
        if (hasNotView()) {
            return;
        }

        for (AddDlView view : this.views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(hideLoadingCommand);
    }

    /**
     * The command is removed once a view has opened the dialog, so a later attach does not open it
     * a second time.
     */
    @Override
    public final void showCaptchaDialog(UrlArgs args, String requestKey) {
        ShowCaptchaDialogCommand showCaptchaDialogCommand = new ShowCaptchaDialogCommand(args, requestKey);
        this.viewCommands.beforeApply(showCaptchaDialogCommand);
        if (hasNotView()) {
            return;
        }

        for (AddDlView view : this.views) {
            view.showCaptchaDialog(args, requestKey);
        }

        this.viewCommands.afterApply(showCaptchaDialogCommand);
    }

    /**
     * Each command class stores its call's arguments in final fields, so the same call can be
     * replayed on a view that attaches later.
     */
    public final class SetToolbarTitleCommand extends ViewCommand<AddDlView> {
        public final String title;
        public final boolean isDlPresent;

        public SetToolbarTitleCommand(String title, boolean isDlPresent) {
            // The tag names the command, and the strategy class chosen here decides how it is
            // queued; AddToEndSingleStrategy replaces an earlier queued command of the same class.
            super("setToolbarTitle", AddToEndSingleStrategy.class);
            this.title = title;
            this.isDlPresent = isDlPresent;
        }

        /**
         * apply is what replay calls; it repeats the original call with the stored values.
         */
        @Override
        public final void apply(AddDlView view) {
            view.setToolbarTitle(this.title, this.isDlPresent);
        }
    }

    public final class SetProgressVisibleCommand extends ViewCommand<AddDlView> {
        public final boolean isVisible;

        public SetProgressVisibleCommand(boolean isVisible) {
            super("setProgressVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public final void apply(AddDlView view) {
            view.setProgressVisible(this.isVisible);
        }
    }

    public final class SetNextButtonVisibleCommand extends ViewCommand<AddDlView> {
        public final boolean isVisible;

        public SetNextButtonVisibleCommand(boolean isVisible) {
            super("setNextButtonVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public final void apply(AddDlView view) {
            view.setNextButtonVisible(this.isVisible);
        }
    }

    public final class ShowFieldErrorsCommand extends ViewCommand<AddDlView> {
        public final Map<String, TextInfo> errors;

        public ShowFieldErrorsCommand(Map<String, TextInfo> errors) {
            super("showFieldErrors", AddToEndSingleStrategy.class);
            this.errors = errors;
        }

        @Override
        public final void apply(AddDlView view) {
            view.showFieldErrors(this.errors);
        }
    }

    /**
     * Having no arguments, this command needs only its tag and the one-execution strategy.
     */
    public final class ClearInputCommand extends ViewCommand<AddDlView> {
        public ClearInputCommand() {
            super("clearInput", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(AddDlView view) {
            view.clearInput();
        }
    }

    public final class ShowErrorDialogCommand extends ViewCommand<AddDlView> {
        public final String errorText;
        public final boolean canRetry;

        public ShowErrorDialogCommand(String errorText, boolean canRetry) {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.errorText = errorText;
            this.canRetry = canRetry;
        }

        @Override
        public final void apply(AddDlView view) {
            view.showErrorDialog(this.errorText, this.canRetry);
        }
    }

    public final class ShowSnackbarCommand extends ViewCommand<AddDlView> {
        public final String title;
        public final String action;

        public ShowSnackbarCommand(String title, String action) {
            super("showSnackbar", AddToEndSingleStrategy.class);
            this.title = title;
            this.action = action;
        }

        @Override
        public final void apply(AddDlView view) {
            view.showSnackbar(this.title, this.action);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand<AddDlView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(AddDlView view) {
            view.showLoading();
        }
    }

    public final class HideLoadingCommand extends ViewCommand<AddDlView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(AddDlView view) {
            view.hideLoading();
        }
    }

    /**
     * Keeps the args and request key together, so a replayed captcha dialog opens with the same
     * page and key as the original call.
     */
    public final class ShowCaptchaDialogCommand extends ViewCommand<AddDlView> {
        public final UrlArgs args;
        public final String requestKey;

        public ShowCaptchaDialogCommand(UrlArgs args, String requestKey) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.args = args;
            this.requestKey = requestKey;
        }

        @Override
        public final void apply(AddDlView view) {
            view.showCaptchaDialog(this.args, this.requestKey);
        }
    }
}

/*
 * Moxy view state for TaxDetailsView2. Each view method wraps its arguments in a matching
 * ViewCommand, passes it to viewCommands.beforeApply, forwards the call to every attached view and
 * then calls afterApply. With no view attached only beforeApply runs, which leaves the command for
 * views that attach later. Commands with AddToEndSingleStrategy stay so that later views get the
 * latest state. Commands with OneExecutionStateStrategy are delivered once and then dropped:
 * loading, content, keyboard, error, captcha and the full-name error.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ScreenViewState2 extends MvpViewState<TaxDetailsView2> implements TaxDetailsView2 {

    @Override
    public final void showError(Bundle args) {
        ShowErrorCommand command = new ShowErrorCommand(args);
        // Storing the command before the hasNotView check is what lets a view that is detached now
        // receive it later; moving it inside the if would lose calls made while no view is
        // attached.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TaxDetailsView2 view : this.views) {
                view.showError(args);
            }
            // afterApply is reached only once the views have been called, letting the strategy
            // keep or drop the command.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideKeyboard() {
        // The tag and strategy for HideKeyboardCommand are chosen here, not in its constructor;
        // OneExecutionStateStrategy means the keyboard is hidden once, not on every reattach.
        HideKeyboardCommand command = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TaxDetailsView2 view : this.views) {
                view.hideKeyboard();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void hideSnilsInputError() {
        // This command is kept for replay, as is showSnilsInputError. Each new command goes to the
        // end of the queue, so whichever of the two came later is replayed last to a new view.
        HideSnilsInputErrorCommand command = new HideSnilsInputErrorCommand("hideSnilsInputError", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TaxDetailsView2 view : this.views) {
                view.hideSnilsInputError();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showCredentialsValidationResult(Map<Integer, String> map) {
        // The map is stored by reference in the command, so changes made to it after this call
        // also appear when the command is replayed.
        ShowCredentialsValidationResultCommand command = new ShowCredentialsValidationResultCommand(map);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TaxDetailsView2 view : this.views) {
                view.showCredentialsValidationResult(map);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showRegistrationActions(boolean visible) {
        // With AddToEndSingleStrategy, a view that attaches later gets only the most recent
        // visibility value.
        ShowRegistrationActionsCommand command = new ShowRegistrationActionsCommand(visible);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TaxDetailsView2 view : this.views) {
                view.showRegistrationActions(visible);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showContent() {
        // Like showLoading, this is delivered once and then discarded, so a recreated view is not
        // put back into the content or loading state from here.
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TaxDetailsView2 view : this.views) {
                view.showContent();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showFullNameInputError(String error) {
        // Unlike the SNILS error, the full-name error uses OneExecutionStateStrategy, so it is not
        // replayed when the view reattaches.
        ShowFullNameInputErrorCommand command = new ShowFullNameInputErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TaxDetailsView2 view : this.views) {
                view.showFullNameInputError(error);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TaxDetailsView2 view : this.views) {
                view.showLoading();
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showCaptchaDialog(UrlArgs captcha, String captchaToken) {
        // The captcha args and token travel together in one one-shot command, so a reattached view
        // does not open the dialog again.
        ShowCaptchaDialogCommand command = new ShowCaptchaDialogCommand(captcha, captchaToken);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TaxDetailsView2 view : this.views) {
                view.showCaptchaDialog(captcha, captchaToken);
            }
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public final void showSnilsInputError(int error) {
        // The int error goes to the view unchanged; TaxDetailsView2 decides what it shows.
        ShowSnilsInputErrorCommand command = new ShowSnilsInputErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (TaxDetailsView2 view : this.views) {
                view.showSnilsInputError(error);
            }
            this.viewCommands.afterApply(command);
        }
    }

    /**
     * Each command below holds one call's arguments, and apply casts the MvpView to
     * TaxDetailsView2 and repeats that call; this is how queued calls reach views that attach
     * later.
     */
    public final class ShowSnilsInputErrorCommand extends ViewCommand {
        public final int error;

        public ShowSnilsInputErrorCommand(int error) {
            super("showSnilsInputError", AddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public final void apply(MvpView view) {
            ((TaxDetailsView2) view).showSnilsInputError(error);
        }
    }

    public final class HideSnilsInputErrorCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((TaxDetailsView2) view).hideSnilsInputError();
        }

        /**
         * Tag and strategy come from the caller; hideSnilsInputError passes its own name and
         * AddToEndSingleStrategy.
         */
        public HideSnilsInputErrorCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class ShowFullNameInputErrorCommand extends ViewCommand {
        public final String error;

        public ShowFullNameInputErrorCommand(String error) {
            super("showFullNameInputError", OneExecutionStateStrategy.class);
            this.error = error;
        }

        @Override
        public final void apply(MvpView view) {
            ((TaxDetailsView2) view).showFullNameInputError(error);
        }
    }

    public final class ShowRegistrationActionsCommand extends ViewCommand {
        public final boolean visible;

        public ShowRegistrationActionsCommand(boolean visible) {
            super("showRegistrationActions", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(MvpView view) {
            ((TaxDetailsView2) view).showRegistrationActions(visible);
        }
    }

    public final class ShowCredentialsValidationResultCommand extends ViewCommand {
        public final Map<Integer, String> errors;

        /**
         * The raw Map parameter is stored as is, without a copy.
         */
        public ShowCredentialsValidationResultCommand(Map errors) {
            super("showCredentialsValidationResult", AddToEndSingleStrategy.class);
            this.errors = errors;
        }

        @Override
        public final void apply(MvpView view) {
            ((TaxDetailsView2) view).showCredentialsValidationResult(errors);
        }
    }

    public final class HideKeyboardCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((TaxDetailsView2) view).hideKeyboard();
        }

        /**
         * Tag and strategy come from hideKeyboard, which passes OneExecutionStateStrategy.
         */
        public HideKeyboardCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((TaxDetailsView2) view).showLoading();
        }

        /**
         * Tag and strategy come from showLoading, which passes OneExecutionStateStrategy.
         */
        public ShowLoadingCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class ShowContentCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((TaxDetailsView2) view).showContent();
        }

        /**
         * Tag and strategy come from showContent, which passes OneExecutionStateStrategy.
         */
        public ShowContentCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class ShowErrorCommand extends ViewCommand {
        public final Bundle args;

        public ShowErrorCommand(Bundle args) {
            super("showError", OneExecutionStateStrategy.class);
            this.args = args;
        }

        @Override
        public final void apply(MvpView view) {
            ((TaxDetailsView2) view).showError(args);
        }
    }

    public final class ShowCaptchaDialogCommand extends ViewCommand {
        public final UrlArgs captcha;
        public final String captchaToken;

        public ShowCaptchaDialogCommand(UrlArgs captcha, String captchaToken) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.captcha = captcha;
            this.captchaToken = captchaToken;
        }

        @Override
        public final void apply(MvpView view) {
            ((TaxDetailsView2) view).showCaptchaDialog(captcha, captchaToken);
        }
    }
}

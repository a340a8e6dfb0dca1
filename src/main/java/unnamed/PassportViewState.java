/*
 * Stands in for an add-passport view: each call is recorded as a command and also forwarded to the
 * views attached now, so views attached later can be brought up to date from the stored commands.
 * Each method wraps its call and arguments in a command, registers it with viewCommands through
 * beforeApply, returns if no view is attached, calls the same method on every attached view, then
 * calls afterApply. The command classes replay one stored call to one view through apply. As
 * created here, every command uses OneExecutionStateStrategy except the registration-actions
 * command, which uses AddToEndSingleStrategy.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PassportViewState extends MvpViewState<AddPassportView> implements AddPassportView {

    /**
     * Holds the bundle given to showError so a replayed command hands the same bundle to the view;
     * its tag and strategy are fixed in the constructor, not chosen by the caller.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((AddPassportView)view).showError(this.bundle);
        }
    }

    /**
     * Carries no data; tag and strategy come from the caller, and checkPassportInputs passes
     * "checkPassportInputs" with OneExecutionStateStrategy.
     */
    public final class CheckPassportInputsCommand extends ViewCommand {
        public CheckPassportInputsCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((AddPassportView)view).checkPassportInputs();
        }
    }

    /**
     * No-argument command whose caller supplies tag and strategy; apply only calls hideKeyboard on
     * the view it is given.
     */
    public final class HideKeyboardCommand extends ViewCommand {
        public HideKeyboardCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((AddPassportView)view).hideKeyboard();
        }
    }

    /**
     * Replays requestAddPassport on one view; apply casts that view to AddPassportView, so any
     * other view type fails with ClassCastException.
     */
    public final class RequestAddPassportCommand extends ViewCommand {
        public RequestAddPassportCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((AddPassportView)view).requestAddPassport();
        }
    }

    /**
     * No-argument command; sendAcceptClick builds it with the tag "sendAcceptClick" and
     * OneExecutionStateStrategy.
     */
    public final class SendAcceptClickCommand extends ViewCommand {
        public SendAcceptClickCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((AddPassportView)view).sendAcceptClick();
        }
    }

    /**
     * No-argument command replaying showContent, with tag and strategy passed in by showContent.
     */
    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((AddPassportView)view).showContent();
        }
    }

    /**
     * Keeps captcha and answer together so a replayed call passes both to showCaptchaDialog in the
     * same order as the original call.
     */
    public final class ShowCaptchaDialogCommand extends ViewCommand {
        public final String answer;
        public final UrlArgs captcha;

        public ShowCaptchaDialogCommand(UrlArgs captcha, String answer) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.captcha = captcha;
            this.answer = answer;
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((AddPassportView)view).showCaptchaDialog(this.captcha, this.answer);
        }
    }

    /**
     * Stores the message for showFullNameInputError as given, null included, and passes it
     * unchanged on replay.
     */
    public final class ShowFullNameInputErrorCommand extends ViewCommand {
        public final String message;

        public ShowFullNameInputErrorCommand(String message) {
            super("showFullNameInputError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((AddPassportView)view).showFullNameInputError(this.message);
        }
    }

    /**
     * No-argument command replaying showLoading; showLoading creates it with the tag "showLoading"
     * and OneExecutionStateStrategy.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((AddPassportView)view).showLoading();
        }
    }

    /**
     * Keeps the errors map reference without copying it, so changes made to that map after the
     * call are seen when the command is replayed.
     */
    public final class ShowPassportValidationResultCommand extends ViewCommand {
        public final Map<Integer, String> errors;

        public ShowPassportValidationResultCommand(Map errors) {
            super("showPassportValidationResult", OneExecutionStateStrategy.class);
            this.errors = errors;
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((AddPassportView)view).showPassportValidationResult(this.errors);
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so a newer call replaces the previously recorded one and the
     * latest visibility stays recorded for views attached later.
     */
    public final class ShowRegistrationActionsCommand extends ViewCommand {
        public final boolean visible;

        public ShowRegistrationActionsCommand(boolean visible) {
            super("showRegistrationActions", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override  // moxy.viewstate.ViewCommand
        public final void apply(MvpView view) {
            ((AddPassportView)view).showRegistrationActions(this.visible);
        }
    }

    /**
     * The command is recorded before the view check, so the call is kept even when no view is
     * attached; in that case the method returns before afterApply and the command stays recorded.
     * Otherwise each attached view gets the call directly, and afterApply lets the one-execution
     * strategy drop the command so it is not replayed later.
     */
    @Override
    public final void checkPassportInputs() {
        PassportViewState.CheckPassportInputsCommand command = new PassportViewState.CheckPassportInputsCommand("checkPassportInputs", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ((AddPassportView)iterator.next()).checkPassportInputs();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Same order as checkPassportInputs: beforeApply, return when no view is attached, call each
     * view, then afterApply.
     */
    @Override
    public final void hideKeyboard() {
        PassportViewState.HideKeyboardCommand command = new PassportViewState.HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ((AddPassportView)iterator.next()).hideKeyboard();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Attached views get the call directly by iteration, not through the command's apply; the
     * command only feeds the recorded queue.
     */
    @Override
    public final void requestAddPassport() {
        PassportViewState.RequestAddPassportCommand command = new PassportViewState.RequestAddPassportCommand("requestAddPassport", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ((AddPassportView)iterator.next()).requestAddPassport();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Follows the record, forward, afterApply order; skipping beforeApply would leave nothing
     * recorded for a view that attaches while none is present.
     */
    @Override
    public final void sendAcceptClick() {
        PassportViewState.SendAcceptClickCommand command = new PassportViewState.SendAcceptClickCommand("sendAcceptClick", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ((AddPassportView)iterator.next()).sendAcceptClick();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Passes captcha and answer straight to each view; the command built from the same two values
     * is what a later view receives.
     */
    @Override
    public final void showCaptchaDialog(UrlArgs captcha, String answer) {
        PassportViewState.ShowCaptchaDialogCommand command = new PassportViewState.ShowCaptchaDialogCommand(captcha, answer);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ((AddPassportView)iterator.next()).showCaptchaDialog(captcha, answer);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Same pattern as the other no-argument methods, with a new ShowContentCommand built on each
     * call.
     */
    @Override
    public final void showContent() {
        PassportViewState.ShowContentCommand command = new PassportViewState.ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ((AddPassportView)iterator.next()).showContent();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The same bundle instance goes both into the recorded command and to each attached view.
     */
    @Override
    public final void showError(Bundle bundle) {
        PassportViewState.ShowErrorCommand command = new PassportViewState.ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ((AddPassportView)iterator.next()).showError(bundle);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Forwards the message unchanged to every attached view after recording it in a
     * ShowFullNameInputErrorCommand.
     */
    @Override
    public final void showFullNameInputError(String message) {
        PassportViewState.ShowFullNameInputErrorCommand command = new PassportViewState.ShowFullNameInputErrorCommand(message);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ((AddPassportView)iterator.next()).showFullNameInputError(message);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Builds its command with the tag "showLoading" and OneExecutionStateStrategy, then follows
     * the usual record and forward steps.
     */
    @Override
    public final void showLoading() {
        PassportViewState.ShowLoadingCommand command = new PassportViewState.ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ((AddPassportView)iterator.next()).showLoading();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * The errors map goes to each view and into the command without copying, so all of them share
     * one map.
     */
    @Override
    public final void showPassportValidationResult(Map<Integer, String> errors) {
        PassportViewState.ShowPassportValidationResultCommand command = new PassportViewState.ShowPassportValidationResultCommand(errors);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ((AddPassportView)iterator.next()).showPassportValidationResult(errors);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Unlike the other methods, afterApply leaves this command recorded under
     * AddToEndSingleStrategy, so a view attached later receives the latest visibility value.
     */
    @Override
    public final void showRegistrationActions(boolean visible) {
        PassportViewState.ShowRegistrationActionsCommand command = new PassportViewState.ShowRegistrationActionsCommand(visible);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        Iterator iterator = this.views.iterator();
        while(iterator.hasNext()) {
            ((AddPassportView)iterator.next()).showRegistrationActions(visible);
        }

        this.viewCommands.afterApply(command);
    }
}

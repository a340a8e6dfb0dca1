/*
 * Moxy view state that sits between a presenter and its attached PresenterView instances. Each
 * PresenterView method wraps its arguments in a ViewCommand and records it in viewCommands. If any
 * view is attached, it then calls the same method on every attached view and marks the command
 * applied. Moxy replays recorded commands to a view that attaches later, so each command's
 * strategy decides what a newly attached view sees. Each nested command class replays exactly one
 * PresenterView method, using its stored arguments.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ActionsViewState extends MvpViewState<PresenterView> implements PresenterView {
    /**
     * beforeApply runs before the attachment check, so the call is recorded even when no view is
     * attached. ShowErrorCommand keeps the bundle for a later replay under a one-execution
     * strategy.
     */
    @Override
    public final void showError(Bundle bundle) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(showErrorCommand);
        // With no view attached, the method returns before afterApply. A one-execution command
        // then stays queued and is delivered once when a view attaches, because only the
        // afterApply that follows real delivery lets that strategy drop it.
        if (hasNotView()) {
            return;
        }
        Iterator<PresenterView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showError(bundle);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * Recorded under the tag openTaxDocsAddPassport with a one-execution strategy. It reaches an
     * attached view now, or the next attaching view once, and is not repeated on every reattach.
     */
    @Override
    public final void showLoadingError() {
        OpenTaxDocsAddPassportCommand openTaxDocsAddPassportCommand = new OpenTaxDocsAddPassportCommand("openTaxDocsAddPassport", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(openTaxDocsAddPassportCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PresenterView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showLoadingError();
        }
        this.viewCommands.afterApply(openTaxDocsAddPassportCommand);
    }

    /**
     * Uses add-to-end-single, which replaces any earlier queued command of the same class. A view
     * that attaches after three detached calls therefore gets showContent once.
     */
    @Override
    public final void showContent() {
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand("hideKeyboard", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PresenterView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showContent();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Only the latest visibility survives in the queue. For example, calling true and then false
     * while detached makes the next attaching view receive only setProgressVisible(false).
     */
    @Override
    public final void setProgressVisible(boolean visible) {
        ShowRegistrationActionsCommand showRegistrationActionsCommand = new ShowRegistrationActionsCommand(visible);
        this.viewCommands.beforeApply(showRegistrationActionsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PresenterView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setProgressVisible(visible);
        }
        this.viewCommands.afterApply(showRegistrationActionsCommand);
    }

    /**
     * Despite the similar name, this is a separate one-execution command with its own class. A
     * pending showContent2 and a queued showContent can therefore both replay to a view.
     */
    @Override
    public final void showContent2() {
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PresenterView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showContent2();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    /**
     * Add-to-end-single replaces only an earlier command of the same class. A queued
     * showMessage(int) command therefore survives a later showEmptyState, and both replay in queue
     * order.
     */
    @Override
    public final void showEmptyState() {
        HideInnInputErrorCommand hideInnInputErrorCommand = new HideInnInputErrorCommand("hideInnInputError", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(hideInnInputErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PresenterView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showEmptyState();
        }
        this.viewCommands.afterApply(hideInnInputErrorCommand);
    }

    /**
     * One-execution and tagged showLoading, so it is delivered at most once to a view that
     * attaches later.
     */
    @Override
    public final void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PresenterView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Tagged sendAcceptClick with a one-execution strategy. Replaying it calls hideContent on the
     * view.
     */
    @Override
    public final void hideContent() {
        SendAcceptClickCommand sendAcceptClickCommand = new SendAcceptClickCommand("sendAcceptClick", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(sendAcceptClickCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PresenterView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().hideContent();
        }
        this.viewCommands.afterApply(sendAcceptClickCommand);
    }

    /**
     * Both arguments are stored in the command, so a later replay passes the same pair. The
     * command is one-execution and tagged showCaptchaDialog.
     */
    @Override
    public final void showMessage(UrlArgs urlArgs, String message) {
        ShowCaptchaDialogCommand showCaptchaDialogCommand = new ShowCaptchaDialogCommand(urlArgs, message);
        this.viewCommands.beforeApply(showCaptchaDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PresenterView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showMessage(urlArgs, message);
        }
        this.viewCommands.afterApply(showCaptchaDialogCommand);
    }

    /**
     * Add-to-end-single keeps only the latest code. Two detached calls with 1 and then 2 replay as
     * showMessage(2).
     */
    @Override
    public final void showMessage(int errorCode) {
        ShowInnInputErrorCommand showInnInputErrorCommand = new ShowInnInputErrorCommand(errorCode);
        this.viewCommands.beforeApply(showInnInputErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<PresenterView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showMessage(errorCode);
        }
        this.viewCommands.afterApply(showInnInputErrorCommand);
    }

    /**
     * Replays showLoadingError on a view. The tag and strategy are supplied by the caller rather
     * than fixed here.
     */
    public final class OpenTaxDocsAddPassportCommand extends ViewCommand<PresenterView> {
        @Override
        public final void apply(PresenterView view) {
            view.showLoadingError();
        }

        public OpenTaxDocsAddPassportCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    public final class SendAcceptClickCommand extends ViewCommand<PresenterView> {
        @Override
        public final void apply(PresenterView view) {
            view.hideContent();
        }

        public SendAcceptClickCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    public final class ShowInnInputErrorCommand extends ViewCommand<PresenterView> {
        public final int errorCode;

        public ShowInnInputErrorCommand(int errorCode) {
            super("showInnInputError", AddToEndSingleStrategy.class);
            this.errorCode = errorCode;
        }

        @Override
        public final void apply(PresenterView view) {
            view.showMessage(this.errorCode);
        }
    }

    public final class HideInnInputErrorCommand extends ViewCommand<PresenterView> {
        @Override
        public final void apply(PresenterView view) {
            view.showEmptyState();
        }

        public HideInnInputErrorCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    public final class HideKeyboardCommand extends ViewCommand<PresenterView> {
        @Override
        public final void apply(PresenterView view) {
            view.showContent();
        }

        public HideKeyboardCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    public final class ShowRegistrationActionsCommand extends ViewCommand<PresenterView> {
        public final boolean visible;

        public ShowRegistrationActionsCommand(boolean visible) {
            super("showRegistrationActions", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(PresenterView view) {
            view.setProgressVisible(this.visible);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand<PresenterView> {
        @Override
        public final void apply(PresenterView view) {
            view.showLoading();
        }

        public ShowLoadingCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    public final class ShowContentCommand extends ViewCommand<PresenterView> {
        @Override
        public final void apply(PresenterView view) {
            view.showContent2();
        }

        public ShowContentCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    public final class ShowErrorCommand extends ViewCommand<PresenterView> {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override
        public final void apply(PresenterView view) {
            view.showError(this.bundle);
        }
    }

    /**
     * captchaKey holds the UrlArgs argument and is passed back as the first argument of
     * showMessage.
     */
    public final class ShowCaptchaDialogCommand extends ViewCommand<PresenterView> {
        public final UrlArgs captchaKey;
        public final String message;

        public ShowCaptchaDialogCommand(UrlArgs urlArgs, String message) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.captchaKey = urlArgs;
            this.message = message;
        }

        @Override
        public final void apply(PresenterView view) {
            view.showMessage(this.captchaKey, this.message);
        }
    }
}

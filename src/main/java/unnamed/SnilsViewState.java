/*
 * Records and forwards calls to ProfileDocumentsView using Moxy's view-state queue. Each method
 * builds a ViewCommand subclass holding its arguments and queues it with beforeApply. If no view
 * is attached it returns early so the command waits for replay; otherwise it calls the same method
 * on every attached view and finishes with afterApply. The fillData and showBanners commands use
 * AddToEndSingleStrategy and keep their latest value for views that attach later, while the rest
 * are one-execution commands delivered once.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

import ru.syredex.android.profile.entities.Snils;

/**
 * @see ProfileDocumentsView
 */
public final class SnilsViewState extends MvpViewState<ProfileDocumentsView> implements ProfileDocumentsView {
    /**
     * The Snils object is wrapped in FillDataCommand. Because that command is add-to-end-single, a
     * later showSnils call replaces the queued one, so a newly attached view is filled with the
     * latest data only.
     */
    @Override
    public void showSnils(Snils snils) {
        FillDataCommand command = new FillDataCommand(snils);
        viewCommands.beforeApply(command);

        // The early return leaves the queued command in place and skips afterApply, so nothing is
        // lost while no view is attached.
        if (hasNotView()) {
            return;
        }

        for (ProfileDocumentsView view : views) {
            view.showSnils(snils);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The list reference is kept as is in ShowBannersCommand, and replay passes that same list to
     * showDocuments.
     */
    @Override
    public void showDocuments(List<?> items) {
        ShowBannersCommand command = new ShowBannersCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDocumentsView view : views) {
            view.showDocuments(items);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The two showError overloads feed different commands: this Bundle form uses ShowErrorCommand,
     * tagged showError, and the String form uses ShowDeleteDialogCommand, tagged showDeleteDialog.
     * Replay therefore dispatches each queued call to the matching overload.
     */
    @Override
    public void showError(Bundle error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDocumentsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showError(String message) {
        ShowDeleteDialogCommand command = new ShowDeleteDialogCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDocumentsView view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    /**
     * captcha and hint are replayed in the same order through showMessage. The command is
     * one-execution, so a queued prompt reaches the next view only once.
     */
    @Override
    public void showMessage(UrlArgs captcha, String hint) {
        ShowCaptchaDialogCommand command = new ShowCaptchaDialogCommand(captcha, hint);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDocumentsView view : views) {
            view.showMessage(captcha, hint);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showContent() {
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDocumentsView view : views) {
            view.showContent();
        }

        viewCommands.afterApply(command);
    }

    /**
     * showLoading is recorded as HideKeyboardCommand with the hideKeyboard tag, while showProgress
     * is recorded as ShowLoadingCommand. Each command's apply calls back the method that created
     * it, so replay matches direct delivery.
     */
    @Override
    public void showLoading() {
        HideKeyboardCommand command = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDocumentsView view : views) {
            view.showLoading();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgress() {
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDocumentsView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(command);
    }

    /**
     * hideLoading goes through HideSnilsInputErrorCommand, tagged hideSnilsInputError with
     * one-execution strategy.
     */
    @Override
    public void hideLoading() {
        HideSnilsInputErrorCommand command = new HideSnilsInputErrorCommand("hideSnilsInputError", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDocumentsView view : views) {
            view.hideLoading();
        }

        viewCommands.afterApply(command);
    }

    /**
     * statusCode is stored as errorCode and passed through unchanged, so showStatus(3) replays as
     * showStatus(3).
     */
    @Override
    public void showStatus(int statusCode) {
        ShowSnilsInputErrorCommand command = new ShowSnilsInputErrorCommand(statusCode);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDocumentsView view : views) {
            view.showStatus(statusCode);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The results map is kept by reference for replay through showDictionary. As a one-execution
     * command it is not shown again after delivery.
     */
    @Override
    public void showDictionary(Map<Integer, String> results) {
        ShowCredentialsValidationResultCommand command = new ShowCredentialsValidationResultCommand(results);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ProfileDocumentsView view : views) {
            view.showDictionary(results);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Command for showMessage, with the showCaptchaDialog tag and OneExecutionStateStrategy fixed
     * in its constructor.
     */
    public final class ShowCaptchaDialogCommand extends ViewCommand<ProfileDocumentsView> {
        public final UrlArgs captcha;
        public final String hint;

        public ShowCaptchaDialogCommand(UrlArgs captcha, String hint) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);

            this.captcha = captcha;
            this.hint = hint;
        }

        @Override
        public void apply(ProfileDocumentsView view) {
            view.showMessage(captcha, hint);
        }
    }

    public final class ShowErrorCommand extends ViewCommand<ProfileDocumentsView> {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);

            this.bundle = bundle;
        }

        @Override
        public void apply(ProfileDocumentsView view) {
            view.showError(bundle);
        }
    }

    public final class ShowContentCommand extends ViewCommand<ProfileDocumentsView> {
        public ShowContentCommand(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(ProfileDocumentsView view) {
            view.showContent();
        }
    }

    /**
     * Despite its tag showLoading, apply calls showProgress, which is the method that queues this
     * command.
     */
    public final class ShowLoadingCommand extends ViewCommand<ProfileDocumentsView> {
        public ShowLoadingCommand(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(ProfileDocumentsView view) {
            view.showProgress();
        }
    }

    public final class FillDataCommand extends ViewCommand<ProfileDocumentsView> {
        public final Snils snils;

        public FillDataCommand(Snils snils) {
            super("fillData", AddToEndSingleStrategy.class);

            this.snils = snils;
        }

        @Override
        public void apply(ProfileDocumentsView view) {
            view.showSnils(snils);
        }
    }

    public final class ShowSnilsInputErrorCommand extends ViewCommand<ProfileDocumentsView> {
        public final int errorCode;

        public ShowSnilsInputErrorCommand(int errorCode) {
            super("showSnilsInputError", OneExecutionStateStrategy.class);

            this.errorCode = errorCode;
        }

        @Override
        public void apply(ProfileDocumentsView view) {
            view.showStatus(errorCode);
        }
    }

    /**
     * Command for showDocuments, tagged showBanners. Under AddToEndSingleStrategy, a newer list
     * replaces any pending one.
     */
    public final class ShowBannersCommand extends ViewCommand<ProfileDocumentsView> {
        public final List<?> items;

        public ShowBannersCommand(List<?> items) {
            super("showBanners", AddToEndSingleStrategy.class);

            this.items = items;
        }

        @Override
        public void apply(ProfileDocumentsView view) {
            view.showDocuments(items);
        }
    }

    public final class ShowDeleteDialogCommand extends ViewCommand<ProfileDocumentsView> {
        public final String message;

        public ShowDeleteDialogCommand(String message) {
            super("showDeleteDialog", OneExecutionStateStrategy.class);

            this.message = message;
        }

        @Override
        public void apply(ProfileDocumentsView view) {
            view.showError(message);
        }
    }

    /**
     * apply calls showLoading, matching the method that queued it under the hideKeyboard tag.
     */
    public final class HideKeyboardCommand extends ViewCommand<ProfileDocumentsView> {
        public HideKeyboardCommand(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(ProfileDocumentsView view) {
            view.showLoading();
        }
    }

    public final class HideSnilsInputErrorCommand extends ViewCommand<ProfileDocumentsView> {
        public HideSnilsInputErrorCommand(String tag, Class<? extends StateStrategy> strategy) {
            super(tag, strategy);
        }

        @Override
        public void apply(ProfileDocumentsView view) {
            view.hideLoading();
        }
    }

    public final class ShowCredentialsValidationResultCommand extends ViewCommand<ProfileDocumentsView> {
        public final Map<Integer, String> results;

        public ShowCredentialsValidationResultCommand(Map<Integer, String> results) {
            super("showCredentialsValidationResult", OneExecutionStateStrategy.class);

            this.results = results;
        }

        @Override
        public void apply(ProfileDocumentsView view) {
            view.showDictionary(results);
        }
    }
}

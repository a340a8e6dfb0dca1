/*
 * Moxy view state that stands between the presenter and AddDlView: each view call becomes a
 * ViewCommand that is recorded and then passed to every attached view. Each method works in the
 * same order: build the command, give it to viewCommands.beforeApply, stop if no view is attached,
 * otherwise call every view and then afterApply. AddToEndSingleStrategy commands keep only the
 * latest of their type for views that attach later, while OneExecutionStateStrategy commands stay
 * queued only until they have run once.
 */
package unnamed;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class OfferFormViewState extends MvpViewState<AddDlView> implements AddDlView {
    @Override
    public final void showErrorAnimation() {
        // Uses its own tag and OneExecutionStateStrategy, so an animation requested while no view
        // is attached is kept and played once on the next view that attaches.
        ShowErrorAnimationCommand showErrorAnimationCommand = new ShowErrorAnimationCommand("showErrorAnimation", OneExecutionStateStrategy.class);
        // Recording comes before the view check, so a call made while no view is attached is not
        // lost.
        this.viewCommands.beforeApply(showErrorAnimationCommand);
        // Returning here skips afterApply, which leaves one-execution commands queued instead of
        // cleared.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddDlView) it.next()).showErrorAnimation();
        }
        // afterApply runs only after every view has received the call, so the strategy drops a
        // one-execution command only once it has reached the views.
        this.viewCommands.afterApply(showErrorAnimationCommand);
    }

    @Override
    public final void setOfferLinkVisibility(boolean z) {
        // AddToEndSingleStrategy: calling with true and then false before a view attaches leaves
        // only the false command, so the new view receives just false.
        SetOfferLinkVisibilityCommand setOfferLinkVisibilityCommand = new SetOfferLinkVisibilityCommand(z);
        this.viewCommands.beforeApply(setOfferLinkVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddDlView) it.next()).setOfferLinkVisibility(z);
        }
        this.viewCommands.afterApply(setOfferLinkVisibilityCommand);
    }

    @Override
    public final void showErrorDialog(String str, boolean z) {
        // ShowErrorDialogCommand sets OneExecutionStateStrategy itself; two dialogs requested
        // while no view is attached both stay queued and reach the view in order when it attaches.
        ShowErrorDialogCommand showErrorDialogCommand = new ShowErrorDialogCommand(str, z);
        this.viewCommands.beforeApply(showErrorDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddDlView) it.next()).showErrorDialog(str, z);
        }
        this.viewCommands.afterApply(showErrorDialogCommand);
    }

    @Override
    public final void initOfferText(String str, String str2) {
        // A newer call replaces the recorded one, so a view that attaches later gets only the
        // latest text and link pair.
        InitOfferTextCommand initOfferTextCommand = new InitOfferTextCommand(str, str2);
        this.viewCommands.beforeApply(initOfferTextCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddDlView) it.next()).initOfferText(str, str2);
        }
        this.viewCommands.afterApply(initOfferTextCommand);
    }

    @Override
    public final void showContent() {
        // As a one-execution command, it is not kept for a view that attaches after it has already
        // run.
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddDlView) it.next()).showContent();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    @Override
    public final void initSkipAndInfoFields(boolean z) {
        // Only the latest flag is replayed to views that attach later.
        InitSkipAndInfoFieldsCommand initSkipAndInfoFieldsCommand = new InitSkipAndInfoFieldsCommand(z);
        this.viewCommands.beforeApply(initSkipAndInfoFieldsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddDlView) it.next()).initSkipAndInfoFields(z);
        }
        this.viewCommands.afterApply(initSkipAndInfoFieldsCommand);
    }

    @Override
    public final void initToolbar(String str, boolean z) {
        // Title and back-button flag travel together, so a later call replaces both in the replay.
        InitToolbarCommand initToolbarCommand = new InitToolbarCommand(str, z);
        this.viewCommands.beforeApply(initToolbarCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddDlView) it.next()).initToolbar(str, z);
        }
        this.viewCommands.afterApply(initToolbarCommand);
    }

    @Override
    public final void showLoading() {
        // Loading and content are both one-execution, so a view that attaches after both have run
        // gets neither replayed.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddDlView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public final void showCaptchaDialog(UrlArgs urlArgs, String str) {
        // The captcha arguments and question travel in the command, so a view that attaches later
        // can still show the dialog once.
        ShowCaptchaDialogCommand showCaptchaDialogCommand = new ShowCaptchaDialogCommand(urlArgs, str);
        this.viewCommands.beforeApply(showCaptchaDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((AddDlView) it.next()).showCaptchaDialog(urlArgs, str);
        }
        this.viewCommands.afterApply(showCaptchaDialogCommand);
    }

    /**
     * The strategy class is chosen by the caller; showErrorAnimation passes
     * OneExecutionStateStrategy.
     */
    public final class ShowErrorAnimationCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((AddDlView) mvpView).showErrorAnimation();
        }

        public ShowErrorAnimationCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((AddDlView) mvpView).showLoading();
        }

        public ShowLoadingCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class ShowContentCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((AddDlView) mvpView).showContent();
        }

        public ShowContentCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    /**
     * apply replays the stored message and cancellable flag on a view that attaches after the
     * call.
     */
    public final class ShowErrorDialogCommand extends ViewCommand {
        public final boolean cancellable;
        public final String message;

        public ShowErrorDialogCommand(String str, boolean z) {
            super("showErrorDialog", OneExecutionStateStrategy.class);
            this.message = str;
            this.cancellable = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((AddDlView) mvpView).showErrorDialog(this.message, this.cancellable);
        }
    }

    public final class InitToolbarCommand extends ViewCommand {
        public final boolean isBackButtonAvailable;
        public final String title;

        public InitToolbarCommand(String str, boolean z) {
            // The tag names the command, and the strategy class decides how the command is kept
            // for later views.
            super("initToolbar", AddToEndSingleStrategy.class);
            this.title = str;
            this.isBackButtonAvailable = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((AddDlView) mvpView).initToolbar(this.title, this.isBackButtonAvailable);
        }
    }

    public final class InitOfferTextCommand extends ViewCommand {
        public final String link;
        public final String text;

        public InitOfferTextCommand(String str, String str2) {
            // Stores the text before the link, the same order apply passes them to initOfferText.
            super("initOfferText", AddToEndSingleStrategy.class);
            this.text = str;
            this.link = str2;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((AddDlView) mvpView).initOfferText(this.text, this.link);
        }
    }

    public final class SetOfferLinkVisibilityCommand extends ViewCommand {
        public final boolean isLinkVisible;

        public SetOfferLinkVisibilityCommand(boolean z) {
            super("setOfferLinkVisibility", AddToEndSingleStrategy.class);
            this.isLinkVisible = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((AddDlView) mvpView).setOfferLinkVisibility(this.isLinkVisible);
        }
    }

    public final class InitSkipAndInfoFieldsCommand extends ViewCommand {
        public final boolean showForgotten;

        public InitSkipAndInfoFieldsCommand(boolean z) {
            super("initSkipAndInfoFields", AddToEndSingleStrategy.class);
            this.showForgotten = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((AddDlView) mvpView).initSkipAndInfoFields(this.showForgotten);
        }
    }

    public final class ShowCaptchaDialogCommand extends ViewCommand {
        public final String captchaQ;
        public final UrlArgs urlArgs;

        public ShowCaptchaDialogCommand(UrlArgs urlArgs, String str) {
            // One-execution, so once the dialog has been shown it is not shown again when a view
            // reattaches.
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.urlArgs = urlArgs;
            this.captchaQ = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((AddDlView) mvpView).showCaptchaDialog(this.urlArgs, this.captchaQ);
        }
    }
}

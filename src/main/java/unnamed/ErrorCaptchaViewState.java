/*
 * Moxy view state for ReloadableView. Each view method wraps its call and arguments in a command,
 * records it with beforeApply, forwards the call to every attached view, then reports it with
 * afterApply. When no view is attached the method returns after recording, and Moxy replays the
 * queued command once a view attaches. All six commands use OneExecutionStateStrategy, so each
 * reaches a view once and is not kept for later attachments. Command tags do not always match the
 * view method that apply calls, so read the apply body.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ErrorCaptchaViewState extends MvpViewState<ReloadableView> implements ReloadableView {

    /**
     * The tag and strategy come from the caller; close passes "close" with
     * OneExecutionStateStrategy.
     */
    public final class CloseCommand extends ViewCommand {
        public CloseCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ReloadableView) mvpView).close();
        }
    }

    /**
     * Keeps the UrlArgs and message so that a command queued while no view was attached can still
     * deliver them. Applying it calls showMessage.
     */
    public final class ShowCaptchaDialogCommand extends ViewCommand {
        public final UrlArgs captcha;
        public final String message;

        public ShowCaptchaDialogCommand(UrlArgs urlArgs, String message) {
            super("showCaptchaDialog", OneExecutionStateStrategy.class);
            this.captcha = urlArgs;
            this.message = message;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ReloadableView) mvpView).showMessage(this.captcha, this.message);
        }
    }

    /**
     * Queued under the tag "showContent", but applying it calls hideLoading.
     */
    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ReloadableView) mvpView).hideLoading();
        }
    }

    /**
     * Keeps the error Bundle by reference, so a replay delivers the same Bundle instance the
     * caller passed.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ReloadableView) mvpView).showError(this.bundle);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ReloadableView) mvpView).showLoading();
        }
    }

    /**
     * Queued as "showSuccessView"; applying it calls reloadData.
     */
    public final class ShowSuccessViewCommand extends ViewCommand {
        public ShowSuccessViewCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((ReloadableView) mvpView).reloadData();
        }
    }

    @Override
    public final void close() {
        CloseCommand closeCommand = new CloseCommand("close", OneExecutionStateStrategy.class);
        // beforeApply must come before the view check, so the command is recorded even when the
        // method returns early.
        this.viewCommands.beforeApply(closeCommand);
        // With no view, the command stays queued and is applied when a view attaches; afterApply
        // is skipped on this path.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ReloadableView) it.next()).close();
        }
        // afterApply lets OneExecutionStateStrategy drop the command, so a view attaching later
        // does not receive close() a second time.
        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public final void reloadData() {
        // The queue records the tag "showSuccessView", while live views and replays both receive
        // reloadData.
        ShowSuccessViewCommand showSuccessViewCommand = new ShowSuccessViewCommand("showSuccessView", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showSuccessViewCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ReloadableView) it.next()).reloadData();
        }
        this.viewCommands.afterApply(showSuccessViewCommand);
    }

    @Override
    public final void hideLoading() {
        // Both the direct call and any replay invoke hideLoading, although the tag is
        // "showContent".
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ReloadableView) it.next()).hideLoading();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    @Override
    public final void showError(Bundle bundle) {
        // The same bundle goes into the command and to each live view, so direct delivery and
        // replay match.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ReloadableView) it.next()).showError(bundle);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public final void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ReloadableView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public final void showMessage(UrlArgs urlArgs, String text) {
        // Recorded under "showCaptchaDialog". urlArgs and text are captured so a later view gets
        // the same pair through showMessage.
        ShowCaptchaDialogCommand showCaptchaDialogCommand = new ShowCaptchaDialogCommand(urlArgs, text);
        this.viewCommands.beforeApply(showCaptchaDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ReloadableView) it.next()).showMessage(urlArgs, text);
        }
        this.viewCommands.afterApply(showCaptchaDialogCommand);
    }
}

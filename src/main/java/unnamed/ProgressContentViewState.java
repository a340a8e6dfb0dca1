/*
 * Moxy view state for a view with loading, content and error screens. Each call wraps itself in a
 * command and registers it with the command queue, forwards the call to every attached view, and
 * then marks the command applied. If no view is attached, the command stays queued so it can be
 * replayed when a view attaches. All three commands use the one-execution strategy, so each is
 * delivered once and is not kept for later reattachments.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ProgressContentViewState extends MvpViewState<SingleExecutionView> implements SingleExecutionView {

    /**
     * Carries no data; the command name and strategy are supplied by the caller in showContent.
     */
    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((SingleExecutionView) mvpView).showContent();
        }
    }

    public final class ShowErrorCommand extends ViewCommand {
        /**
         * Keeps the error bundle so a deferred delivery shows the same error that was passed in.
         */
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((SingleExecutionView) mvpView).showError(this.bundle);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((SingleExecutionView) mvpView).showLoading();
        }
    }

    @Override // unnamed.SingleExecutionView
    public final void showError(Bundle bundle) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
        // Registered before the view check so a call made while no view is attached is not lost.
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SingleExecutionView) it.next()).showError(bundle);
        }
        // Skipped by the early return when no view is attached, which leaves the command pending
        // under its strategy.
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override // unnamed.SingleExecutionView
    public final void showContent() {
        // The name and strategy are passed here rather than fixed inside the command's
        // constructor.
        ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SingleExecutionView) it.next()).showContent();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    @Override // unnamed.SingleExecutionView
    public final void showLoading() {
        // Follows the same queue, forward and mark-applied sequence as showError and showContent.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SingleExecutionView) it.next()).showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }
}

/*
 * Moxy view state for NotificationView. Each method wraps its call in a command, lets the
 * command's strategy record it, forwards the call to every attached view and then runs afterApply.
 * With no view attached, the method returns before afterApply, so the command stays in the state
 * for later views as its strategy decides. Each command's tag is fixed in its constructor and may
 * differ from the method it replays, for example hideKeyboard under showContent.
 */
package unnamed;

import javax.net.ssl.TrustManagerFactory;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class WebViewState2 extends MvpViewState<NotificationView> implements NotificationView {
    @Override
    public final void setLoading(boolean visible) {
        // Only setLoading uses AddToEndSingleStrategy, so the latest visibility is kept under the
        // showWebProgress tag and replayed to views that attach later. Every other method here is
        // one-shot.
        ShowWebProgressCommand command = new ShowWebProgressCommand(visible);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationView view : views) {
            view.setLoading(visible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void setRefreshEnabled(boolean useWideViewPort) {
        // Recorded under the useWideViewPort tag, although replay calls setRefreshEnabled.
        UseWideViewPortCommand command = new UseWideViewPortCommand(useWideViewPort);
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, which leaves a one-execution command queued until a
        // view attaches.
        if (hasNotView()) {
            return;
        }
        for (NotificationView view : views) {
            view.setRefreshEnabled(useWideViewPort);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showMessage(String title, boolean delayDismiss) {
        // The delayDismiss flag is stored as recoverable and passed back unchanged on replay.
        ShowErrorCommand command = new ShowErrorCommand(title, delayDismiss);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationView view : views) {
            view.showMessage(title, delayDismiss);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideKeyboard() {
        // Recorded under the showContent tag as a one-execution command; replay calls
        // hideKeyboard.
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationView view : views) {
            view.hideKeyboard();
        }
        viewCommands.afterApply(command);
    }

    @Override // NotificationView
    public final void showMessageRes(int resId) {
        // The resource id is held in the command's progress field and replayed through
        // showMessageRes.
        ShowLoadingCommand command = new ShowLoadingCommand(resId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationView view : views) {
            view.showMessageRes(resId);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showCertificateError(String url, TrustManagerFactory trustManagerFactory) {
        // The url and the TrustManagerFactory are kept in the command, tagged loadWebPage, until
        // it is applied.
        LoadWebPageCommand command = new LoadWebPageCommand(url, trustManagerFactory);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationView view : views) {
            view.showCertificateError(url, trustManagerFactory);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showError(String name) {
        // Tagged requestSelectPathForDownloadFile; the name is stored as path and replayed through
        // showError.
        RequestSelectPathCommand command = new RequestSelectPathCommand(name);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationView view : views) {
            view.showError(name);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showEmpty() {
        // Tagged destroyWebView as a one-execution command; replay calls showEmpty.
        DestroyWebViewCommand command = new DestroyWebViewCommand("destroyWebView", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationView view : views) {
            view.showEmpty();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Each command class holds the arguments of one call so that apply can repeat it on a view
     * that attaches later. Each apply casts the view to NotificationView.
     */
    public final class ShowWebProgressCommand extends ViewCommand {
        public final boolean visible;

        public ShowWebProgressCommand(boolean visible) {
            super("showWebProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(MvpView view) {
            ((NotificationView) view).setLoading(visible);
        }
    }

    /**
     * Holding the TrustManagerFactory keeps it reachable until the command is applied or removed
     * from the state.
     */
    public final class LoadWebPageCommand extends ViewCommand {
        public final String url;
        public final TrustManagerFactory trustManagerFactory;

        public LoadWebPageCommand(String url, TrustManagerFactory trustManagerFactory) {
            super("loadWebPage", OneExecutionStateStrategy.class);
            this.url = url;
            this.trustManagerFactory = trustManagerFactory;
        }

        @Override
        public final void apply(MvpView view) {
            ((NotificationView) view).showCertificateError(url, trustManagerFactory);
        }
    }

    public final class UseWideViewPortCommand extends ViewCommand {
        public final boolean wideViewPort;

        public UseWideViewPortCommand(boolean wideViewPort) {
            super("useWideViewPort", OneExecutionStateStrategy.class);
            this.wideViewPort = wideViewPort;
        }

        @Override
        public final void apply(MvpView view) {
            ((NotificationView) view).setRefreshEnabled(wideViewPort);
        }
    }

    public final class ShowLoadingCommand extends ViewCommand {
        public final int progress;

        public ShowLoadingCommand(int progress) {
            super("showLoading", OneExecutionStateStrategy.class);
            this.progress = progress;
        }

        @Override
        public final void apply(MvpView view) {
            ((NotificationView) view).showMessageRes(progress);
        }
    }

    public final class ShowContentCommand extends ViewCommand {
        /**
         * Tag and strategy come from the caller; the only caller here passes showContent and
         * OneExecutionStateStrategy.
         */
        public ShowContentCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView view) {
            ((NotificationView) view).hideKeyboard();
        }
    }

    /**
     * recoverable carries the second argument of showMessage.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final String message;
        public final boolean recoverable;

        public ShowErrorCommand(String message, boolean recoverable) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
            this.recoverable = recoverable;
        }

        @Override
        public final void apply(MvpView view) {
            ((NotificationView) view).showMessage(message, recoverable);
        }
    }

    public final class DestroyWebViewCommand extends ViewCommand {
        /**
         * Tag and strategy come from the caller; the only caller here is showEmpty, which passes
         * destroyWebView and OneExecutionStateStrategy.
         */
        public DestroyWebViewCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public final void apply(MvpView view) {
            ((NotificationView) view).showEmpty();
        }
    }

    public final class RequestSelectPathCommand extends ViewCommand {
        public final String path;

        public RequestSelectPathCommand(String path) {
            super("requestSelectPathForDownloadFile", OneExecutionStateStrategy.class);
            this.path = path;
        }

        @Override
        public final void apply(MvpView view) {
            ((NotificationView) view).showError(path);
        }
    }
}

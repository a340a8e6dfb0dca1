/*
 * Records view calls as Moxy commands and forwards them to the attached ActionView instances, so a
 * view that attaches later can be brought up to date. Each queued method wraps its arguments in an
 * inner command, hands it to viewCommands.beforeApply, and returns early while no view is
 * attached. Otherwise it calls the same method on every view, then afterApply.
 * AddToEndSingleStrategy keeps only the newest command of each class, and
 * OneExecutionStateStrategy commands leave the queue once applied. The five WebViewFeatureView
 * methods at the end skip the queue.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class WebViewState extends MvpViewState<ActionView> implements WebViewFeatureView {

    /**
     * Replays setVisible with the stored flag. It is queued under the tag enableSwipeToRefresh
     * with AddToEndSingleStrategy.
     */
    public final class EnableSwipeToRefreshCommand extends ViewCommand {

        public final boolean enabled;

        public EnableSwipeToRefreshCommand(boolean enabled) {
            super("enableSwipeToRefresh", AddToEndSingleStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).setVisible(enabled);
        }
    }

    /**
     * Replays showToast with the stored script. OneExecutionStateStrategy means it reaches a view
     * once and is then removed from the queue.
     */
    public final class EvaluateJavascriptCommand extends ViewCommand {

        public final String script;

        public EvaluateJavascriptCommand(String script) {
            super("evaluateJavascript", OneExecutionStateStrategy.class);
            this.script = script;
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).showToast(script);
        }
    }

    /**
     * Holds no data and replays showError. Tag and strategy come from the caller: showError passes
     * getAndSetAnchor and OneExecutionStateStrategy.
     */
    public final class GetAndSetAnchorCommand extends ViewCommand {

        public GetAndSetAnchorCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).showError();
        }
    }

    /**
     * Replays showSaved with no arguments. showSaved creates it with the tag
     * getCurrentIndexAndReturnToAnchor and a one-time strategy.
     */
    public final class GetCurrentIndexAndReturnToAnchorCommand extends ViewCommand {

        public GetCurrentIndexAndReturnToAnchorCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).showSaved();
        }
    }

    /**
     * Replays showRetry and holds no state. showRetry supplies the goBackForWebView tag and
     * OneExecutionStateStrategy.
     */
    public final class GoBackForWebViewCommand extends ViewCommand {

        public GoBackForWebViewCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).showRetry();
        }
    }

    /**
     * Replays showCount with the stored int. It is one-time, so a count such as 3 reaches a view
     * once and is then dropped.
     */
    public final class GoBackOrForwardCommand extends ViewCommand {

        public final int index;

        public GoBackOrForwardCommand(int index) {
            super("goBackOrForward", OneExecutionStateStrategy.class);
            this.index = index;
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).showCount(index);
        }
    }

    /**
     * Replays hideProgress. hideProgress queues it as hideToolbar under AddToEndSingleStrategy, so
     * repeated calls leave a single entry.
     */
    public final class HideToolbarCommand extends ViewCommand {

        public HideToolbarCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).hideProgress();
        }
    }

    /**
     * Replays showMessage with the stored string, which showMessage passes in as url.
     */
    public final class OpenUrlCommand extends ViewCommand {

        public final String url;

        public OpenUrlCommand(String url) {
            super("openUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).showMessage(url);
        }
    }

    /**
     * Replays showEmpty. showEmpty creates it with the clearHistory tag and
     * AddToEndSingleStrategy.
     */
    public final class ClearHistoryCommand extends ViewCommand {

        public ClearHistoryCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).showEmpty();
        }
    }

    /**
     * Stores three ints and replays showDate with them in the same order. showDate fills them from
     * month, year and day, so firstValue holds the month.
     */
    public final class ShowErrorCommand extends ViewCommand {

        public final int firstValue;
        public final int secondValue;
        public final int thirdValue;

        public ShowErrorCommand(int firstValue, int secondValue, int thirdValue) {
            super("showError", AddToEndSingleStrategy.class);
            this.firstValue = firstValue;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
        }

        @Override
        public void apply(MvpView view) {
            ActionView actionView = (ActionView) view;
            actionView.showDate(firstValue, secondValue, thirdValue);
        }
    }

    /**
     * Replays setRefreshing with the stored flag under the showProgress tag. If true was queued
     * last, a newly attached view gets setRefreshing(true).
     */
    public final class ShowProgressCommand extends ViewCommand {

        public final boolean visible;

        public ShowProgressCommand(boolean visible) {
            super("showProgress", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).setRefreshing(visible);
        }
    }

    /**
     * Holds the flag of the original call, and replay calls setButtonEnabled with it.
     */
    public final class SetRefreshingCommand extends ViewCommand {

        public final boolean enabled;

        /**
         * setButtonEnabled passes setRefreshing and AddToEndSingleStrategy here, so only the last
         * flag stays queued.
         */
        public SetRefreshingCommand(String tag, Class strategyType, boolean enabled) {
            super(tag, strategyType);
            this.enabled = enabled;
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).setButtonEnabled(enabled);
        }
    }

    /**
     * Replays showLoading. showLoading queues it as showBackArrow under AddToEndSingleStrategy.
     */
    public final class ShowBackArrowCommand extends ViewCommand {

        public ShowBackArrowCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).showLoading();
        }
    }

    /**
     * Replays hideLoading. hideLoading queues it as showWebView under AddToEndSingleStrategy.
     */
    public final class ShowWebViewCommand extends ViewCommand {

        public ShowWebViewCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).hideLoading();
        }
    }

    /**
     * Replays showDialog. showDialog creates it as reload with OneExecutionStateStrategy.
     */
    public final class ReloadCommand extends ViewCommand {

        public ReloadCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).showDialog();
        }
    }

    /**
     * Replays showLink with the stored string, using the tag replaceUrl and
     * AddToEndSingleStrategy.
     */
    public final class ReplaceUrlCommand extends ViewCommand {

        public final String url;

        public ReplaceUrlCommand(String url) {
            super("replaceUrl", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).showLink(url);
        }
    }

    /**
     * Replays showTitle2 with the stored string. The field is named url, but showTitle2 fills it
     * from its title argument.
     */
    public final class ShowToolbarCommand extends ViewCommand {

        public final String url;

        public ShowToolbarCommand(String url) {
            super("showToolbar", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).showTitle2(url);
        }
    }

    /**
     * Replays showSuccess. showSuccess queues it as requestCalendarPermissions with
     * OneExecutionStateStrategy.
     */
    public final class RequestCalendarPermissionsCommand extends ViewCommand {

        public RequestCalendarPermissionsCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }

        @Override
        public void apply(MvpView view) {
            ((ActionView) view).showSuccess();
        }
    }

    /**
     * The command is queued before the view check, so the string is kept even with no view
     * attached. Attached views are then called directly, not through apply.
     */
    @Override
    public void showMessage(String url) {
        WebViewState.OpenUrlCommand openUrlCommand = new WebViewState.OpenUrlCommand(url);
        this.viewCommands.beforeApply(openUrlCommand);

        // With no attached view the method stops before afterApply, which leaves the command
        // queued for replay on the next attach.
        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.showMessage(url);
        }

        // afterApply runs only after every view has been called; for one-time strategies this is
        // where the command leaves the queue.
        this.viewCommands.afterApply(openUrlCommand);
    }

    /**
     * Same flow as showMessage, but with ShowProgressCommand; a newer call replaces the queued
     * flag.
     */
    @Override
    public void setRefreshing(boolean visible) {
        WebViewState.ShowProgressCommand showProgressCommand = new WebViewState.ShowProgressCommand(visible);
        this.viewCommands.beforeApply(showProgressCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.setRefreshing(visible);
        }

        this.viewCommands.afterApply(showProgressCommand);
    }

    /**
     * The argument is stored in the command and forwarded to the views.
     */
    @Override
    public void setButtonEnabled(boolean enable) {
        // SetRefreshingCommand is a different class from the ShowProgressCommand used by
        // setRefreshing, so queued entries of one never replace entries of the other.
        WebViewState.SetRefreshingCommand setRefreshingCommand = new WebViewState.SetRefreshingCommand("setRefreshing", AddToEndSingleStrategy.class, enable);
        this.viewCommands.beforeApply(setRefreshingCommand);

        if (hasNotView()) {
            return;
        }

        // Views are passed the argument as given
        for (ActionView view : views) {
            view.setButtonEnabled(enable);
        }

        this.viewCommands.afterApply(setRefreshingCommand);
    }

    /**
     * The flag is recorded before dispatch. Calling with true and then false while detached leaves
     * only false to replay.
     */
    @Override
    public void setVisible(boolean visible) {
        WebViewState.EnableSwipeToRefreshCommand enableSwipeToRefreshCommand = new WebViewState.EnableSwipeToRefreshCommand(visible);
        this.viewCommands.beforeApply(enableSwipeToRefreshCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.setVisible(visible);
        }

        this.viewCommands.afterApply(enableSwipeToRefreshCommand);
    }

    /**
     * One-time: while no view is attached the script waits in the queue, and once delivered it is
     * not replayed.
     */
    @Override
    public void showToast(String script) {
        WebViewState.EvaluateJavascriptCommand evaluateJavascriptCommand = new WebViewState.EvaluateJavascriptCommand(script);
        this.viewCommands.beforeApply(evaluateJavascriptCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.showToast(script);
        }

        this.viewCommands.afterApply(evaluateJavascriptCommand);
    }

    /**
     * count reaches the command and every view unchanged; zero or negative values are passed
     * through without checks.
     */
    @Override
    public void showCount(int count) {
        WebViewState.GoBackOrForwardCommand goBackOrForwardCommand = new WebViewState.GoBackOrForwardCommand(count);
        this.viewCommands.beforeApply(goBackOrForwardCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.showCount(count);
        }

        this.viewCommands.afterApply(goBackOrForwardCommand);
    }

    /**
     * Queues ShowToolbarCommand with the title, then calls showTitle2 on each view. Unlike
     * showTitle below, this call is recorded for replay.
     */
    @Override
    public void showTitle2(String title) {
        WebViewState.ShowToolbarCommand showToolbarCommand = new WebViewState.ShowToolbarCommand(title);
        this.viewCommands.beforeApply(showToolbarCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.showTitle2(title);
        }

        this.viewCommands.afterApply(showToolbarCommand);
    }

    /**
     * Creates the command with the tag getAndSetAnchor and OneExecutionStateStrategy, then sends
     * showError to every attached view.
     */
    @Override
    public void showError() {
        WebViewState.GetAndSetAnchorCommand getAndSetAnchorCommand = new WebViewState.GetAndSetAnchorCommand("getAndSetAnchor", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(getAndSetAnchorCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.showError();
        }

        this.viewCommands.afterApply(getAndSetAnchorCommand);
    }

    /**
     * Arguments go into the command as first, second and third values in call order. For example,
     * showDate(1, 2, 3) replays as showDate(1, 2, 3).
     */
    @Override
    public void showDate(int month, int year, int day) {
        WebViewState.ShowErrorCommand showErrorCommand = new WebViewState.ShowErrorCommand(month, year, day);
        this.viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.showDate(month, year, day);
        }

        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * The link is not checked, so a null link is queued and forwarded as it is.
     */
    @Override
    public void showLink(String link) {
        WebViewState.ReplaceUrlCommand replaceUrlCommand = new WebViewState.ReplaceUrlCommand(link);
        this.viewCommands.beforeApply(replaceUrlCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.showLink(link);
        }

        this.viewCommands.afterApply(replaceUrlCommand);
    }

    /**
     * One-time: a showDialog made while detached reaches the next attached view once.
     */
    @Override
    public void showDialog() {
        WebViewState.ReloadCommand reloadCommand = new WebViewState.ReloadCommand("reload", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(reloadCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.showDialog();
        }

        this.viewCommands.afterApply(reloadCommand);
    }

    /**
     * Queues showLoading as ShowBackArrowCommand; hideLoading uses a separate class.
     */
    @Override
    public void showLoading() {
        WebViewState.ShowBackArrowCommand showBackArrowCommand = new WebViewState.ShowBackArrowCommand("showBackArrow", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(showBackArrowCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.showLoading();
        }

        this.viewCommands.afterApply(showBackArrowCommand);
    }

    /**
     * ShowWebViewCommand is a different class from ShowBackArrowCommand, so this call does not
     * drop a queued showLoading; both replay in the order they were queued.
     */
    @Override
    public void hideLoading() {
        WebViewState.ShowWebViewCommand showWebViewCommand = new WebViewState.ShowWebViewCommand("showWebView", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(showWebViewCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.hideLoading();
        }

        this.viewCommands.afterApply(showWebViewCommand);
    }

    /**
     * Uses AddToEndSingleStrategy, so many showEmpty calls while detached replay as one.
     */
    @Override
    public void showEmpty() {
        WebViewState.ClearHistoryCommand clearHistoryCommand = new WebViewState.ClearHistoryCommand("clearHistory", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(clearHistoryCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.showEmpty();
        }

        this.viewCommands.afterApply(clearHistoryCommand);
    }

    /**
     * showRetry is one-time through the goBackForWebView command.
     */
    @Override
    public void showRetry() {
        WebViewState.GoBackForWebViewCommand goBackForWebViewCommand = new WebViewState.GoBackForWebViewCommand("goBackForWebView", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(goBackForWebViewCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.showRetry();
        }

        this.viewCommands.afterApply(goBackForWebViewCommand);
    }

    /**
     * Records showSuccess as a one-time requestCalendarPermissions command before notifying views.
     */
    @Override
    public void showSuccess() {
        WebViewState.RequestCalendarPermissionsCommand requestCalendarPermissionsCommand = new WebViewState.RequestCalendarPermissionsCommand(
                "requestCalendarPermissions", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(requestCalendarPermissionsCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView actionView : views) {
            actionView.showSuccess();
        }

        this.viewCommands.afterApply(requestCalendarPermissionsCommand);
    }

    /**
     * One-time commands are not merged, so each showSaved call made while detached stays in the
     * queue on its own.
     */
    @Override
    public void showSaved() {
        WebViewState.GetCurrentIndexAndReturnToAnchorCommand getCurrentIndexAndReturnToAnchorCommand = new WebViewState
                .GetCurrentIndexAndReturnToAnchorCommand("getCurrentIndexAndReturnToAnchor", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(getCurrentIndexAndReturnToAnchorCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.showSaved();
        }

        this.viewCommands.afterApply(getCurrentIndexAndReturnToAnchorCommand);
    }

    /**
     * hideProgress is kept as the hideToolbar command and replaced by any later hideProgress call.
     */
    @Override
    public void hideProgress() {
        WebViewState.HideToolbarCommand hideToolbarCommand = new WebViewState.HideToolbarCommand("hideToolbar", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(hideToolbarCommand);

        if (hasNotView()) {
            return;
        }

        for (ActionView view : views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(hideToolbarCommand);
    }

    // WebViewFeaturePresenter's own calls have no commands here: they go to the views at once, kept for no replay.
    @Override
    public void showTitle(String title) {
        // The cast requires every attached view to also implement WebViewFeatureView, or
        // ClassCastException is thrown partway through the loop.
        for (ActionView view : views) ((WebViewFeatureView) view).showTitle(title);
    }

    @Override
    public void deliverResult() {
        // With no attached views this does nothing, and the call is not kept.
        for (ActionView view : views) ((WebViewFeatureView) view).deliverResult();
    }

    @Override
    public void resetPage() {
        for (ActionView view : views) ((WebViewFeatureView) view).resetPage();
    }

    @Override
    public void openUrl(String url) {
        // openUrl goes straight to the views, unlike showMessage, whose OpenUrlCommand is queued.
        for (ActionView view : views) ((WebViewFeatureView) view).openUrl(url);
    }

    @Override
    public void closeScreen() {
        // closeScreen reaches only the views attached at the time of the call.
        for (ActionView view : views) ((WebViewFeatureView) view).closeScreen();
    }
}

/*
 * Records each ProgressView call as a Moxy ViewCommand, so that it can be replayed to views that
 * attach later, and forwards the same call to the views attached now. Each public method builds
 * its command and hands it to viewCommands.beforeApply. It then returns early if no view is
 * attached; otherwise it calls the same method on every attached view and passes the command to
 * afterApply. Commands without data get their tag and strategy from the calling method, while
 * commands with data fix both in their own constructor. Only ShowEndDateCommand,
 * ShowPhotoItemsCommand and ShowPolicyCommand use AddToEndSingleStrategy, and the rest are
 * one-shot.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for ProgressView. Every call is wrapped in a command and queued before any view
 * sees it, so a view that attaches later gets the queued commands replayed. Each command is tied
 * to a view method by its apply body. For example, NavigateBackCommand replays showEmptyState and
 * ShowCalendarCommand replays closeScreen.
 */
public final class PolicyDetailsViewState extends MvpViewState<ProgressView> implements ProgressView {

    /**
     * Carries no data, so a replay only repeats showEmptyState. Only showEmptyState below creates
     * this command, under the tag "navigateBack".
     */
    public final class NavigateBackCommand extends ViewCommand<ProgressView> {
        /**
         * Tag and strategy come from the calling method. Every caller in this class passes
         * OneExecutionStateStrategy here.
         */
        public NavigateBackCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        /**
         * Moxy calls apply when it replays the queued command to a view that attaches later.
         * Direct delivery to views already attached goes through the loop in the calling method
         * instead.
         */
        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showEmptyState();
        }
    }

    /**
     * Created only by hideContent, with the tag "navigateBackWithResult". It holds no data, so its
     * replay is a bare hideContent call.
     */
    public final class NavigateBackWithResultCommand extends ViewCommand<ProgressView> {
        public NavigateBackWithResultCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.hideContent();
        }
    }

    /**
     * Created only by showOffline, with the tag "openAppSettings". Replaying it calls showOffline
     * on the view.
     */
    public final class OpenAppSettingsCommand extends ViewCommand<ProgressView> {
        public OpenAppSettingsCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showOffline();
        }
    }

    public final class OpenChooserCommand extends ViewCommand<ProgressView> {
        /**
         * Kept by reference until the command is applied, so the replayed call receives the very
         * Intent object that openIntent was given.
         */
        public final Intent intent;

        public OpenChooserCommand(Intent intent) {
            // OneExecutionStateStrategy drops the command after it is applied once, so a
            // reattached view does not open the same intent again.
            super("openChooser", OneExecutionStateStrategy.class);
            this.intent = intent;
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.openIntent(this.intent);
        }
    }

    /**
     * Created only by showRetry, with the tag "openDeletePolicyDialog". Its replay calls
     * showRetry.
     */
    public final class OpenDeletePolicyDialogCommand extends ViewCommand<ProgressView> {
        public OpenDeletePolicyDialogCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showRetry();
        }
    }

    /**
     * Created only by hideProgress, with the tag "requestPermission". Its replay calls
     * hideProgress, so a hide sent while no view is attached still reaches the first view to
     * attach.
     */
    public final class RequestPermissionCommand extends ViewCommand<ProgressView> {
        public RequestPermissionCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.hideProgress();
        }
    }

    public final class SetSaveBtnVisibilityCommand extends ViewCommand<ProgressView> {
        /**
         * The argument of setEnabled, passed back unchanged to setEnabled when the command is
         * replayed.
         */
        public final boolean visible;

        public SetSaveBtnVisibilityCommand(boolean visible) {
            // This command is also one-shot. The enabled flag reaches the views present now, or
            // the first view to attach, but is not restored on later reattaches.
            super("setSaveBtnVisibility", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.setEnabled(this.visible);
        }
    }

    /**
     * Created only by closeScreen, with the tag "showCalendar". Its replay calls closeScreen.
     */
    public final class ShowCalendarCommand extends ViewCommand<ProgressView> {
        public ShowCalendarCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.closeScreen();
        }
    }

    /**
     * Replays showContent5, not showContent. showContent is recorded by HideKeyboardCommand
     * instead, so the two calls stay separate commands in the queue.
     */
    public final class ShowContentCommand extends ViewCommand<ProgressView> {
        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showContent5();
        }
    }

    public final class ShowEndDateCommand extends ViewCommand<ProgressView> {
        /**
         * The String given to showError(String), kept so that the replayed call gets the same
         * text.
         */
        public final String endDate;

        public ShowEndDateCommand(String endDate) {
            // AddToEndSingleStrategy keeps only the newest command of this class and replays it on
            // every attach. So the last value passed to showError(String) survives view
            // recreation, unlike the one-shot showError(Bundle).
            super("showEndDate", AddToEndSingleStrategy.class);
            this.endDate = endDate;
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showError(this.endDate);
        }
    }

    public final class ShowErrorCommand extends ViewCommand<ProgressView> {
        /**
         * Kept by reference, so the replay passes the same Bundle object that showError(Bundle)
         * received.
         */
        public final Bundle bundle;

        public ShowErrorCommand(Bundle bundle) {
            // One-shot: the bundle reaches the current views, or the next view to attach, and is
            // then dropped.
            super("showError", OneExecutionStateStrategy.class);
            this.bundle = bundle;
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showError(this.bundle);
        }
    }

    /**
     * Created only by showLoading, with the tag "showLoading". This is one of only two tags here
     * that match the method replayed; the other is "showError" of ShowErrorCommand.
     */
    public final class ShowLoadingCommand extends ViewCommand<ProgressView> {
        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showLoading();
        }
    }

    /**
     * Created only by showSuccess, with the tag "showPermissionDeniedDialog". Its replay calls
     * showSuccess.
     */
    public final class ShowPermissionDeniedDialogCommand extends ViewCommand<ProgressView> {
        public ShowPermissionDeniedDialogCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showSuccess();
        }
    }

    /**
     * Created only by showEmpty, with the tag "showPermissionDeniedError". Its replay calls
     * showEmpty.
     */
    public final class ShowPermissionDeniedErrorCommand extends ViewCommand<ProgressView> {
        public ShowPermissionDeniedErrorCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showEmpty();
        }
    }

    public final class ShowPhotoCommand extends ViewCommand<ProgressView> {
        /**
         * Kept by reference. Because the command is one-shot, a photo sent while no view is
         * attached reaches only the first view that attaches, and is gone after that.
         */
        public final PhotoVo photo;

        public ShowPhotoCommand(PhotoVo photo) {
            super("showPhoto", OneExecutionStateStrategy.class);
            this.photo = photo;
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showInfo(this.photo);
        }
    }

    /**
     * Replays showItems. As an AddToEndSingle command, it is the state a recreated view gets back,
     * unlike the one-shot showInfo of ShowPhotoCommand.
     */
    public final class ShowPhotoItemsCommand extends ViewCommand<ProgressView> {
        public final List<?> items;

        /**
         * The list is stored as given, not copied. Changes the caller makes to it later also show
         * up when the command is replayed.
         */
        public ShowPhotoItemsCommand(List items) {
            super("showPhotoItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showItems(this.items);
        }
    }

    public final class ShowPolicyCommand extends ViewCommand<ProgressView> {
        /**
         * The latest PolicyViewObject passed to showDetails, replayed to each view that attaches
         * afterwards.
         */
        public final PolicyViewObject policy;

        public ShowPolicyCommand(PolicyViewObject policy) {
            // Only the latest ShowPolicyCommand is kept, so a reattached view gets the most recent
            // policy without another call.
            super("showPolicy", AddToEndSingleStrategy.class);
            this.policy = policy;
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showDetails(this.policy);
        }
    }

    public final class ShowPolicyExpirationErrorCommand extends ViewCommand<ProgressView> {
        public final String message;

        public ShowPolicyExpirationErrorCommand(String message) {
            // The three message commands are one-shot, so an error text is shown once and is not
            // repeated after the view is recreated.
            super("showPolicyExpirationError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showTitle(this.message);
        }
    }

    public final class ShowPolicyNumberErrorCommand extends ViewCommand<ProgressView> {
        /**
         * Text from showToast, given once to showToast on replay.
         */
        public final String message;

        public ShowPolicyNumberErrorCommand(String message) {
            super("showPolicyNumberError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showToast(this.message);
        }
    }

    public final class ShowPolicySeriesErrorCommand extends ViewCommand<ProgressView> {
        /**
         * Text from showMessage, given once to showMessage on replay.
         */
        public final String message;

        public ShowPolicySeriesErrorCommand(String message) {
            super("showPolicySeriesError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showMessage(this.message);
        }
    }

    /**
     * Created only by hideRefresh, with the tag "showSeriesPopup". Its replay calls hideRefresh.
     */
    public final class ShowSeriesPopupCommand extends ViewCommand<ProgressView> {
        public ShowSeriesPopupCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.hideRefresh();
        }
    }

    /**
     * Created only by showContent, with the tag "hideKeyboard". Its replay calls showContent.
     */
    public final class HideKeyboardCommand extends ViewCommand<ProgressView> {
        public HideKeyboardCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(ProgressView viewCommand) {
            viewCommand.showContent();
        }
    }

    /**
     * Every method below follows the same order: create the command, queue it, deliver it to
     * attached views, then let the strategy settle it.
     */
    @Override
    public final void closeScreen() {
        ViewCommand showCalendarCommand = new ShowCalendarCommand("showCalendar", OneExecutionStateStrategy.class);
        // beforeApply must run before the view check so the command is queued even while no view
        // is attached.
        this.viewCommands.beforeApply(showCalendarCommand);
        // With no view the method stops here and afterApply is skipped. A one-execution command
        // then stays queued and runs when a view attaches.
        if (hasNotView()) {
            return;
        }
        // Attached views receive the call directly. The queued command is used only for replay.
        for (ProgressView viewCommand : this.views) {
            viewCommand.closeScreen();
        }
        // afterApply lets the strategy drop one-execution commands now that they have been
        // delivered.
        this.viewCommands.afterApply(showCalendarCommand);
    }

    /**
     * As in every method without parameters here, a new command object is built on each call. So
     * two calls while no view is attached leave two separate one-shot commands, and both replay.
     */
    @Override
    public final void hideContent() {
        ViewCommand navigateBackWithResultCommand = new NavigateBackWithResultCommand("navigateBackWithResult", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(navigateBackWithResultCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.hideContent();
        }
        this.viewCommands.afterApply(navigateBackWithResultCommand);
    }

    /**
     * Queues RequestPermissionCommand. The attached views get hideProgress now, or the next view
     * gets it on attach.
     */
    @Override
    public final void hideProgress() {
        ViewCommand requestPermissionCommand = new RequestPermissionCommand("requestPermission", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(requestPermissionCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.hideProgress();
        }
        this.viewCommands.afterApply(requestPermissionCommand);
    }

    /**
     * Queues ShowSeriesPopupCommand under "showSeriesPopup". The view receives hideRefresh either
     * now or when it next attaches.
     */
    @Override
    public final void hideRefresh() {
        ViewCommand showSeriesPopupCommand = new ShowSeriesPopupCommand("showSeriesPopup", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showSeriesPopupCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.hideRefresh();
        }
        this.viewCommands.afterApply(showSeriesPopupCommand);
    }

    @Override
    public final void openIntent(Intent intent) {
        // Holds the intent until applied, so a chooser requested while no view is attached opens
        // once a view returns.
        ViewCommand openChooserCommand = new OpenChooserCommand(intent);
        this.viewCommands.beforeApply(openChooserCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.openIntent(intent);
        }
        this.viewCommands.afterApply(openChooserCommand);
    }

    /**
     * Example: with no view attached, setEnabled(true) and then setEnabled(false) queue two
     * one-shot commands in that order. The first view to attach gets setEnabled(true), then
     * setEnabled(false), and both commands are then dropped.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        ViewCommand setSaveBtnVisibilityCommand = new SetSaveBtnVisibilityCommand(enabled);
        this.viewCommands.beforeApply(setSaveBtnVisibilityCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.setEnabled(enabled);
        }
        this.viewCommands.afterApply(setSaveBtnVisibilityCommand);
    }

    @Override
    public final void showContent() {
        ViewCommand hideKeyboardCommand = new HideKeyboardCommand("hideKeyboard", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(hideKeyboardCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showContent();
        }
        this.viewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public final void showContent5() {
        ViewCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showContent5();
        }
        this.viewCommands.afterApply(showContentCommand);
    }

    /**
     * Queues ShowPermissionDeniedErrorCommand. The attached views, or the next one to attach,
     * receive showEmpty once.
     */
    @Override
    public final void showEmpty() {
        ViewCommand showPermissionDeniedErrorCommand = new ShowPermissionDeniedErrorCommand("showPermissionDeniedError", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showPermissionDeniedErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showEmpty();
        }
        this.viewCommands.afterApply(showPermissionDeniedErrorCommand);
    }

    /**
     * Queues NavigateBackCommand under "navigateBack". afterApply then removes it once the
     * attached views have had showEmptyState.
     */
    @Override
    public final void showEmptyState() {
        ViewCommand navigateBackCommand = new NavigateBackCommand("navigateBack", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(navigateBackCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showEmptyState();
        }
        this.viewCommands.afterApply(navigateBackCommand);
    }

    @Override
    public final void showDetails(PolicyViewObject policy) {
        // A new policy replaces the previously stored ShowPolicyCommand instead of adding another
        // one.
        ViewCommand showPolicyCommand = new ShowPolicyCommand(policy);
        this.viewCommands.beforeApply(showPolicyCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showDetails(policy);
        }
        this.viewCommands.afterApply(showPolicyCommand);
    }

    /**
     * The two showError overloads use different command classes, so they never replace each other.
     * Example: while detached, showError("x"), showError(bundle), showError("y") leave
     * ShowErrorCommand(bundle) followed by ShowEndDateCommand("y"). The attaching view gets
     * showError(bundle) and then showError("y"), and only the String command stays for later
     * attaches.
     */
    @Override
    public final void showError(Bundle bundle) {
        ViewCommand showErrorCommand = new ShowErrorCommand(bundle);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showError(bundle);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public final void showError(String endDate) {
        // The command carries endDate, so on replay the view's showError(String) receives the same
        // value again.
        ViewCommand showEndDateCommand = new ShowEndDateCommand(endDate);
        this.viewCommands.beforeApply(showEndDateCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showError(endDate);
        }
        this.viewCommands.afterApply(showEndDateCommand);
    }

    /**
     * One-shot: afterApply drops the photo command once the attached views have it, so a view
     * attaching later gets no photo from this call.
     */
    @Override
    public final void showInfo(PhotoVo photo) {
        ViewCommand showPhotoCommand = new ShowPhotoCommand(photo);
        this.viewCommands.beforeApply(showPhotoCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showInfo(photo);
        }
        this.viewCommands.afterApply(showPhotoCommand);
    }

    @Override
    public final void showItems(List<?> items) {
        // Replaces any earlier ShowPhotoItemsCommand, so only the last list is replayed.
        ViewCommand showPhotoItemsCommand = new ShowPhotoItemsCommand(items);
        this.viewCommands.beforeApply(showPhotoItemsCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showItems(items);
        }
        this.viewCommands.afterApply(showPhotoItemsCommand);
    }

    /**
     * Each showLoading call adds its own one-shot command. Nothing here removes a queued loading
     * command when a later call such as showContent arrives.
     */
    @Override
    public final void showLoading() {
        ViewCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showLoadingCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showLoading();
        }
        this.viewCommands.afterApply(showLoadingCommand);
    }

    /**
     * Queues ShowPolicySeriesErrorCommand. Its text reaches showMessage on the current views or,
     * if none is attached, on the next one.
     */
    @Override
    public final void showMessage(String message) {
        ViewCommand showPolicySeriesErrorCommand = new ShowPolicySeriesErrorCommand(message);
        this.viewCommands.beforeApply(showPolicySeriesErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showMessage(message);
        }
        this.viewCommands.afterApply(showPolicySeriesErrorCommand);
    }

    /**
     * Queues OpenAppSettingsCommand under "openAppSettings". The view receives showOffline either
     * now or on its next attach.
     */
    @Override
    public final void showOffline() {
        ViewCommand openAppSettingsCommand = new OpenAppSettingsCommand("openAppSettings", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(openAppSettingsCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showOffline();
        }
        this.viewCommands.afterApply(openAppSettingsCommand);
    }

    /**
     * Queues OpenDeletePolicyDialogCommand, so a retry request made while detached still reaches
     * the first view that attaches.
     */
    @Override
    public final void showRetry() {
        ViewCommand openDeletePolicyDialogCommand = new OpenDeletePolicyDialogCommand("openDeletePolicyDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(openDeletePolicyDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showRetry();
        }
        this.viewCommands.afterApply(openDeletePolicyDialogCommand);
    }

    /**
     * Queues ShowPermissionDeniedDialogCommand under "showPermissionDeniedDialog". It is delivered
     * as showSuccess, once.
     */
    @Override
    public final void showSuccess() {
        ViewCommand showPermissionDeniedDialogCommand = new ShowPermissionDeniedDialogCommand("showPermissionDeniedDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showPermissionDeniedDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showSuccess();
        }
        this.viewCommands.afterApply(showPermissionDeniedDialogCommand);
    }

    /**
     * Queues ShowPolicyExpirationErrorCommand. Its text reaches showTitle on the current views or
     * on the next view to attach.
     */
    @Override
    public final void showTitle(String message) {
        ViewCommand showPolicyExpirationErrorCommand = new ShowPolicyExpirationErrorCommand(message);
        this.viewCommands.beforeApply(showPolicyExpirationErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showTitle(message);
        }
        this.viewCommands.afterApply(showPolicyExpirationErrorCommand);
    }

    /**
     * Queues ShowPolicyNumberErrorCommand. Its text reaches showToast once, on the current views
     * or on the next view to attach.
     */
    @Override
    public final void showToast(String message) {
        ViewCommand showPolicyNumberErrorCommand = new ShowPolicyNumberErrorCommand(message);
        this.viewCommands.beforeApply(showPolicyNumberErrorCommand);
        if (hasNotView()) {
            return;
        }
        for (ProgressView viewCommand : this.views) {
            viewCommand.showToast(message);
        }
        this.viewCommands.afterApply(showPolicyNumberErrorCommand);
    }
}

/*
 * Stands in for NotificationView toward the presenter. Each view method is turned into a
 * ViewCommand and passed to viewCommands, which, through the moxy library, decides whether the
 * command is kept for views that attach later. It is also applied at once to every view attached
 * now. Each method follows the same order: build the command, call beforeApply, return early if no
 * view is attached, call the method on each attached view, then call afterApply.
 */
package unnamed;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.common.entities.ContextOffer;
import ru.syredex.android.feed.osagonotifications.dialogs.ErrorDialog;

public final class NotificationViewState extends MvpViewState<NotificationView> implements NotificationView {

    /**
     * Its tag and strategy come from the caller; checkAndRequestNotificationsPermission passes its
     * own name and OneExecutionStateStrategy.
     */
    public final class CheckNotificationsPermissionCommand extends ViewCommand<NotificationView> {
        public CheckNotificationsPermissionCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(NotificationView view) {
            view.checkAndRequestNotificationsPermission();
        }
    }

    public final class OpenSettingsCommand extends ViewCommand<NotificationView> {
        public OpenSettingsCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(NotificationView view) {
            view.openSettings();
        }
    }

    /**
     * Keeps the message, so applying the command later shows the same support dialog text.
     */
    public final class OpenSupportDialogCommand extends ViewCommand<NotificationView> {
        public final String message;

        public OpenSupportDialogCommand(String str) {
            super("openSupportDialog", OneExecutionStateStrategy.class);
            this.message = str;
        }

        @Override
        public final void apply(NotificationView view) {
            view.openSupportDialog(this.message);
        }
    }

    public final class ScrollToBottomCommand extends ViewCommand<NotificationView> {
        public ScrollToBottomCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override
        public final void apply(NotificationView view) {
            view.scrollToBottom();
        }
    }

    /**
     * Carries the flag, so a view that receives the command later sets up its navigator the same
     * way.
     */
    public final class SetupNavigatorCommand extends ViewCommand<NotificationView> {
        public final boolean addSelectSeveralForContract;

        public SetupNavigatorCommand(boolean z) {
            super("setupNavigator", OneExecutionStateStrategy.class);
            this.addSelectSeveralForContract = z;
        }

        @Override
        public final void apply(NotificationView view) {
            view.setupNavigator(this.addSelectSeveralForContract);
        }
    }

    /**
     * Stores all five arguments under AddToEndSingleStrategy, which through moxy keeps only the
     * latest command with this tag, so only the newest description request is held.
     */
    public final class ShowDescriptionCommand extends ViewCommand<NotificationView> {
        public final String primaryButton;
        public final String secondaryButton;
        public final ContextOffer.Text text;
        public final String title;
        public final String titleButton;

        public ShowDescriptionCommand(String str, String str2, String str3, String str4, ContextOffer.Text text) {
            super("showDescriptionContentForNotificationPermissionRequest", AddToEndSingleStrategy.class);
            this.title = str;
            this.titleButton = str2;
            this.primaryButton = str3;
            this.secondaryButton = str4;
            this.text = text;
        }

        @Override
        public final void apply(NotificationView view) {
            view.showDescriptionContentForNotificationPermissionRequest(this.title, this.titleButton, this.primaryButton, this.secondaryButton, this.text);
        }
    }

    /**
     * selected, message and code hold showError's three arguments in order: the string, the int
     * and the ErrorDialog.Action.
     */
    public final class ShowErrorCommand extends ViewCommand<NotificationView> {
        public final ErrorDialog.Action code;
        public final int message;
        public final String selected;

        public ShowErrorCommand(String str, int i, ErrorDialog.Action action) {
            super("showError", OneExecutionStateStrategy.class);
            this.selected = str;
            this.message = i;
            this.code = action;
        }

        @Override
        public final void apply(NotificationView view) {
            view.showError(this.selected, this.message, this.code);
        }
    }

    @Override
    public final void checkAndRequestNotificationsPermission() {
        CheckNotificationsPermissionCommand checkNotificationsPermissionCommand = new CheckNotificationsPermissionCommand("checkAndRequestNotificationsPermission", OneExecutionStateStrategy.class);
        // beforeApply runs before the attached-view check, so the command reaches the strategy
        // even when no view is attached yet.
        this.viewCommands.beforeApply(checkNotificationsPermissionCommand);
        // With no view attached, the method returns here and afterApply is skipped, so what the
        // strategy keeps depends on beforeApply alone.
        if (hasNotView()) {
            return;
        }
        // The command object is not applied here; each attached view receives the direct call with
        // the same arguments.
        Iterator<NotificationView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().checkAndRequestNotificationsPermission();
        }
        // afterApply lets the strategy act once every attached view has been called; for
        // OneExecutionStateStrategy, moxy drops the command at this point so it is not applied
        // again.
        this.viewCommands.afterApply(checkNotificationsPermissionCommand);
    }

    @Override
    public final void openSettings() {
        OpenSettingsCommand openSettingsCommand = new OpenSettingsCommand("openSettings", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(openSettingsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<NotificationView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openSettings();
        }
        this.viewCommands.afterApply(openSettingsCommand);
    }

    @Override
    public final void openSupportDialog(String str) {
        // Each call builds a new command carrying its argument, so a view that attaches later gets
        // the exact value that was sent.
        OpenSupportDialogCommand openSupportDialogCommand = new OpenSupportDialogCommand(str);
        this.viewCommands.beforeApply(openSupportDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<NotificationView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openSupportDialog(str);
        }
        this.viewCommands.afterApply(openSupportDialogCommand);
    }

    @Override
    public final void scrollToBottom() {
        // Unlike the other argument-free commands, this one uses AddToEndSingleStrategy, so the
        // latest scroll request stays held for views that attach later.
        ScrollToBottomCommand scrollToBottomCommand = new ScrollToBottomCommand("scrollToBottom", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(scrollToBottomCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<NotificationView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().scrollToBottom();
        }
        this.viewCommands.afterApply(scrollToBottomCommand);
    }

    @Override
    public final void setupNavigator(boolean z) {
        // The flag is stored in the command and also passed straight to each attached view.
        SetupNavigatorCommand setupNavigatorCommand = new SetupNavigatorCommand(z);
        this.viewCommands.beforeApply(setupNavigatorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<NotificationView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setupNavigator(z);
        }
        this.viewCommands.afterApply(setupNavigatorCommand);
    }

    @Override
    public final void showDescriptionContentForNotificationPermissionRequest(String str, String str2, String str3, String str4, ContextOffer.Text text) {
        // The command has a fixed tag, so under its strategy a newer description request replaces
        // an older one rather than piling up.
        ShowDescriptionCommand showDescriptionCommand = new ShowDescriptionCommand(str, str2, str3, str4, text);
        this.viewCommands.beforeApply(showDescriptionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<NotificationView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showDescriptionContentForNotificationPermissionRequest(str, str2, str3, str4, text);
        }
        this.viewCommands.afterApply(showDescriptionCommand);
    }

    @Override
    public final void showError(String str, int i, ErrorDialog.Action action) {
        // The three arguments go unchanged to every attached view and are also stored in the
        // command.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(str, i, action);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<NotificationView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showError(str, i, action);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }
}

/*
 * Moxy view state for the disabled-notifications screen. It turns close, showError and
 * showRestoredNotifications into commands that are queued and forwarded to every attached
 * DisabledNotificationsView. All three use OneExecutionStateStrategy, so each call reaches views
 * once: with no view attached it waits for the next attach, and once applied it is removed.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class ProfileNotificationsViewState extends MvpViewState<DisabledNotificationsView> implements DisabledNotificationsView {

    /**
     * Tag and strategy come from the caller; close supplies the close tag with the one-execution
     * strategy.
     */
    public final class CloseCommand extends ViewCommand<DisabledNotificationsView> {
        public CloseCommand(String tag, Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DisabledNotificationsView disabledNotificationsView) {
            disabledNotificationsView.close();
        }
    }

    /**
     * Data-free error command; the view chooses what to present.
     */
    public final class ShowErrorCommand extends ViewCommand<DisabledNotificationsView> {
        public ShowErrorCommand(String tag, Class<? extends StateStrategy> strategyType) {
            super(tag, strategyType);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DisabledNotificationsView disabledNotificationsView) {
            disabledNotificationsView.showError();
        }
    }

    /**
     * Holds the notification strings and fixes its own tag and strategy, unlike the other two
     * commands.
     */
    public final class ShowRestoredNotificationsCommand extends ViewCommand<DisabledNotificationsView> {
        public final List<String> notifications;

        public ShowRestoredNotificationsCommand(List notifications) {
            super("showRestoredNotifications", OneExecutionStateStrategy.class);
            this.notifications = notifications;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(DisabledNotificationsView disabledNotificationsView) {
            disabledNotificationsView.showRestoredNotifications(this.notifications);
        }
    }

    /**
     * The close request is queued before views are touched, so a close issued while detached still
     * reaches the next attached view once.
     */
    @Override
    public final void close() {
        CloseCommand closeCommand = new CloseCommand("close", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(closeCommand);
        // Returning here skips afterApply and keeps the command queued until a view attaches.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((DisabledNotificationsView) it.next()).close();
        }
        // afterApply removes the one-execution command now that every attached view has handled
        // it.
        this.viewCommands.afterApply(closeCommand);
    }

    @Override
    public final void showError() {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand("showError", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((DisabledNotificationsView) it.next()).showError();
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    /**
     * The command stores the list reference, so a later change to that list alters what a pending
     * command delivers.
     */
    @Override
    public final void showRestoredNotifications(List<String> notifications) {
        ShowRestoredNotificationsCommand showRestoredNotificationsCommand = new ShowRestoredNotificationsCommand(notifications);
        this.viewCommands.beforeApply(showRestoredNotificationsCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((DisabledNotificationsView) it.next()).showRestoredNotifications(notifications);
        }
        this.viewCommands.afterApply(showRestoredNotificationsCommand);
    }
}

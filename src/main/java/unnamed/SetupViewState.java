/*
 * Moxy view state for the settings screen. Each call becomes a command that is queued, forwarded
 * to every attached view, and then marked applied. The toolbar, notification-button and
 * user-transfer-button setups use the add-to-end-single strategy, so only the latest of each is
 * kept and replayed to views that attach later. Toasts use the one-execution strategy and are
 * delivered once.
 */
package unnamed;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class SetupViewState extends MvpViewState<SettingsView> implements SettingsView {

    public final class SetupNotificationButtonCommand extends ViewCommand {
        public SetupNotificationButtonCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((SettingsView) mvpView).setupNotificationButton();
        }
    }

    public final class SetupToolbarCommand extends ViewCommand {
        public SetupToolbarCommand(String str, Class cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((SettingsView) mvpView).setupToolbar();
        }
    }

    public final class SetupUserTransferButtonCommand extends ViewCommand {
        /**
         * Keeps the visibility flag so a replay passes the same value as the original call.
         */
        public final boolean visible;

        public SetupUserTransferButtonCommand(boolean visible) {
            // Under add-to-end-single, a newer call replaces the older command, so only the last
            // visibility value is replayed.
            super("setupUserTransferButton", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((SettingsView) mvpView).setupUserTransferButton(this.visible);
        }
    }

    public final class ShowToastCommand extends ViewCommand {
        /**
         * Keeps the message id for a one-time delivery, which is deferred if no view is attached.
         */
        public final int messageId;

        public ShowToastCommand(int i) {
            super("showToast", OneExecutionStateStrategy.class);
            this.messageId = i;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((SettingsView) mvpView).showToast(this.messageId);
        }
    }

    @Override // unnamed.SettingsView
    public final void showToast(int i) {
        ShowToastCommand showToastCommand = new ShowToastCommand(i);
        // Queued first so a toast issued while no view is attached is still shown once a view
        // attaches.
        this.viewCommands.beforeApply(showToastCommand);
        if (hasNotView()) {
            // Returning here skips afterApply, so the command stays pending.
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsView) it.next()).showToast(i);
        }
        // afterApply lets the one-execution strategy drop the command now that the attached views
        // have received it.
        this.viewCommands.afterApply(showToastCommand);
    }

    @Override // unnamed.SettingsView
    public final void setupUserTransferButton(boolean visible) {
        SetupUserTransferButtonCommand setupUserTransferButtonCommand = new SetupUserTransferButtonCommand(visible);
        this.viewCommands.beforeApply(setupUserTransferButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsView) it.next()).setupUserTransferButton(visible);
        }
        this.viewCommands.afterApply(setupUserTransferButtonCommand);
    }

    @Override // unnamed.SettingsView
    public final void setupNotificationButton() {
        // Each view that attaches later has setupNotificationButton called again from the queued
        // command.
        SetupNotificationButtonCommand setupNotificationButtonCommand = new SetupNotificationButtonCommand("setupNotificationButton", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(setupNotificationButtonCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsView) it.next()).setupNotificationButton();
        }
        this.viewCommands.afterApply(setupNotificationButtonCommand);
    }

    @Override // unnamed.SettingsView
    public final void setupToolbar() {
        // These calls take no arguments, so repeated setupToolbar calls collapse to one queued
        // command under this strategy.
        SetupToolbarCommand setupToolbarCommand = new SetupToolbarCommand("setupToolbar", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(setupToolbarCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((SettingsView) it.next()).setupToolbar();
        }
        this.viewCommands.afterApply(setupToolbarCommand);
    }
}

/*
 * Records each AppInfoView call as a Moxy ViewCommand and forwards it to every attached view, so a
 * view that attaches later can be brought up to date from the stored commands. Each interface
 * method builds its command and hands it to viewCommands.beforeApply. It then returns early when
 * no view is attached; otherwise it calls the same method on each view in views and then calls
 * afterApply. The nested command classes only carry the call's arguments and repeat the call in
 * apply. Commands using AddToEndSingleStrategy act as kept state, while those using
 * OneExecutionStateStrategy are one-off events.
 */
package unnamed;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategy;

public final class AppInfoViewState extends MvpViewState<AppInfoView> implements AppInfoView {

    /**
     * Replays initToolbar on a view; it carries no data, so its tag and strategy are supplied by
     * the caller.
     */
    public final class InitToolbarCommand extends ViewCommand<AppInfoView> {
        public InitToolbarCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AppInfoView appInfoView) {
            appInfoView.initToolbar();
        }
    }

    @Override
    public final void initToolbar() {
        // AddToEndSingleStrategy keeps only the latest command with this tag in the queue, so a
        // view attached later gets initToolbar once rather than once per earlier call.
        InitToolbarCommand initToolbarCommand = new InitToolbarCommand("initToolbar", AddToEndSingleStrategy.class);
        // Recording happens before the view check, so the call is kept for replay even when no
        // view is attached yet.
        this.viewCommands.beforeApply(initToolbarCommand);
        if (hasNotView()) {
            // Returning here skips afterApply, so the command stays queued until a view attaches.
            return;
        }
        Iterator<AppInfoView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().initToolbar();
        }
        // afterApply runs only after every view has been called; this is the step where Moxy drops
        // OneExecutionStateStrategy commands.
        this.viewCommands.afterApply(initToolbarCommand);
    }

    public final class SetupListenersCommand extends ViewCommand<AppInfoView> {
        public SetupListenersCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AppInfoView appInfoView) {
            appInfoView.setupListeners();
        }
    }

    @Override
    public final void setupListeners() {
        SetupListenersCommand setupListenersCommand = new SetupListenersCommand("setupListeners", AddToEndSingleStrategy.class);
        this.viewCommands.beforeApply(setupListenersCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AppInfoView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setupListeners();
        }
        this.viewCommands.afterApply(setupListenersCommand);
    }

    public final class SetUserIdCommand extends ViewCommand<AppInfoView> {
        /**
         * Keeps the argument, so a replay passes the same value the caller gave.
         */
        public final String userId;

        public SetUserIdCommand(String str) {
            // Unlike the argument-free commands, the tag and strategy are fixed inside the
            // constructor.
            super("setUserId", AddToEndSingleStrategy.class);
            this.userId = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AppInfoView appInfoView) {
            appInfoView.setUserId(this.userId);
        }
    }

    @Override
    public final void setUserId(String str) {
        // With AddToEndSingleStrategy only the newest setUserId stays queued, so a re-attached
        // view sees the last id rather than every earlier one.
        SetUserIdCommand setUserIdCommand = new SetUserIdCommand(str);
        this.viewCommands.beforeApply(setUserIdCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AppInfoView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().setUserId(str);
        }
        this.viewCommands.afterApply(setUserIdCommand);
    }

    public final class ShowCopiedMessageCommand extends ViewCommand<AppInfoView> {
        public ShowCopiedMessageCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AppInfoView appInfoView) {
            appInfoView.showCopiedMessage();
        }
    }

    @Override
    public final void showCopiedMessage() {
        // OneExecutionStateStrategy keeps the message from being repeated when a view re-attaches;
        // if no view is attached yet, the command waits in the queue for the next one.
        ShowCopiedMessageCommand showCopiedMessageCommand = new ShowCopiedMessageCommand("showCopiedMessage", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showCopiedMessageCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AppInfoView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showCopiedMessage();
        }
        this.viewCommands.afterApply(showCopiedMessageCommand);
    }

    public final class OpenGuaranteeScreenCommand extends ViewCommand<AppInfoView> {
        public OpenGuaranteeScreenCommand(String str, Class<? extends StateStrategy> cls) {
            super(str, cls);
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AppInfoView appInfoView) {
            appInfoView.openGuaranteeScreen();
        }
    }

    @Override
    public final void openGuaranteeScreen() {
        // Uses the same one-shot strategy as showCopiedMessage, so the screen is not opened again
        // when the view is recreated.
        OpenGuaranteeScreenCommand openGuaranteeScreenCommand = new OpenGuaranteeScreenCommand("openGuaranteeScreen", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(openGuaranteeScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AppInfoView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().openGuaranteeScreen();
        }
        this.viewCommands.afterApply(openGuaranteeScreenCommand);
    }

    public final class InitAppVersionCommand extends ViewCommand<AppInfoView> {
        /**
         * Version string passed back to initAppVersion on replay.
         */
        public final String appVersion;

        public InitAppVersionCommand(String str) {
            super("initAppVersion", AddToEndSingleStrategy.class);
            this.appVersion = str;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(AppInfoView appInfoView) {
            appInfoView.initAppVersion(this.appVersion);
        }
    }

    @Override
    public final void initAppVersion(String str) {
        // A newer version string replaces any earlier queued initAppVersion command.
        InitAppVersionCommand initAppVersionCommand = new InitAppVersionCommand(str);
        this.viewCommands.beforeApply(initAppVersionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<AppInfoView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().initAppVersion(str);
        }
        this.viewCommands.afterApply(initAppVersionCommand);
    }
}

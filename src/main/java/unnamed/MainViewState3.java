/*
 * Moxy view-state proxy for MainView: each MainView call from a presenter becomes a ViewCommand
 * that is registered with viewCommands, forwarded directly to every attached view, and then
 * reported through afterApply. When no view is attached, the method returns right after
 * beforeApply, leaving the command queued so it can be applied once a view attaches. Each command
 * uses OneExecutionStateStrategy, under which Moxy applies it once and then drops it instead of
 * replaying it on every reattach.
 */
package unnamed;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class MainViewState3 extends MvpViewState<MainView> implements MainView {

    /**
     * Replays exitApp on a view; its tag and strategy come from the caller.
     */
    public final class ExitAppCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((MainView) mvpView).exitApp();
        }

        public ExitAppCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class CompleteAppUpdateCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((MainView) mvpView).completeAppUpdate();
        }

        public CompleteAppUpdateCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class ShowGoogleErrorDialogCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((MainView) mvpView).showUserResolvedGoogleApiErrorDialog();
        }

        public ShowGoogleErrorDialogCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    /**
     * Captures the update result so that a queued replay passes the same object the presenter
     * sent.
     */
    public final class StartAppUpdateCommand extends ViewCommand {
        public final AppUpdateResult.Update result;

        public StartAppUpdateCommand(AppUpdateResult.Update update) {
            super("startAppUpdate", OneExecutionStateStrategy.class);
            this.result = update;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((MainView) mvpView).startAppUpdate(this.result);
        }
    }

    /**
     * Keeps the enabled flag for replay; this command and StartAppUpdateCommand fix their own tag
     * and strategy in the constructor, unlike the argument-free commands.
     */
    public final class SetupNavigatorCommand extends ViewCommand {
        public final boolean enabled;

        public SetupNavigatorCommand(boolean z) {
            super("setupNavigator", OneExecutionStateStrategy.class);
            this.enabled = z;
        }

        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((MainView) mvpView).setupNavigator(this.enabled);
        }
    }

    public final class InitMainFragmentCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((MainView) mvpView).initMainFragment();
        }

        public InitMainFragmentCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    public final class InitSplashScreenCommand extends ViewCommand {
        @Override // moxy.viewstate.ViewCommand
        public final void apply(MvpView mvpView) {
            ((MainView) mvpView).initSplashScreen();
        }

        public InitSplashScreenCommand(String str, Class cls) {
            super(str, cls);
        }
    }

    @Override // unnamed.MainView
    public final void initSplashScreen() {
        // The tag string names the command in the queue, and each call creates a fresh command
        // object.
        InitSplashScreenCommand initSplashScreenCommand = new InitSplashScreenCommand("initSplashScreen", OneExecutionStateStrategy.class);
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached yet.
        this.viewCommands.beforeApply(initSplashScreenCommand);
        // Returning here skips afterApply, so the command stays pending until a view attaches.
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).initSplashScreen();
        }
        // afterApply runs only after every attached view has received the call.
        this.viewCommands.afterApply(initSplashScreenCommand);
    }

    /**
     * Same record, forward and afterApply sequence as initSplashScreen, under the tag
     * completeAppUpdate.
     */
    @Override // unnamed.MainView
    public final void completeAppUpdate() {
        CompleteAppUpdateCommand completeAppUpdateCommand = new CompleteAppUpdateCommand("completeAppUpdate", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(completeAppUpdateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).completeAppUpdate();
        }
        this.viewCommands.afterApply(completeAppUpdateCommand);
    }

    /**
     * Uses the method's own name as tag, with the same queue handling.
     */
    @Override // unnamed.MainView
    public final void showUserResolvedGoogleApiErrorDialog() {
        ShowGoogleErrorDialogCommand showGoogleErrorDialogCommand = new ShowGoogleErrorDialogCommand("showUserResolvedGoogleApiErrorDialog", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(showGoogleErrorDialogCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).showUserResolvedGoogleApiErrorDialog();
        }
        this.viewCommands.afterApply(showGoogleErrorDialogCommand);
    }

    /**
     * When no view is attached, the exit request waits in the queue like the other commands.
     */
    @Override // unnamed.MainView
    public final void exitApp() {
        ExitAppCommand exitAppCommand = new ExitAppCommand("exitApp", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(exitAppCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).exitApp();
        }
        this.viewCommands.afterApply(exitAppCommand);
    }

    /**
     * Same pattern again, under the tag initMainFragment.
     */
    @Override // unnamed.MainView
    public final void initMainFragment() {
        InitMainFragmentCommand initMainFragmentCommand = new InitMainFragmentCommand("initMainFragment", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(initMainFragmentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).initMainFragment();
        }
        this.viewCommands.afterApply(initMainFragmentCommand);
    }

    /**
     * The flag is both stored in the command for later replay and passed straight to attached
     * views.
     */
    @Override // unnamed.MainView
    public final void setupNavigator(boolean z) {
        SetupNavigatorCommand setupNavigatorCommand = new SetupNavigatorCommand(z);
        this.viewCommands.beforeApply(setupNavigatorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).setupNavigator(z);
        }
        this.viewCommands.afterApply(setupNavigatorCommand);
    }

    /**
     * The same update object goes to live views now and to the queued command for later.
     */
    @Override // unnamed.MainView
    public final void startAppUpdate(AppUpdateResult.Update update) {
        StartAppUpdateCommand startAppUpdateCommand = new StartAppUpdateCommand(update);
        this.viewCommands.beforeApply(startAppUpdateCommand);
        if (hasNotView()) {
            return;
        }
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((MainView) it.next()).startAppUpdate(update);
        }
        this.viewCommands.afterApply(startAppUpdateCommand);
    }
}

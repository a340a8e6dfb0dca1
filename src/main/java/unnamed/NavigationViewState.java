/*
 * Moxy view state for a screen that shows progress and opens one of several screens: native,
 * Revolution, Flutter, web view or old web view. Each method wraps its call in a command, hands it
 * to viewCommands, forwards it to every attached view, and then reports it applied. Every command
 * uses OneExecutionStateStrategy, so it reaches the views attached now, or the next one to attach,
 * and is not replayed after that.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class NavigationViewState extends MvpViewState<ProgressViewState> implements ProgressViewState {
    @Override
    public final void openNativeScreen() {
        OpenNativeScreenCommand command = new OpenNativeScreenCommand("openNativeScreen", OneExecutionStateStrategy.class);
        // Queued before delivery, so that with no view attached the command waits and is applied
        // to the next view that attaches.
        viewCommands.beforeApply(command);
        // With no view the method returns before afterApply, which leaves the command queued.
        if (hasNotView()) {
            return;
        }
        // Several views can be attached at once, and each gets the call directly.
        for (ProgressViewState view : views) {
            view.openNativeScreen();
        }
        // afterApply lets the one-execution strategy drop the command, so a view attaching later
        // does not see it again.
        viewCommands.afterApply(command);
    }

    @Override
    public final void openRevolutionScreen() {
        // Follows the same queue, deliver, then drop steps as openNativeScreen.
        OpenRevolutionScreenCommand command = new OpenRevolutionScreenCommand("openRevolutionScreen", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProgressViewState view : views) {
            view.openRevolutionScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void openOldWebViewScreen() {
        // Follows the same queue, deliver, then drop steps as openNativeScreen.
        OpenOldWebViewScreenCommand command = new OpenOldWebViewScreenCommand("openOldWebViewScreen", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProgressViewState view : views) {
            view.openOldWebViewScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        // Follows the same queue, deliver, then drop steps; progress is not replayed once a view
        // has seen it.
        ShowProgressCommand command = new ShowProgressCommand("showProgress", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProgressViewState view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void openFlutterScreen() {
        // Follows the same queue, deliver, then drop steps as openNativeScreen.
        OpenFlutterScreenCommand command = new OpenFlutterScreenCommand("openFlutterScreen", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProgressViewState view : views) {
            view.openFlutterScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void openWebViewScreen(WebViewScreenArgs args) {
        // Unlike the others, this command stores its arguments, so a delayed delivery still opens
        // the web view with the args given here.
        OpenWebViewScreenCommand command = new OpenWebViewScreenCommand(args);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ProgressViewState view : views) {
            view.openWebViewScreen(args);
        }
        viewCommands.afterApply(command);
    }

    /**
     * Replays openRevolutionScreen on a view when the state applies a queued command.
     */
    public final class OpenRevolutionScreenCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((ProgressViewState) view).openRevolutionScreen();
        }

        public OpenRevolutionScreenCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    /**
     * Replays openFlutterScreen on a view when the state applies a queued command.
     */
    public final class OpenFlutterScreenCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((ProgressViewState) view).openFlutterScreen();
        }

        public OpenFlutterScreenCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    /**
     * Replays openOldWebViewScreen on a view when the state applies a queued command.
     */
    public final class OpenOldWebViewScreenCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((ProgressViewState) view).openOldWebViewScreen();
        }

        public OpenOldWebViewScreenCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    /**
     * Replays showProgress on a view when the state applies a queued command.
     */
    public final class ShowProgressCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((ProgressViewState) view).showProgress();
        }

        public ShowProgressCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    /**
     * Replays openNativeScreen on a view when the state applies a queued command.
     */
    public final class OpenNativeScreenCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((ProgressViewState) view).openNativeScreen();
        }

        public OpenNativeScreenCommand(String tag, Class strategyType) {
            super(tag, strategyType);
        }
    }

    /**
     * Holds the web view arguments so apply can pass them to a view that attaches after the call.
     */
    public final class OpenWebViewScreenCommand extends ViewCommand {
        public final WebViewScreenArgs args;

        public OpenWebViewScreenCommand(WebViewScreenArgs args) {
            super("openWebViewScreen", OneExecutionStateStrategy.class);
            this.args = args;
        }

        @Override
        public final void apply(MvpView view) {
            ((ProgressViewState) view).openWebViewScreen(args);
        }
    }
}

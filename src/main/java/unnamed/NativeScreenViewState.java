/*
 * Moxy view state that sits between a presenter and its attached views for four screen commands.
 * Each method wraps its call in a ViewCommand under OneExecutionStateStrategy and records it with
 * viewCommands.beforeApply. When views are attached, it calls the matching view method on each one
 * and then calls afterApply. With no view attached, the method returns after recording, so the
 * command stays queued for Moxy to replay through apply when a view attaches.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class NativeScreenViewState extends MvpViewState<OneExecutionView> implements OneExecutionView {
    /**
     * Replays openNativeScreen on a view that attaches after the call.
     */
    public final class OpenNativeScreenCommand extends ViewCommand<OneExecutionView> {
        public OpenNativeScreenCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(OneExecutionView v) {
            v.openNativeScreen();
        }
    }

    /**
     * Carries the screen argument, so a replay passes the same value.
     */
    public final class OpenWebViewCommand extends ViewCommand<OneExecutionView> {
        public final WebViewScreen screen;

        public OpenWebViewCommand(WebViewScreen screen) {
            super("openWebViewScreen", OneExecutionStateStrategy.class);
            this.screen = screen;
        }

        @Override
        public final void apply(OneExecutionView v) {
            v.openWebViewScreen(screen);
        }
    }

    /**
     * Replays openAlternateNativeScreen on a view that attaches later.
     */
    public final class AlternateScreenCommand extends ViewCommand<OneExecutionView> {
        public AlternateScreenCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(OneExecutionView v) {
            v.openAlternateNativeScreen();
        }
    }

    /**
     * Replays showProgress on a view that attaches later.
     */
    public final class ProgressCommand extends ViewCommand<OneExecutionView> {
        public ProgressCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(OneExecutionView v) {
            v.showProgress();
        }
    }

    @Override
    public final void openNativeScreen() {
        NativeScreenViewState.OpenNativeScreenCommand command = new NativeScreenViewState.OpenNativeScreenCommand("openNativeScreen", OneExecutionStateStrategy.class);
        // Recording happens before the view check, so the command is kept even when no view is
        // attached yet.
        viewCommands.beforeApply(command);
        // With no attached view the method stops here, and the command stays queued for replay.
        if (hasNotView()) {
            return;
        }
        for (OneExecutionView view : views) {
            view.openNativeScreen();
        }
        // Reached only after delivery to the attached views, which lets the one-execution strategy
        // drop the command.
        viewCommands.afterApply(command);
    }

    @Override
    public final void openAlternateNativeScreen() {
        NativeScreenViewState.AlternateScreenCommand command = new NativeScreenViewState.AlternateScreenCommand("openAlternateNativeScreen", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OneExecutionView view : views) {
            view.openAlternateNativeScreen();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        NativeScreenViewState.ProgressCommand command = new NativeScreenViewState.ProgressCommand("showProgress", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OneExecutionView view : views) {
            view.showProgress();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void openWebViewScreen(WebViewScreen screen) {
        // A new command is made for each call, so each queued entry keeps its own screen value.
        NativeScreenViewState.OpenWebViewCommand command = new NativeScreenViewState.OpenWebViewCommand(screen);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (OneExecutionView view : views) {
            view.openWebViewScreen(screen);
        }
        viewCommands.afterApply(command);
    }
}

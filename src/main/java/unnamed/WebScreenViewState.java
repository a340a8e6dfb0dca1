/*
 * Moxy view state for WebScreenView that records and replays its commands. Each method wraps the
 * call in a ViewCommand and lets the command queue record it through beforeApply. It returns early
 * when no view is attached; otherwise it forwards the call to every attached view and then calls
 * afterApply. All three commands use OneExecutionStateStrategy, so each runs once and is removed
 * after it is delivered.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class WebScreenViewState extends MvpViewState<WebScreenView> implements WebScreenView {

	@Override
	public final void openNativeScreen() {
		// The tag names the command within the view command queue.
		OpenNativeScreenCommand command = new OpenNativeScreenCommand("openNativeScreen", OneExecutionStateStrategy.class);
		this.viewCommands.beforeApply(command);
		// With no view attached, afterApply is skipped and the command stays queued, so it is
		// delivered when a view attaches.
		if (this.hasNotView()) {
			return;
		}

		for (WebScreenView view : this.views) {
			view.openNativeScreen();
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public final void showProgress() {
		ShowProgressCommand command = new ShowProgressCommand("showProgress", OneExecutionStateStrategy.class);
		this.viewCommands.beforeApply(command);
		if (this.hasNotView()) {
			return;
		}

		for (WebScreenView view : this.views) {
			view.showProgress();
		}

		this.viewCommands.afterApply(command);
	}

	@Override
	public final void openWebViewScreen(WebViewScreenParams link) {
		// The command keeps the link so that a delayed replay passes the same params.
		OpenWebViewScreenCommand command = new OpenWebViewScreenCommand(link);
		this.viewCommands.beforeApply(command);
		if (this.hasNotView()) {
			return;
		}

		for (WebScreenView view : this.views) {
			view.openWebViewScreen(link);
		}

		this.viewCommands.afterApply(command);
	}

	public final class OpenNativeScreenCommand extends ViewCommand {
		public OpenNativeScreenCommand(String tag, Class strategy) {
			super(tag, strategy);
		}

		@Override
		public final void apply(MvpView viewInterface) {
			((WebScreenView) viewInterface).openNativeScreen();
		}
	}


	public final class ShowProgressCommand extends ViewCommand {
		public ShowProgressCommand(String tag, Class strategy) {
			super(tag, strategy);
		}

		@Override
		public final void apply(MvpView viewInterface) {
			((WebScreenView) viewInterface).showProgress();
		}
	}

	public final class OpenWebViewScreenCommand extends ViewCommand {
		/**
		 * Holds the params passed to openWebViewScreen so that apply can replay the call on a view
		 * that attaches later.
		 */
		public final WebViewScreenParams screen;

		public OpenWebViewScreenCommand(WebViewScreenParams screen) {
			super("openWebViewScreen", OneExecutionStateStrategy.class);
			this.screen = screen;
		}

		@Override
		public final void apply(MvpView viewInterface) {
			((WebScreenView) viewInterface).openWebViewScreen(this.screen);
		}
	}

}

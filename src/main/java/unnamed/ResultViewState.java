/*
 * Records each ScanFlowView call as a Moxy ViewCommand and forwards it to every attached view, so
 * that views attaching later can be brought up to date. Every method follows the same sequence:
 * build the command, hand it to viewCommands.beforeApply, return early if no view is attached,
 * otherwise call the view methods directly, then call afterApply. The command's strategy decides
 * what is kept for replay. AddToEndSingleStrategy keeps only the newest command of the same kind,
 * while OneExecutionStateStrategy drops a command once it has run.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ResultViewState extends MvpViewState<ScanFlowView> implements ScanFlowView {

	/**
	 * Example: with no view attached, updateHeader(0.5f, 10, 3, 0f) queues one
	 * UpdateHeaderCommand; a second call replaces it, so a view attaching later gets only the
	 * newest header values.
	 */
	@Override
	public final void updateHeader(float progress, final int totalDuration, int elapsedTime, float startProgress) {
		// Arguments map positionally onto headerBottom, headerLeft, headerRight and startProgress,
		// and apply passes them back in the same order, so reordering either side swaps the values
		// a view receives.
		UpdateHeaderCommand updateHeaderCommand = new UpdateHeaderCommand(progress, totalDuration, elapsedTime, startProgress);
		// beforeApply must run before the view check so that the command is stored for replay even
		// when nothing is attached.
		viewCommands.beforeApply(updateHeaderCommand);
		// Returning here skips afterApply, which leaves the command queued until a view attaches.
		if (hasNotView()) {
			return;
		}

		// Views are called directly rather than through the command's apply, so each view method
		// must match what apply would do on replay.
		for (Object o : this.views) {
			((ScanFlowView) o).updateHeader(progress, totalDuration, elapsedTime, startProgress);
		}
		// afterApply lets the strategy prune the command after delivery.
		viewCommands.afterApply(updateHeaderCommand);
	}

	/**
	 * This command is delivered once and then dropped, so a view attaching afterwards does not see
	 * it again.
	 */
	@Override
	public final void showContent() {
		ShowContentCommand showContentCommand = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
		viewCommands.beforeApply(showContentCommand);
		if (hasNotView()) {
			return;
		}

		for (Object o : this.views) {
			((ScanFlowView) o).showContent();
		}
		viewCommands.afterApply(showContentCommand);
	}

	/**
	 * The Bundle reference is held in the command until delivery, and a null bundle is passed
	 * through unchanged.
	 */
	@Override
	public final void showError(final Bundle bundle) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(bundle);
		viewCommands.beforeApply(showErrorCommand);
		if (hasNotView()) {
			return;
		}

		for (Object o : this.views) {
			((ScanFlowView) o).showError(bundle);
		}
		viewCommands.afterApply(showErrorCommand);
	}

	/**
	 * A copy-dialog request is one-shot and is not replayed once a view has received it.
	 */
	@Override
	public final void showCopyDialog(final String string) {
		ShowCopyDialogCommand showCopyDialogCommand = new ShowCopyDialogCommand(string);
		viewCommands.beforeApply(showCopyDialogCommand);
		if (hasNotView()) {
			return;
		}

		for (Object o : this.views) {
			((ScanFlowView) o).showCopyDialog(string);
		}
		viewCommands.afterApply(showCopyDialogCommand);
	}

	/**
	 * Only the newest list is kept for replay; the list reference is stored, so mutating it later
	 * changes what a re-attached view receives.
	 */
	@Override
	public final void setData(List<?> list) {
		SetDataCommand setDataCommand = new SetDataCommand(list);
		viewCommands.beforeApply(setDataCommand);
		if (hasNotView()) {
			return;
		}

		for (Object o : this.views) {
			((ScanFlowView) o).setData(list);
		}
		viewCommands.afterApply(setDataCommand);
	}

	/**
	 * showLoading, showContent, dismissDialog and hideToolbarTitle are one-shot commands, so after
	 * delivery a re-attached view is not switched back to loading.
	 */
	@Override
	public final void showLoading() {
		ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
		viewCommands.beforeApply(showLoadingCommand);
		if (hasNotView()) {
			return;
		}

		for (Object o : this.views) {
			((ScanFlowView) o).showLoading();
		}
		viewCommands.afterApply(showLoadingCommand);
	}

	@Override
	public final void dismissDialog() {
		DismissDialogCommand dismissDialogCommand = new DismissDialogCommand("dismissDialog", OneExecutionStateStrategy.class);
		viewCommands.beforeApply(dismissDialogCommand);
		if (hasNotView()) {
			return;
		}

		for (Object o : this.views) {
			((ScanFlowView) o).dismissDialog();
		}
		viewCommands.afterApply(dismissDialogCommand);
	}

	@Override
	public final void hideToolbarTitle() {
		HideToolbarTitleCommand hideToolbarTitleCommand = new HideToolbarTitleCommand("hideToolbarTitle", OneExecutionStateStrategy.class);
		viewCommands.beforeApply(hideToolbarTitleCommand);
		if (hasNotView()) {
			return;
		}

		for (Object o : this.views) {
			((ScanFlowView) o).hideToolbarTitle();
		}
		viewCommands.afterApply(hideToolbarTitleCommand);
	}

	/**
	 * The pay-button and back-to-prepay visibility flags each keep only their latest value for
	 * replay, so a re-created view restores the most recent visibility.
	 */
	@Override
	public final void setPayButtonVisibility(final boolean z) {
		SetPayButtonVisibilityCommand setPayButtonVisibilityCommand = new SetPayButtonVisibilityCommand(z);
		viewCommands.beforeApply(setPayButtonVisibilityCommand);
		if (hasNotView()) {
			return;
		}

		for (Object o : this.views) {
			((ScanFlowView) o).setPayButtonVisibility(z);
		}
		viewCommands.afterApply(setPayButtonVisibilityCommand);
	}

	@Override
	public final void setBackToPrepayVisibility(final boolean z) {
		SetBackToPrepayVisibilityCommand setBackToPrepayVisibilityCommand = new SetBackToPrepayVisibilityCommand(z);
		viewCommands.beforeApply(setBackToPrepayVisibilityCommand);
		if (hasNotView()) {
			return;
		}

		for (Object o : this.views) {
			((ScanFlowView) o).setBackToPrepayVisibility(z);
		}
		viewCommands.afterApply(setBackToPrepayVisibilityCommand);
	}

	/**
	 * The title persists for replay while hideToolbarTitle does not, so a re-created view shows
	 * the last title even if hideToolbarTitle ran.
	 */
	@Override
	public final void setToolbarTitle(final String str) {
		SetToolbarTitleCommand setToolbarTitleCommand = new SetToolbarTitleCommand(str);
		viewCommands.beforeApply(setToolbarTitleCommand);
		if (hasNotView()) {
			return;
		}

		for (Object o : this.views) {
			((ScanFlowView) o).setToolbarTitle(str);
		}
		viewCommands.afterApply(setToolbarTitleCommand);
	}

	/**
	 * It takes no arguments, so replacement for replay simply keeps one pending application.
	 */
	@Override
	public final void setToolbarBackgroundAndIcon() {
		SetToolbarBackgroundAndIconCommand setToolbarBackgroundAndIconCommand = new SetToolbarBackgroundAndIconCommand("setToolbarBackgroundAndIcon", AddToEndSingleStrategy.class);
		viewCommands.beforeApply(setToolbarBackgroundAndIconCommand);
		if (hasNotView()) {
			return;
		}

		for (Object o : this.views) {
			((ScanFlowView) o).setToolbarBackgroundAndIcon();
		}
		viewCommands.afterApply(setToolbarBackgroundAndIconCommand);
	}

	/**
	 * Each nested command stores the call's arguments and re-invokes the same ScanFlowView method
	 * in apply when Moxy replays it to a newly attached view.
	 */
	public final class SetDataCommand extends ViewCommand<ScanFlowView> {
		public final List<?> data;

		public SetDataCommand(final List<?> list) {
			super("setData", AddToEndSingleStrategy.class);
			this.data = list;
		}

		@Override
		public final void apply(final ScanFlowView view) {
			view.setData(this.data);
		}
	}

	public final class SetToolbarTitleCommand extends ViewCommand<ScanFlowView> {
		public final String title;

		public SetToolbarTitleCommand(final String title) {
			super("setToolbarTitle", AddToEndSingleStrategy.class);
			this.title = title;
		}

		@Override
		public final void apply(final ScanFlowView view) {
			view.setToolbarTitle(this.title);
		}
	}

	/**
	 * The tag and strategy come from the caller, unlike the argument-carrying commands, which fix
	 * their own.
	 */
	public final class SetToolbarBackgroundAndIconCommand extends ViewCommand<ScanFlowView> {
		public SetToolbarBackgroundAndIconCommand(final String tag, final Class strategyType) {
			super(tag, strategyType);
		}

		@Override
		public final void apply(final ScanFlowView view) {
			view.setToolbarBackgroundAndIcon();
		}
	}

	/**
	 * Fields are declared in a different order from the constructor parameters, but assignment is
	 * by name, so headerRight holds the third argument.
	 */
	public final class UpdateHeaderCommand extends ViewCommand<ScanFlowView> {
		public final float headerBottom;
		public final int headerLeft;
		public final float startProgress;
		public final int headerRight;

		public UpdateHeaderCommand(final float headerBottom, final int headerLeft, final int headerRight, final float startProgress) {
			super("updateHeader", AddToEndSingleStrategy.class);
			this.headerBottom = headerBottom;
			this.headerLeft = headerLeft;
			this.startProgress = startProgress;
			this.headerRight = headerRight;
		}

		@Override
		public final void apply(final ScanFlowView view) {
			view.updateHeader(this.headerBottom, this.headerLeft, this.headerRight, this.startProgress);
		}
	}

	public final class ShowCopyDialogCommand extends ViewCommand<ScanFlowView> {
		public final String text;

		public ShowCopyDialogCommand(final String text) {
			super("showCopyDialog", OneExecutionStateStrategy.class);
			this.text = text;
		}

		@Override
		public final void apply(final ScanFlowView view) {
			view.showCopyDialog(this.text);
		}
	}

	public final class HideToolbarTitleCommand extends ViewCommand<ScanFlowView> {
		public HideToolbarTitleCommand(final String tag, final Class strategyType) {
			super(tag, strategyType);
		}

		@Override
		public final void apply(final ScanFlowView view) {
			view.hideToolbarTitle();
		}
	}

	public final class SetPayButtonVisibilityCommand extends ViewCommand<ScanFlowView> {
		public final boolean visible;

		public SetPayButtonVisibilityCommand(final boolean z) {
			super("setPayButtonVisibility", AddToEndSingleStrategy.class);
			this.visible = z;
		}

		@Override
		public final void apply(final ScanFlowView view) {
			view.setPayButtonVisibility(this.visible);
		}
	}

	public final class SetBackToPrepayVisibilityCommand extends ViewCommand<ScanFlowView> {
		public final boolean visible;

		public SetBackToPrepayVisibilityCommand(final boolean z) {
			super("setBackToPrepayVisibility", AddToEndSingleStrategy.class);
			this.visible = z;
		}

		@Override
		public final void apply(final ScanFlowView view) {
			view.setBackToPrepayVisibility(this.visible);
		}
	}

	public final class DismissDialogCommand extends ViewCommand<ScanFlowView> {
		public DismissDialogCommand(final String tag, final Class strategyType) {
			super(tag, strategyType);
		}

		@Override
		public final void apply(final ScanFlowView view) {
			view.dismissDialog();
		}
	}

	public final class ShowLoadingCommand extends ViewCommand<ScanFlowView> {
		public ShowLoadingCommand(final String tag, final Class strategyType) {
			super(tag, strategyType);
		}

		@Override
		public final void apply(final ScanFlowView view) {
			view.showLoading();
		}
	}

	public final class ShowContentCommand extends ViewCommand<ScanFlowView> {
		public ShowContentCommand(final String tag, final Class strategyType) {
			super(tag, strategyType);
		}

		@Override
		public final void apply(final ScanFlowView view) {
			view.showContent();
		}
	}

	public final class ShowErrorCommand extends ViewCommand<ScanFlowView> {
		public final Bundle bundle;

		public ShowErrorCommand(final Bundle bundle) {
			super("showError", OneExecutionStateStrategy.class);
			this.bundle = bundle;
		}

		@Override
		public final void apply(final ScanFlowView view) {
			view.showError(this.bundle);
		}
	}
}

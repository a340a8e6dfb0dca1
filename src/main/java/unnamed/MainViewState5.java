/*
 * Moxy view state for MainView that records each view call as a command and forwards it to
 * attached views. Every method builds a command, then registers it with beforeApply. If no view is
 * attached, it stops there, so the command is replayed when a view attaches. Otherwise the call
 * goes to each attached view, and afterApply lets the strategy update the queue.
 * AddToEndSingleStrategy keeps only the latest command of a tag. OneExecutionStateStrategy is
 * delivered once and then dropped.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class MainViewState5 extends MvpViewState<MainView> implements MainView {
    /**
     * With AddToEndSingle, the last visibility set is what a newly attached view receives.
     */
    public final class SetFabOrganizationVisibilityCommand extends ViewCommand {
        public final boolean visible;

        public SetFabOrganizationVisibilityCommand(boolean visible) {
            super("setFabOrganizationVisibility", AddToEndSingleStrategy.class);
            this.visible = visible;
        }

        @Override
        public final void apply(MvpView viewInterface) {
            MainView view = (MainView) viewInterface;
            boolean visible = this.visible;
            view.setFabOrganizationVisibility(visible);
        }
    }

    @Override
    public final void setFabOrganizationVisibility(boolean visible) {
        SetFabOrganizationVisibilityCommand cmd = new SetFabOrganizationVisibilityCommand(visible);
        // beforeApply must run before the attached check, because that queued command is what gets
        // replayed later. Example: setFabOrganizationVisibility(true) and then (false) while
        // detached leaves only false to replay.
        viewCommands.beforeApply(cmd);

        boolean notAttached = hasNotView();
        if (notAttached) {
            return;
        }
        for (MainView child : views) {
            child.setFabOrganizationVisibility(visible);
        }
        viewCommands.afterApply(cmd);
    }

    /**
     * Uses OneExecution, so an error shown while detached reaches the next attached view once and
     * is not shown again on later re-attaches.
     */
    public final class ShowErrorCommand extends ViewCommand {
        public final Bundle errorArgs;

        public ShowErrorCommand(Bundle args) {
            super("showError", OneExecutionStateStrategy.class);
            this.errorArgs = args;
        }

        @Override
        public final void apply(MvpView viewInterface) {
            MainView view = (MainView) viewInterface;
            Bundle args = this.errorArgs;
            view.showError(args);
        }
    }

    @Override
    public final void showError(Bundle args) {
        ShowErrorCommand cmd = new ShowErrorCommand(args);
        viewCommands.beforeApply(cmd);

        boolean notAttached = hasNotView();
        if (notAttached) {
            return;
        }
        for (MainView child : views) {
            child.showError(args);
        }
        viewCommands.afterApply(cmd);
    }

    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView viewInterface) {
            ((MainView) viewInterface).showContent();
        }
    }

    @Override
    public final void showContent() {
        ShowContentCommand cmd = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(cmd);

        boolean notAttached = hasNotView();
        if (notAttached) {
            return;
        }
        for (MainView child : views) {
            child.showContent();
        }
        viewCommands.afterApply(cmd);
    }

    /**
     * Only the last position passed is kept for replay, since each new call replaces the queued
     * command with the same tag.
     */
    public final class InvalidateViewsCommand extends ViewCommand {
        public final int position;

        public InvalidateViewsCommand(int position) {
            super("invalidateViews", AddToEndSingleStrategy.class);
            this.position = position;
        }

        @Override
        public final void apply(MvpView viewInterface) {
            MainView view = (MainView) viewInterface;
            int position = this.position;
            view.invalidateViews(position);
        }
    }

    @Override
    public final void invalidateViews(int position) {
        InvalidateViewsCommand cmd = new InvalidateViewsCommand(position);
        viewCommands.beforeApply(cmd);

        boolean notAttached = hasNotView();
        if (notAttached) {
            return;
        }
        for (MainView child : views) {
            child.invalidateViews(position);
        }
        viewCommands.afterApply(cmd);
    }

    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView viewInterface) {
            ((MainView) viewInterface).showLoading();
        }
    }

    @Override
    public final void showLoading() {
        ShowLoadingCommand cmd = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(cmd);

        boolean notAttached = hasNotView();
        if (notAttached) {
            return;
        }
        for (MainView child : views) {
            child.showLoading();
        }
        viewCommands.afterApply(cmd);
    }

    /**
     * The list reference itself is stored and replayed. Example: setData(a) then setData(b) while
     * detached gives a newly attached view only b.
     */
    public final class SetDataCommand extends ViewCommand {
        public final List<TollRoadTabItem> items;

        public SetDataCommand(List items) {
            super("setData", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public final void apply(MvpView viewInterface) {
            MainView view = (MainView) viewInterface;
            List items = this.items;
            view.setData(items);
        }
    }

    @Override
    public final void setData(List<TollRoadTabItem> data) {
        SetDataCommand cmd = new SetDataCommand(data);
        viewCommands.beforeApply(cmd);

        boolean notAttached = hasNotView();
        if (notAttached) {
            return;
        }
        for (MainView child : views) {
            child.setData(data);
        }
        viewCommands.afterApply(cmd);
    }

    /**
     * Collapsing the menu is a one-time action, so it is not repeated after it has been delivered.
     */
    public final class CollapseMenuCommand extends ViewCommand {
        public CollapseMenuCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView viewInterface) {
            ((MainView) viewInterface).collapseMenu();
        }
    }

    @Override
    public final void collapseMenu() {
        CollapseMenuCommand cmd = new CollapseMenuCommand("collapseMenu", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(cmd);

        boolean notAttached = hasNotView();
        if (notAttached) {
            return;
        }
        for (MainView child : views) {
            child.collapseMenu();
        }
        viewCommands.afterApply(cmd);
    }
}

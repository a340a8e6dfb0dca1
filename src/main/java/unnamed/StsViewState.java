/*
 * A view state for AddOnlyStsView. Each view method wraps its call in a ViewCommand and passes it
 * to viewCommands.beforeApply. If any view is attached, it calls the method on each view and then
 * afterApply. Every command uses OneExecutionStateStrategy, under which a command is queued before
 * applying and removed after applying. So a call made with no view attached waits in the queue for
 * the next view, and a call that has been delivered is not replayed.
 */
package unnamed;

import android.os.Bundle;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class StsViewState extends MvpViewState<AddOnlyStsView> implements AddOnlyStsView {
    /**
     * Unlike most commands here, this one takes its tag and strategy from the caller.
     */
    public final class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView view) {
            ((AddOnlyStsView) view).showLoading();
        }
    }

    public final class ShowErrorCommand extends ViewCommand {
        /**
         * The bundle is kept as given and delivered when the command is applied.
         */
        public final Bundle msg;

        public ShowErrorCommand(Bundle msg) {
            super("showError", OneExecutionStateStrategy.class);
            this.msg = msg;
        }

        @Override
        public final void apply(MvpView view) {
            ((AddOnlyStsView) view).launchPayload(msg);
        }
    }

    public final class ShowContentCommand extends ViewCommand {
        public ShowContentCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override
        public final void apply(MvpView view) {
            ((AddOnlyStsView) view).hideLoading();
        }
    }

    public final class AddStsFragmentCommand extends ViewCommand {
        public final long transportId;
        public final String grz;

        public AddStsFragmentCommand(String grz, long transportId) {
            // The tag matches the view method name. The constructor takes (grz, transportId), the
            // reverse of showAddSts(transportId, grz), so call sites must keep this order.
            super("addAddStsFragment", OneExecutionStateStrategy.class);
            this.grz = grz;
            this.transportId = transportId;
        }

        @Override
        public final void apply(MvpView view) {
            AddOnlyStsView stsView = (AddOnlyStsView) view;
            // Arguments are passed in the view method's order, (transportId, grz).
            String s = this.grz;
            stsView.showAddSts(transportId, s);
        }
    }

    public final class AddProfileStsFragmentCommand extends ViewCommand {
        public final long stsId;
        public final long transportId;

        /**
         * Arguments go in the same order as addProfileStsFragment(transportId, stsId).
         */
        public AddProfileStsFragmentCommand(long transportId, long stsId) {
            super("addProfileStsFragment", OneExecutionStateStrategy.class);
            this.transportId = transportId;
            this.stsId = stsId;
        }

        @Override
        public final void apply(MvpView view) {
            ((AddOnlyStsView) view).showStsProfile(transportId, stsId);
        }
    }

    @Override
    public final void launchPayload(Bundle msg) {
        ShowErrorCommand command = new ShowErrorCommand(msg);
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the command stays queued for a view that attaches
        // later.
        if (hasNotView()) {
            return;
        }
        for (AddOnlyStsView view : views) {
            view.launchPayload(msg);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showStsProfile(long transportId, long stsId) {
        AddProfileStsFragmentCommand command = new AddProfileStsFragmentCommand(transportId, stsId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddOnlyStsView view : views) {
            view.showStsProfile(transportId, stsId);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideLoading() {
        // hideLoading is queued under the tag "showContent", not under its own method name.
        ShowContentCommand command = new ShowContentCommand("showContent", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddOnlyStsView view : views) {
            view.hideLoading();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showAddSts(long transportId, String grz) {
        // grz comes first here to match the command constructor's order.
        AddStsFragmentCommand command = new AddStsFragmentCommand(grz, transportId);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddOnlyStsView view : views) {
            view.showAddSts(transportId, grz);
        }
        viewCommands.afterApply(command);
    }

    /**
     * An error payload is launched like any other payload.
     */
    @Override
    public final void showError(Bundle msg) {
        launchPayload(msg);
    }

    @Override
    public final void navigateBack() {
        // Navigation has no arguments, so one command type covers every call.
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddOnlyStsView view : views) {
            view.navigateBack();
        }
        viewCommands.afterApply(command);
    }

    public final class NavigateBackCommand extends ViewCommand {
        public NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public final void apply(MvpView view) {
            ((AddOnlyStsView) view).navigateBack();
        }
    }

    @Override
    public final void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand("showLoading", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddOnlyStsView view : views) {
            view.showLoading();
        }
        viewCommands.afterApply(command);
    }
}

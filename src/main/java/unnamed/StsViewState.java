package unnamed;

import android.os.Bundle;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state: each call is recorded in viewCommands and also sent to every attached view. All
 * commands here use OneExecutionStateStrategy, so each runs once, either now or on the next
 * attach.
 */
public final class StsViewState extends MvpViewState<AddOnlyStsView> implements AddOnlyStsView {
    /**
     * Replays showLoading on a view that attaches after the call was queued.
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

    /**
     * Holds the Bundle that was passed in, so a replay delivers that same object.
     */
    public final class ShowErrorCommand extends ViewCommand {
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
        public final long index;
        public final String str;

        public AddStsFragmentCommand(String str, long index) {
            // The tag matches the view method name. The constructor takes (str, index), the
            // reverse of showAddSts(index, str), so call sites must keep this order.
            super("addAddStsFragment", OneExecutionStateStrategy.class);
            this.str = str;
            this.index = index;
        }

        @Override
        public final void apply(MvpView view) {
            AddOnlyStsView stsView = (AddOnlyStsView) view;
            String s = this.str;
            stsView.showAddSts(index, s);
        }
    }

    public final class AddProfileStsFragmentCommand extends ViewCommand {
        public final long index;
        public final long peop;

        /**
         * Arguments go in the same order as addProfileStsFragment(peop, index).
         */
        public AddProfileStsFragmentCommand(long peop, long index) {
            super("addProfileStsFragment", OneExecutionStateStrategy.class);
            this.peop = peop;
            this.index = index;
        }

        @Override
        public final void apply(MvpView view) {
            ((AddOnlyStsView) view).showStsProfile(peop, index);
        }
    }

    @Override
    public final void launchPayload(Bundle msg) {
        ShowErrorCommand command = new ShowErrorCommand(msg);
        // beforeApply must run before the hasNotView check, so the command is queued even when no
        // view is attached.
        viewCommands.beforeApply(command);
        // With no view, afterApply is skipped, so the one-execution command stays pending until a
        // view attaches.
        if (hasNotView()) {
            return;
        }
        // Live views are called directly rather than through the command's apply.
        for (AddOnlyStsView view : views) {
            view.launchPayload(msg);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void showStsProfile(long peop, long index) {
        AddProfileStsFragmentCommand command = new AddProfileStsFragmentCommand(peop, index);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddOnlyStsView view : views) {
            view.showStsProfile(peop, index);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public final void hideLoading() {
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
    public final void showAddSts(long index, String str) {
        AddStsFragmentCommand command = new AddStsFragmentCommand(str, index);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AddOnlyStsView view : views) {
            view.showAddSts(index, str);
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

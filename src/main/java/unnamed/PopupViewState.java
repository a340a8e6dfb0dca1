/*
 * Forwards close to every attached SimplePopupView by wrapping it in a CloseCommand that the
 * command queue sees before and after it is applied.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class PopupViewState extends MvpViewState<SimplePopupView> implements SimplePopupView {

    @Override
    public final void close() {
        CloseCommand command = new CloseCommand("close", OneExecutionStateStrategy.class);
        viewCommands.beforeApply(command);
        // With no view attached it returns right after beforeApply, so afterApply is skipped for
        // that command.
        if (hasNotView()) return;
        for (SimplePopupView view : views) view.close();
        viewCommands.afterApply(command);
    }

    /**
     * Replays close on a view; name and strategy come from the caller, here "close" with the
     * one-execution strategy.
     */
    public final class CloseCommand extends ViewCommand {
        @Override
        public final void apply(MvpView view) {
            ((SimplePopupView)view).close();
        }

        public CloseCommand(String name, Class strategy) {
            super(name, strategy);
        }
    }


}

/*
 * Moxy view state that records a close command and forwards close() to every attached view.
 * beforeApply hands the command to its one-execution strategy. afterApply runs only when views
 * were present, so with none attached the command stays queued and CloseCommand.apply replays it
 * to a view that attaches later.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class CloseViewState extends MvpViewState<ClosableView> implements ClosableView {

    @Override
    public final void close() {
        CloseCommand closeCommand = new CloseCommand("close", OneExecutionStateStrategy.class);
        this.viewCommands.beforeApply(closeCommand);
        if (!this.hasNotView()) {
            for (ClosableView closableView : this.views) {
                closableView.close();
            }
            this.viewCommands.afterApply(closeCommand);
        }
    }

    public final class CloseCommand extends ViewCommand<ClosableView> {
        public CloseCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        public final void apply(ClosableView closableView) {
            closableView.close();
        }
    }
}

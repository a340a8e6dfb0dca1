/*
 * Moxy view state for ResultView: each call is wrapped in a command, handed to the view-command
 * queue, then run on every attached view. Showing details is kept with AddToEndSingleStrategy, so
 * a view that attaches later still receives the last content.
 */
package unnamed;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public final class ContentViewState extends MvpViewState<ResultView> implements ResultView {

    public final class CloseCommand extends ViewCommand<ResultView> {
        public CloseCommand(String tag, Class strategy) {
            super(tag, strategy);
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ResultView resultView) {
            resultView.close();
        }
    }

    @Override
    public void close() {
        // With OneExecutionStateStrategy, close waits in the queue while no view is attached and
        // is dropped once a view has run it, so a view that reattaches is not closed again.
        CloseCommand closeCommand = new CloseCommand("close", OneExecutionStateStrategy.class);
        // beforeApply comes before the no-view check so the command is recorded even when nothing
        // is attached.
        this.viewCommands.beforeApply(closeCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ResultView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().close();
        }
        // afterApply only runs after the views have been called, which is where the strategy can
        // drop a one-shot command.
        this.viewCommands.afterApply(closeCommand);
    }

    public final class ShowContentCommand extends ViewCommand<ResultView> {
        public final MarketOptionInfoContract.Args content;

        public ShowContentCommand(MarketOptionInfoContract.Args statusArgs) {
            super("showContent", AddToEndSingleStrategy.class);
            this.content = statusArgs;
        }

        @Override // moxy.viewstate.ViewCommand
        public void apply(ResultView resultView) {
            resultView.showDetails(this.content);
        }
    }

    @Override
    public void showDetails(MarketOptionInfoContract.Args statusArgs) {
        ShowContentCommand showContentCommand = new ShowContentCommand(statusArgs);
        this.viewCommands.beforeApply(showContentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ResultView> it = this.views.iterator();
        while (it.hasNext()) {
            it.next().showDetails(statusArgs);
        }
        this.viewCommands.afterApply(showContentCommand);
    }
}

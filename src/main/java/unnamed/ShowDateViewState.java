/*
 * Moxy view state that forwards showMessage to attached views under the showDate tag. Each call is
 * recorded with AddToEndSingleStrategy, which keeps only the latest such command for views that
 * attach later. It is then delivered to every attached view. With no view attached, the call stops
 * after recording.
 */
package unnamed;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class ShowDateViewState extends MvpViewState<MessageView> implements MessageView {
    public final class ShowDateCommand extends ViewCommand<MessageView> {
        public final String date;

        public ShowDateCommand(String date) {
            super("showDate", AddToEndSingleStrategy.class);
            this.date = date;
        }

        @Override
        public final void apply(MessageView v) {
            v.showMessage(date);
        }
    }

    @Override
    public final void showMessage(String message) {
        ShowDateViewState.ShowDateCommand command = new ShowDateViewState.ShowDateCommand(message);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (MessageView view : views) {
            view.showMessage(message);
        }
        viewCommands.afterApply(command);
    }
}

/*
 * Moxy view state for UserTransferView that records each showTransferState call as a command and
 * forwards it to every attached view. The command is queued before the attached-view check, so it
 * is kept for views that attach later even when none is attached now.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

public final class ShowTransferCodeViewState extends MvpViewState<UserTransferView> implements UserTransferView {

    /**
     * Replays showTransferState onto a view. AddToEndStrategy appends every call to the
     * queue, so each one is kept.
     */
    public final class ShowTransferCodeCommand extends ViewCommand {
        public final boolean isVisible;
        public final String code;

        public ShowTransferCodeCommand(boolean isVisible, String code) {
            super("showTransferState", AddToEndStrategy.class);
            this.isVisible = isVisible;
            this.code = code;
        }

        @Override
        public final void apply(MvpView view) {
            UserTransferView userTransferView = (UserTransferView) view;
            userTransferView.showTransferState(this.code, this.isVisible);
        }
    }


    @Override
    public final void showTransferState(String code, boolean isVisible) {
        // The command constructor takes isVisible before code, the reverse of this method's
        // parameter order.
        ShowTransferCodeCommand command = new ShowTransferCodeCommand(isVisible, code);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        // Attached views are called directly with the same arguments the command would replay.
        for (UserTransferView userTransferView : views) {
            userTransferView.showTransferState(code, isVisible);
        }
        viewCommands.afterApply(command);
    }
}

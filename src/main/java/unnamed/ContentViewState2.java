/*
 * Moxy view state for PolicyOfferView. Each setContent call is recorded as a SetContentCommand,
 * delivered to the views attached now and kept for views that attach later.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public final class ContentViewState2 extends MvpViewState<PolicyOfferView> implements PolicyOfferView {

    public final class SetContentCommand extends ViewCommand {

        public final int id;
        public final String title;
        public final String body;
        public final String footer;

        public SetContentCommand(int id, String title, String body, String footer) {
            // AddToEndSingleStrategy keeps only the latest command of this kind, so a view
            // attaching later receives the most recent content once rather than every earlier
            // call.
            super("setContent", AddToEndSingleStrategy.class);
            this.id = id;
            this.title = title;
            this.body = body;
            this.footer = footer;
        }

        @Override
        public final void apply(MvpView view) {
            PolicyOfferView viewState = (PolicyOfferView) view;
            String body = this.body;
            String footer = this.footer;
            viewState.setContent(this.id, this.title, body, footer);
        }
    }

    @Override
    public final void setContent(int id, String title, String body, String footer) {
        SetContentCommand command = new SetContentCommand(id, title, body, footer);
        // beforeApply stores the command first, so the content is remembered even when no view is
        // attached and the loop below is skipped.
        this.viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (PolicyOfferView view : this.views) {
                view.setContent(id, title, body, footer);
            }
            // afterApply runs only after attached views have received the call.
            this.viewCommands.afterApply(command);
        }
    }
}

/*
 * Stands between a presenter and any attached FeedMessageView views. Each of the three calls is
 * wrapped in a command, handed to the command queue through beforeApply, sent straight to every
 * attached view, and then reported through afterApply. Every command uses the one-execution
 * strategy and, when replayed, calls the same view method with the value it stored.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.syredex.android.common.entities.FullscreenStory;
import ru.syredex.android.common.network.response.Content;

public final class FullscreenStoryView extends MvpViewState<FeedMessageView> implements FeedMessageView {
    @Override
    public final void showMessage(String message) {
        OpenUrlCommand command = new OpenUrlCommand(message);
        viewCommands.beforeApply(command);
        // With no view attached the method returns right after beforeApply, so afterApply is
        // skipped and the queue keeps the command for views that attach later.
        if (hasNotView()) return;
        for (FeedMessageView view : views) view.showMessage(message);
        viewCommands.afterApply(command);
    }

    /**
     * Its tag is "openUrl", but apply replays showMessage with the stored string.
     */
    public final class OpenUrlCommand extends ViewCommand {
        public final String url;

        public OpenUrlCommand( String url) {
            // The tag and the strategy class together tell the command queue how this command is
            // kept and replayed.
            super(  "openUrl", OneExecutionStateStrategy.class );
            this.url = url;
        }

        @Override
        public final void apply(MvpView view) {
            ((FeedMessageView)view).showMessage(this.url);
        }
    }

    @Override
    public final void showContent(Content content) {
        FullscreenStoryView.ShowCollectEmailDialogCommand command = new FullscreenStoryView.ShowCollectEmailDialogCommand(content);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FeedMessageView view : views) view.showContent(content);
        viewCommands.afterApply(command);
    }

    /**
     * Tagged "showCollectEmailDialog"; apply replays showContent with the stored Content.
     */
    public final class ShowCollectEmailDialogCommand extends ViewCommand {
        public final Content content;

        public ShowCollectEmailDialogCommand(Content content) {
            super("showCollectEmailDialog", OneExecutionStateStrategy.class);
            this.content = content;
        }

        @Override
        public final void apply(MvpView view) {
            ((FeedMessageView)view).showContent(this.content);
        }
    }

    @Override
    public final void showFullscreenStory(FullscreenStory story) {
        FullscreenStoryView.ShowStoryCommand command = new FullscreenStoryView.ShowStoryCommand(story);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (FeedMessageView view : views) view.showFullscreenStory(story);
        viewCommands.afterApply(command);
    }

    /**
     * Tagged "showStory"; apply replays showFullscreenStory.
     */
    public final class ShowStoryCommand extends ViewCommand {
        public final FullscreenStory story;

        public ShowStoryCommand(FullscreenStory story) {
            super("showStory", OneExecutionStateStrategy.class);
            this.story = story;
        }

        @Override
        public final void apply(MvpView view) {
            ((FeedMessageView)view).showFullscreenStory(this.story);
        }
    }

}

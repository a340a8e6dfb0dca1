/*
 * Moxy view contract for feed messages, content and fullscreen stories; the class-level
 * OneExecution strategy runs each command once instead of replaying it to views that attach later.
 */
package unnamed;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.syredex.android.common.entities.FullscreenStory;
import ru.syredex.android.common.network.response.Content;

@OneExecution
public interface FeedMessageView extends MvpView {
    void showMessage(String message);

    void showContent(Content content);

    void showFullscreenStory(FullscreenStory story);
}

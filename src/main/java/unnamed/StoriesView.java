/*
 * Moxy view contract for a fullscreen stories screen; the interface-level AddToEndSingle keeps
 * only the latest call of each command and replays it to a view that re-attaches.
 */
package unnamed;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.syredex.android.common.entities.FullscreenStory;

@AddToEndSingle
public interface StoriesView extends MvpBaseView {
    void setPageRange(Integer num, Integer num2);

    void setSelectedStory(int i);

    void showStories(List<FullscreenStory> list);

    void pauseStory();

    void resumeStory();

    void openDeepLink(String link);

    void showPageIndex(int i);

    void closeScreen();

    void markStoriesViewed(List<Long> list);

    void scrollToStory(int i, Integer num);
}

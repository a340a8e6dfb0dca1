package unnamed;

import java.util.List;

import ru.syredex.android.common.entities.FullscreenStory;

/**
 * The fullscreen stories screen as FullscreenStoriesPresenter drives it; StoriesViewState replays
 * the calls. showLoading, showContent and showError come with their MvpBaseView meaning.
 */
public interface FullscreenStoriesView extends MvpBaseView {
    void showStories(List<FullscreenStory> stories);

    void setStoriesCount(int count);

    void setStoriesDuration(List<Long> durations);

    void setProgressColor(Integer primaryColor, Integer secondaryColor);

    void setBackground(int startColor, Integer endColor);

    void setBackgroundImage(String url);

    void showContent();

    void startStories();

    void startStories(int index);

    void pauseStory();

    void resumeStory();

    void skipStory();

    void reverseStory();

    void destroyStories();
}

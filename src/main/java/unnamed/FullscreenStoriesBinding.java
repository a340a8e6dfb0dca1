/*
 * Holds the fullscreen stories screen's views in public final fields. These are a FrameLayout
 * root, an image, a plain ProgressBar, the StoriesProgressView and the ViewPager2 of stories. The
 * constructor only stores what it is given. getRoot hands back the root for the screen to show.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import ru.syredex.android.storiesfullscreen.view.StoriesProgressView;

/**
 * View binding of the fullscreen stories screen; FullscreenStoriesFragment.inflateBinding looks
 * the views up.
 */
public final class FullscreenStoriesBinding implements ViewBinding {
    /**
     * Kept as FrameLayout here, while getRoot returns it typed as View.
     */
    public final FrameLayout rootView;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    /**
     * The StoriesProgressView is named progress; the plain ProgressBar is the progressBar field
     * above.
     */
    public final StoriesProgressView progress;
    public final ViewPager2 pager;

    public FullscreenStoriesBinding(FrameLayout rootView, ImageView imageView, ProgressBar progressBar, StoriesProgressView progress, ViewPager2 pager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.progress = progress;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

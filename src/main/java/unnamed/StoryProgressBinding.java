/*
 * Inflates the story_progress layout and finds its three views by ID. inflate is the only way to
 * get an instance, because the constructor is private.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import ru.syredex.android.R;

/**
 * View binding of one story progress segment (layout story_progress): the track, the running fill
 * and the finished fill.
 */
public final class StoryProgressBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View backgroundView;
    public final View animatedProgress;
    public final View completedProgress;

    private StoryProgressBinding(FrameLayout rootView, View backgroundView, View animatedProgress, View completedProgress) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.animatedProgress = animatedProgress;
        this.completedProgress = completedProgress;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static StoryProgressBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that the returned view is the layout's own root rather
        // than parent. Attaching is done separately below.
        View root = inflater.inflate(R.layout.story_progress, parent, false);
        // When attachToParent is true but parent is null, the view is inflated without being
        // attached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        View backgroundView = root.findViewById(R.id.backgroundView);
        // Each lookup throws a NullPointerException that names the resource, so a layout without
        // one of these views fails during inflation rather than later.
        if (backgroundView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.backgroundView));
        }
        View animatedProgress = root.findViewById(R.id.animatedProgress);
        if (animatedProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.animatedProgress));
        }
        View completedProgress = root.findViewById(R.id.completedProgress);
        if (completedProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.completedProgress));
        }
        // The cast requires the root of the layout to be a FrameLayout.
        return new StoryProgressBinding((FrameLayout) root, backgroundView, animatedProgress, completedProgress);
    }
}

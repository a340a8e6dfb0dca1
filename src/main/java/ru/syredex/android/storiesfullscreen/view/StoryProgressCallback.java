/*
 * Links one StoryView segment to its StoriesProgressView. When the segment starts, it becomes the
 * current one; when it completes, this callback decides which segment animates next and which
 * listener method to call. It reads and writes the progress view's currentIndex, started and
 * paused fields and its segments list directly.
 */
package ru.syredex.android.storiesfullscreen.view;

import android.view.View;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class StoryProgressCallback implements StoryView.Callback {
    public final StoriesProgressView progressView;

    public final int storyIndex;

    public StoryProgressCallback(StoriesProgressView progressView, final int storyIndex) {
        this.progressView = progressView;
        this.storyIndex = storyIndex;
    }

    @Override
    public void onStart() {
        // Set when the segment's animation actually starts, so currentIndex follows what is on
        // screen.
        progressView.currentIndex = storyIndex;
    }

    @Override
    public void onComplete() {
        StoriesProgressView spv = progressView;
        ArrayList<StoryView> storyViews = spv.segments;

        if (spv.started) {
            if (spv.listener != null) spv.listener.onComplete();

            // Example: with currentIndex 2, index is 1, so segment 1 gets its background and
            // completed bar, is reset, currentIndex drops to 1, and segment 1 animates again.
            int index = spv.currentIndex - 1;
            if (index >= 0) {
                StoryView previousStoryView = storyViews.get(index);
                previousStoryView.setBackground(previousStoryView.backgroundResId, previousStoryView.backgroundColor);
                previousStoryView.binding.completedProgress.setVisibility(View.VISIBLE);
                previousStoryView.resetAnimation();

                StoryView currentStoryView = storyViews.get(--spv.currentIndex);
                currentStoryView.startAnimation();
            } else {
                // Already at the first story: restart it
                StoryView currentStoryView = storyViews.get(spv.currentIndex);
                currentStoryView.startAnimation();
            }

            // Cleared so that the next completion takes the forward branch.
            spv.started = false;
            return;
        }

        // Example: with currentIndex 1 and three segments, lastIndex is 2 and nextIndex is 2, so
        // segment 2 starts and currentIndex becomes 2; at the last segment only the listener's
        // onNext runs.
        int lastIndex = CollectionsKt.getLastIndex(storyViews);
        int nextIndex = spv.currentIndex + 1;

        if (nextIndex <= lastIndex) {
            if (spv.listener != null) spv.listener.onPrev();
            StoryView currentStoryView = storyViews.get(nextIndex);
            currentStoryView.startAnimation();

            spv.currentIndex++;
        } else {
            if (spv.listener != null) spv.listener.onNext();
        }
        spv.paused = false;
    }
}

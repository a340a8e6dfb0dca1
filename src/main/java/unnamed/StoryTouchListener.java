/*
 * Touch handler for a fullscreen story that drives playback through fragment results on the parent
 * FragmentManager. A press records the time and posts pause_story. A release posts resume_story
 * and, for a tap shorter than 500 ms, also posts skip_story or reverse_story depending on where
 * the finger lifted. Every event calls performClick and is consumed.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class StoryTouchListener implements View.OnTouchListener {
    public final FullscreenStoryFragment fragment;

    public StoryTouchListener(FullscreenStoryFragment fullscreenStoryFragment) {
        this.fragment = fullscreenStoryFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        FullscreenStoryFragment storyFragment = this.fragment;
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; any other action, such as a move or cancel,
        // posts no result.
        if (action != 0) {
            if (action == 1) {
                Bundle bundle = Bundle.EMPTY;
                // resume_story is posted on every release, before any skip or reverse.
                storyFragment.getParentFragmentManager().setFragmentResult("resume_story", bundle);
                // a tap shorter than 500 ms moves forward past the threshold, otherwise back
                if (SystemClock.elapsedRealtime() - storyFragment.getTimestamp() < 500L) {
                    if (motionEvent.getX() > storyFragment.getTouchSlop()) {
                        storyFragment.getParentFragmentManager().setFragmentResult("skip_story", bundle);
                    } else {
                        storyFragment.getParentFragmentManager().setFragmentResult("reverse_story", bundle);
                    }
                }
            }
        } else {
            // The press time is saved on the fragment so the release can measure how long the
            // finger was down.
            storyFragment.setTimestamp(SystemClock.elapsedRealtime());
            Bundle bundle = Bundle.EMPTY;
            storyFragment.getParentFragmentManager().setFragmentResult("pause_story", bundle);
        }
        // performClick runs the view's click handling for every touch event, and returning true
        // consumes the event.
        view.performClick();
        return true;
    }
}

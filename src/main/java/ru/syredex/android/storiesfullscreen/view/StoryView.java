/*
 * Draws one segment of a story progress bar: a completed bar and an animated bar inside a
 * FrameLayout, with the animated bar growing from the left edge over the set duration.
 * startAnimation builds a fresh ProgressAnimation each time and reports start and end through the
 * Callback. resetAnimation and setPaused stop the animation and leave the completed bar to show
 * the state. binding must be set before any drawing method runs, since all of them reach its
 * views.
 */
package ru.syredex.android.storiesfullscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import unnamed.StoryProgressBinding;

public final class StoryView extends FrameLayout {
    /**
     * Null means backgroundResId is used instead; setBackground makes the same choice between its
     * two arguments.
     */
    public Integer backgroundColor;
    public int backgroundResId;
    public int fallbackResId;
    public Integer fallbackColor;
    public boolean animating;
    public ProgressAnimation progressAnimation;
    public long duration;
    public Callback callback;
    public StoryProgressBinding binding;

    public StoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void resetAnimation() {
        binding.animatedProgress.setVisibility(View.GONE);
        if (progressAnimation != null) {
            // The listener is detached before cancel because Animation.cancel fires onAnimationEnd
            // for a started animation, which would otherwise send callback.onComplete.
            progressAnimation.setAnimationListener(null);
            progressAnimation.cancel();
        }
        binding.animatedProgress.clearAnimation();
        animating = false;
    }

    public void setPaused(boolean paused) {
        if (paused) {
            // Pausing shows the completed bar in its fallback background and unpausing hides it;
            // in both cases the animation stops and the callback's onComplete runs once.
            setBackground(fallbackResId, fallbackColor);
        }
        binding.completedProgress.setVisibility(paused ? View.VISIBLE : View.GONE);
        resetAnimation();
        if (callback != null) {
            callback.onComplete();
        }
    }

    public void setBackground(int backgroundResId, Integer color) {
        if (color == null) {
            binding.completedProgress.setBackgroundResource(backgroundResId);
        } else {
            binding.completedProgress.setBackgroundColor(color);
        }
    }

    public void startAnimation() {
        binding.completedProgress.setVisibility(View.GONE);
        // A zero or negative duration falls back to 15000 ms.
        if (duration <= 0) {
            duration = 1000 * 15; //default value
        }

        // X scales from 0 to 1 while Y stays at 1, pivoted at absolute x 0, so the bar fills from
        // left to right.
        progressAnimation = new ProgressAnimation(
                0,
                1f,
                1f,
                1f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_SELF, 0f);

        progressAnimation.setDuration(duration);
        progressAnimation.setInterpolator(new LinearInterpolator());
        progressAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The animating flag lets onStart reach the callback only once per run.
                if (!animating) {
                    animating = true;
                    binding.animatedProgress.setVisibility(View.VISIBLE);
                    if (callback != null) callback.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                if (callback != null) callback.onComplete();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Not implemented
            }

        });
        // Keeps the bar at full width after the end instead of snapping back.
        progressAnimation.setFillAfter(true);
        binding.animatedProgress.startAnimation(progressAnimation);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // Only the stored reference is cleared; the new duration applies from the next
        // startAnimation call.
        if (progressAnimation != null) {
            progressAnimation = null;
        }
    }

    /**
     * Scale animation for the progress bar that can hold its position while paused.
     */
    public static final class ProgressAnimation extends ScaleAnimation {
        public long pausedTime;

        @Override
        public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
            // While paused, the elapsed time is recorded once, and the start time is pushed
            // forward on each frame so that elapsed time stays fixed. Example: started at 1000 and
            // paused at 4000 gives pausedTime 3000; at frame 6000 the start becomes 3000, so the
            // bar still shows 3000 ms of progress.
            if (paused && pausedTime == 0) {
                pausedTime = currentTime - getStartTime();
            }
            // take care of the start time while paused
            if (paused) {
                setStartTime(currentTime - pausedTime);
            }
            return super.getTransformation(currentTime, outTransformation, scale);
        }

        public ProgressAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
            super(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);
        }

        public boolean paused;
    }

    public interface Callback {
        void onStart();

        void onComplete();
    }
}

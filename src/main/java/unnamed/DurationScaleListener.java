/*
 * Stores each new animator duration scale in the durationScale field of the watcher's outer
 * instance, so later reads see the latest scale; nothing else is notified.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {

    public final AnimationScaleHandler.DurationScaleWatcher owner;

    public DurationScaleListener(AnimationScaleHandler.DurationScaleWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(float newScale) {
        owner.this$0.durationScale = newScale;
    }
}

/*
 * Listens to animators to keep the host's set of running animators current. It adds an animator on
 * start and, on end, drops it from both that set and the shared animators cache.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorTracker extends AnimatorListenerAdapter {
    public final AnimationHost host;
    public final MethodCache animators;

    public AnimatorTracker(AnimationHost host, MethodCache animators) {
        this.host = host;
        this.animators = animators;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.animators.remove(animator);
        this.host.runningAnimators.remove(animator);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.host.runningAnimators.add(animator);
    }
}

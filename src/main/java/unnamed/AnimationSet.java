/*
 * Groups ViewAnimator instances so they start and cancel together and report a single start and a
 * single end to an optional AnimationListener. start2 applies the set's start delay and
 * interpolator to each animator's view, attaches one shared callback to every animator and then
 * starts each view's animation. The shared callback counts end notifications across all animators,
 * and once that count equals the number of animators it fires the listener's end, resets its own
 * counters and clears running. The running flag makes a second start2 a no-op and makes cancel do
 * nothing when no run is active.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationSet {
    public Interpolator interpolator;
    public AnimationListener listener;
    public boolean running;
    /**
     * A single instance is shared by every animator in the set, so endedCount tallies ends across
     * all of them, and the total is compared with the current size of animators.
     */
    public final RoomFlowHelper animatorListener = new RoomFlowHelper() {
        public int endedCount;
        public boolean started;

        {
            this.endedCount = 0;
            this.started = false;
        }

        @Override // unnamed.RoomFlowHelper
        public final void onAnimationEnd() {
            int i = this.endedCount + 1;
            this.endedCount = i;
            AnimationSet animationSet = AnimationSet.this;
            // For example, with three animators the third end notification makes i equal 3, which
            // fires the listener and resets the state for the next run.
            if (i == animationSet.animators.size()) {
                AnimationListener animationListener = animationSet.listener;
                if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
                this.endedCount = 0;
                this.started = false;
                animationSet.running = false;
            }
        }

        @Override // unnamed.RoomFlowHelper
        public final void onAnimationStart() {
            // The first start from any animator sets started, so the listener sees one start per
            // run however many animators report one.
            if (this.started) {
                return;
            }
            this.started = true;
            AnimationListener animationListener = AnimationSet.this.listener;
            if (animationListener != null) {
                animationListener.onAnimationStart();
            }
        }
    };
    public final ArrayList<ViewAnimator> animators = new ArrayList<>();
    /**
     * -1 means no delay was set; start2 only applies values of zero or more, so otherwise each
     * animator keeps its own delay.
     */
    public long startDelay = -1;

    public final void cancel() {
        if (this.running) {
            Iterator<ViewAnimator> it = this.animators.iterator();
            while (it.hasNext()) {
                it.next().cancel();
            }
            this.running = false;
        }
    }

    public final void start2() {
        if (this.running) {
            return;
        }
        Iterator<ViewAnimator> it = this.animators.iterator();
        while (it.hasNext()) {
            ViewAnimator next = it.next();
            long j = this.startDelay;
            if (j >= 0) {
                next.setStartDelay(j);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // When the referenced view is gone, the interpolator and the animation start are
                // both skipped for that animator, but its listener is still attached.
                View view2 = next.viewRef.get();
                if (view2 != null) {
                    view2.animate().setInterpolator(interpolator);
                }
            }
            // The shared callback is always attached, so running resets when the set ends even
            // without a listener; it notifies the listener only when one is set.
            next.setListener(this.animatorListener);
            View view3 = next.viewRef.get();
            if (view3 != null) {
                view3.animate().start();
            }
        }
        this.running = true;
    }
}

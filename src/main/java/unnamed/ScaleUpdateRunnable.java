/*
 * Sets the owner's animator maximum frame to a point given as a fraction of the composition's
 * frame range, keeping the current minimum frame.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.utils.LottieValueAnimator;
import com.airbnb.lottie.utils.Utils;
import kotlinx.coroutines.scheduling.Task;

public final class ScaleUpdateRunnable implements LottieDrawable.Task {
  public final LottieDrawable owner;
  public final float targetProgress;

  public ScaleUpdateRunnable(LottieDrawable owner, float targetProgress) {
    this.owner = owner;
    this.targetProgress = targetProgress;
  }

  @Override
  public final void run() {
    LottieComposition composition = owner.getComposition();
    // With no composition there is no frame range to map onto. A new task with the same owner and
    // progress is added to owner.pendingUpdates, and this run ends.
    if (composition == null) {
      owner.pendingUpdates.add(new ScaleUpdateRunnable(owner, targetProgress));
      return;
    }

    LottieValueAnimator animator = owner.animator;
    // lerp maps the fraction onto the frame range. For example, start 10, end 70 and progress 0.5
    // give frame 40.
    float frame = Utils.lerp(composition.getStartFrame(), composition.getEndFrame(), targetProgress);
    animator.setMinAndMaxFrames(animator.getMinFrame(), frame);
  }
}

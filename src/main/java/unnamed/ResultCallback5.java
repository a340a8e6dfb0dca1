/*
 * Keyframe animation listener that sets the holder's ready flag to true on every change and never
 * clears it.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class ResultCallback5 implements BaseKeyframeAnimation.AnimationListener {
    public final ResultHolder holder;

    public ResultCallback5(ResultHolder resultHolder) {
        this.holder = resultHolder;
    }

    @Override
    public final void onValueChanged() {
        this.holder.ready = true;
    }
}

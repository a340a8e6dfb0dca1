/*
 * Lottie keyframe listener that shows its host layer only while the in-out animation sits exactly
 * at 1.0.
 */
package unnamed;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.animation.keyframe.KeyframeAnimation;

public final class ProgressStateListener implements KeyframeAnimation.Listener {
    public final BaseLayer host;

    public ProgressStateListener(BaseLayer host) {
        this.host = host;
    }

    @Override
    public final void onValueChanged() {
        boolean isComplete = this.host.inOutAnimation.getFloatValue() == 1.0F;
        if (isComplete != this.host.visible) {
            this.host.visible = isComplete;
            // The redraw happens only on a change, so moving from 0.4 to 0.7 keeps the layer
            // hidden and skips invalidation.
            this.host.drawable.invalidateSelf();
        }

    }
}

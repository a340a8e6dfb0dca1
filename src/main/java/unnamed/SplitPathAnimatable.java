/*
 * Animatable point value built from separate x and y value providers. createAnimation builds each
 * provider and combines the two into a PointAnimation. The value counts as static only when both
 * providers are static, and since it holds no keyframe list of its own, getKeyframes always
 * throws.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class SplitPathAnimatable implements AnimatableValue<PointF, PointF> {
    public final ListValueProvider xAnimatable;
    public final ListValueProvider yAnimatable;

    public SplitPathAnimatable(ListValueProvider xDimension, ListValueProvider yDimension) {
        this.xAnimatable = xDimension;
        this.yAnimatable = yDimension;
    }

    @Override // unnamed.AnimatableValue
    public final BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call builds new animations from both providers.
        return new PointAnimation(this.xAnimatable.build(), this.yAnimatable.build());
    }

    @Override // unnamed.AnimatableValue
    public final List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override // unnamed.AnimatableValue
    public final boolean isStatic() {
        return this.xAnimatable.isStatic() && this.yAnimatable.isStatic();
    }
}

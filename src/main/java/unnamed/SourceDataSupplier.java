/*
 * Builds an IntKeyframeAnimator over the inherited values field, which must be a List or
 * createSource throws ClassCastException.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class SourceDataSupplier extends AbstractBackend {
    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createSource() {
        return new IntKeyframeAnimator((List) values);
    }

    public SourceDataSupplier(int type, Object data) {
        super(type, data);
    }
}

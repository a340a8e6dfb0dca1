/*
 * Backend that turns its stored value, which must be a List, into a ScaleAnimation.
 */
package unnamed;

import java.util.List;
import android.view.animation.ScaleAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class ListFlattener extends AbstractBackend {

    public ListFlattener(int i, Object obj) {
        super(i, obj);
    }

    @Override // unnamed.AbstractBackend
    public final BaseKeyframeAnimation<ScalePair, ScalePair> createAnimation() {
        // storage must hold a List here; any other type throws ClassCastException.
        return new ScaleAnimation((List) this.storage);
    }
}

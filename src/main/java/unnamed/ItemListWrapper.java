/*
 * Adapts a list of keyframes to an animatable source; items must be an ArrayList of Keyframe, and
 * createAnimation picks the point or path animation from the first keyframe.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class ItemListWrapper implements AnimatableSource {
    public final Object items;

    public ItemListWrapper(Object items) {
        this.items = items;
    }

    @Override
    public BaseKeyframeAnimation createAnimation() {
        ArrayList list = (ArrayList) this.items;
        // An empty list throws IndexOutOfBoundsException here.
        return ((Keyframe) list.get(0)).isStatic() ? new PointKeyframeValue(list) : new PathKeyframeValue(list);
    }

    @Override
    public List getKeyframes() {
        return (ArrayList) this.items;
    }

    @Override
    public boolean isStatic() {
        ArrayList list = (ArrayList) this.items;
        // True only for exactly one static keyframe; an empty list returns false without reading
        // any element.
        return list.size() == 1 && ((Keyframe) list.get(0)).isStatic();
    }
}

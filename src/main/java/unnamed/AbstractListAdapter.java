/*
 * Keyframe animation base whose keyframe and output value types are both T.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public abstract class AbstractListAdapter<T> extends BaseKeyframeAnimation<T, T> {
    public AbstractListAdapter(List list) {
        super(list);
    }
}

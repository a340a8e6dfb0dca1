/*
 * Backend whose createSource wraps the inherited storage, cast to a List, in a new ListSource on
 * each call.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public final class ListSourceProvider extends AbstractBackend {
    @Override
    public final BaseKeyframeAnimation createSource() {
        return new ListSource((List) this.storage);
    }

    public ListSourceProvider(int i, Object obj) {
        super(i, obj);
    }
}

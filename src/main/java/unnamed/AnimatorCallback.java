/*
 * Pairs a MapVo with an AnimatorSet inside an error callback; both are fixed at construction and
 * exposed as fields.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class AnimatorCallback implements RemoteServiceProxy2.ErrorCallback {
    public final MapVo host;
    public final AnimatorSet animatorSet;


    public AnimatorCallback(MapVo mapVo, AnimatorSet animatorSet) {
        this.host = mapVo;
        this.animatorSet = animatorSet;
    }
}

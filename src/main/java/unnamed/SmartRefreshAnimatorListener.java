/*
 * On each frame of a value animation, passes the animated value to the refresh layout's O0 through
 * b, with false as the second argument. The animated value must be an Integer, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SmartRefreshAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final SmartRefreshLayout refreshLayout;

    public SmartRefreshAnimatorListener(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        refreshLayout.O0.b((Integer) animation.getAnimatedValue(), false);
    }
}

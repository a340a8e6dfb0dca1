/*
 * Copies each animation frame's value into the alpha of the pull-to-refresh view's titleView,
 * fading it in or out.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PullToRefreshView host;

    public FadeUpdateListener(PullToRefreshView pullToRefreshView) {
        this.host = pullToRefreshView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        View titleView = this.host.titleView;
        Object animatedValue = animation.getAnimatedValue();
        // The animator must yield Float values, for instance from ValueAnimator.ofFloat; any other
        // type fails this cast.
        titleView.setAlpha(((Float) animatedValue).floatValue());
    }
}

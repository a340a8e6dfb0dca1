/*
 * While the layout is refreshing, this runnable plays a bounce from the current value b to a
 * target. It then moves the layout through ReleaseToRefresh to a non-refreshing state. Any
 * animator already held in c1 is stopped first and replaced.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import android.view.animation.BounceInterpolator;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class RefreshBounceAnimation implements Runnable {
    public final SmartRefreshLayout layout;
    public final int duration;
    public final float endValue;
    public RefreshBounceAnimation(float endValue, int duration, SmartRefreshLayout layout) {
        this.layout = layout;
        this.duration = duration;
        this.endValue = endValue;
    }

    @Override
    public final void run() {
        if (layout.Q0 != RefreshState.Refreshing) return;
        if (layout.c1 != null) {
            // Zeroing the duration before cancel marks the old animator: its end listener then
            // sees duration 0 and skips its cleanup, so it cannot clear the new c1 or change
            // state.
            layout.c1.setDuration(0);
            layout.c1.cancel();
            layout.c1 = null;
        }
        layout.j = layout.getMeasuredWidth() / 2f;
        layout.O0.c(RefreshState.PullDownToRefresh);
        float endValue = this.endValue;
        float maxHeaderHeight = layout.y0;
        if (maxHeaderHeight == 0) {
            maxHeaderHeight = layout.G0;
        }
        // Values below 10 are a ratio of the header height
        if (endValue < 10) {
            // For example, 0.5 with y0 at 0 and G0 at 200 gives 100, while a value of 60 is used
            // unchanged.
            endValue = endValue * maxHeaderHeight;
        }
        // The target is truncated to int, so 0.33 of 200 animates to 66.
        layout.c1 = ValueAnimator.ofInt(layout.b, (int) endValue);
        layout.c1.setDuration(duration);
        layout.c1.setInterpolator(new BounceInterpolator());
        layout.c1.addUpdateListener(animation -> {
            // Updates are ignored once c1 has been cleared or J0 is null.
            if (layout.c1 != null && layout.J0 != null) {
                layout.O0.b((Integer) animation.getAnimatedValue(), true);
            }
        });
        layout.c1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                final SmartRefreshLayout.h helper = layout.O0;
                final SmartRefreshLayout layout = RefreshBounceAnimation.this.layout;
                // A zero duration means this animator was replaced by a later run, so its end is
                // ignored.
                if (animation != null && animation.getDuration() == 0) {
                } else {
                    layout.c1 = null;
                    if (layout.P0 != RefreshState.ReleaseToRefresh) {
                        helper.c(RefreshState.ReleaseToRefresh);
                    }
                    layout.setStateRefreshing(false);
                }
            }
        });
        layout.c1.start();
    }
}

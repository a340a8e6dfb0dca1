/*
 * Listener that runs when a SmartRefreshLayout animation ends and settles the layout's state once
 * that animation is over.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public final class RefreshAnimatorListener extends AnimatorListenerAdapter {
    public final SmartRefreshLayout layout;

    public RefreshAnimatorListener(SmartRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // An animation with zero duration is ignored entirely, while a null animation is handled
        // like a normal end.
        if (animation == null || animation.getDuration() != 0) {
            layout.c1 = null;
            // u is called with RefreshState.None only when b is 0 and P0 is some other state that
            // is neither opening nor dragging. Otherwise a P0 that differs from Q0 is passed to
            // setViceState.
            if (layout.b == 0 && layout.P0 != RefreshState.None && !layout.P0.isOpening && !layout.P0.isDragging) {
                layout.u(RefreshState.None);
            } else if (layout.P0 != layout.Q0) {
                layout.setViceState(layout.P0);
            }
        }
    }
}

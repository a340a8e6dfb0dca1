/*
 * Finishes one change animation for a BaseItemAnimator. When the ViewPropertyAnimator ends, the
 * listener detaches itself, restores the view's alpha and translation, reports the change's holder
 * as finished, drops it from the animator's changeAnimations and asks the animator to dispatch
 * completion once nothing is left running.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ChangeAnimationListener extends BaseItemAnimator.ListenerAdapter {
    public final BaseItemAnimator animator;
    public final BaseItemAnimator.ChangeInfo changeInfo;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public ChangeAnimationListener(BaseItemAnimator animator, BaseItemAnimator.ChangeInfo changeInfo,
                                   ViewPropertyAnimator viewAnimator, View view) {
        this.animator = animator;
        this.changeInfo = changeInfo;
        this.viewAnimator = viewAnimator;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Detaching first keeps this listener from firing again if the same view's animator is
        // reused for a later animation.
        viewAnimator.setListener(null);
        // Resetting to full alpha and zero translation leaves a recycled view in its neutral
        // state.
        view.setAlpha(1.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        BaseItemAnimator.ChangeInfo info = changeInfo;
        RecyclerView.e0 holder = info.viewHolder;
        this.animator.dispatchChangeFinished(holder);
        RecyclerView.e0 holder2 = info.viewHolder;
        // A null holder is still reported as finished, but nothing is removed from
        // changeAnimations.
        if (holder2 != null) {
            this.animator.changeAnimations.remove(holder2);
        }
        this.animator.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}

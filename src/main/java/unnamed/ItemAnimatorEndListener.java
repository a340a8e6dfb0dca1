/*
 * Cleans up after one change animation of a RecyclerView item ends. It detaches itself from the
 * view's animator and resets the view's alpha and translation to resting values. It then reports
 * the holder as finished, drops it from the pending change animations and lets the animator check
 * whether all its work is done.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimatorEndListener extends ItemAnimatorBase.AnimatorListenerStub {

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    public final ItemAnimatorBase adapter;
    public final ItemAnimatorBase.ChangeInfo holder;
    public final ViewPropertyAnimator animator;
    public final View itemView2;

    public ItemAnimatorEndListener(ItemAnimatorBase adapter, ItemAnimatorBase.ChangeInfo holder, ViewPropertyAnimator animator, View itemView2) {
        this.adapter = adapter;
        this.holder = holder;
        this.animator = animator;
        this.itemView2 = itemView2;
    }


    @Override
    public final void onAnimationEnd(Animator animator2) {
        // Clearing the listener first stops this callback from firing again when the view's
        // ViewPropertyAnimator is reused.
        this.animator.setListener(null);
        View view = this.itemView2;
        view.setAlpha(1.0F);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        ItemAnimatorBase.ChangeInfo holder = this.holder;
        RecyclerView.ViewHolder viewHolder = holder.viewHolder;
        ItemAnimatorBase adapter = this.adapter;
        adapter.dispatchFinished(viewHolder);
        // Removal is skipped when the holder is null; dispatchFinished above still receives that
        // null.
        RecyclerView.ViewHolder changedHolder = this.holder.viewHolder;
        if (changedHolder != null) {
            adapter.changeAnimations.remove(changedHolder);
        }

        // Runs last, so the done check sees this holder already removed from changeAnimations.
        adapter.dispatchFinishedWhenDone();
    }
}

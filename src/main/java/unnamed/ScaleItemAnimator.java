/*
 * RecyclerView item animator that grows added items from half size, transparent and half their
 * height lower up into place, and shrinks and fades removed items along the same path.
 * preAnimateAddImpl sets the start pose that animateAddImpl then animates to the identity pose.
 * preAnimateRemoveImpl only moves the pivot before animateRemoveImpl runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public final class ScaleItemAnimator extends BaseItemAnimator {
    public ScaleItemAnimator(DecelerateInterpolator interpolator) {
        setInterpolator(interpolator);
        // Moves and changes take 330 ms; adds and removes take 160 ms, which also sets the stagger
        // step of 40 ms per position.
        setMoveDuration(330L);
        setChangeDuration(330L);
        setAddDuration(160L);
        setRemoveDuration(160L);
    }

    @Override
    protected final void animateAddImpl(RecyclerView.ViewHolder holder) {
        holder.getClass();
        ViewPropertyAnimator animator = holder.itemView.animate();
        // Target is the identity pose, undoing everything preAnimateAddImpl set.
        animator.translationY(0.0f);
        animator.scaleX(1.0f);
        animator.scaleY(1.0f);
        animator.alpha(1.0f);
        animator.setDuration(getAddDuration());
        animator.setInterpolator(getInterpolator());
        animator.setListener(new DefaultAddAnimatorListener(holder));
        // Staggered start: each adapter position adds a quarter of addDuration, so 3 gives
        // 3*160/4 = 120 ms. abs keeps the delay from going negative.
        animator.setStartDelay(getAddDelay(holder));
        animator.start();
    }

    @Override
    protected final void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        holder.getClass();
        View view = holder.itemView;
        ViewPropertyAnimator animator = view.animate();
        // Mirror of the add start pose: half size, transparent and half the view height lower.
        animator.translationY(view.getHeight() * 0.5f);
        animator.scaleX(0.5f);
        animator.scaleY(0.5f);
        animator.alpha(0.0f);
        animator.setDuration(getRemoveDuration());
        animator.setInterpolator(getInterpolator());
        animator.setListener(new DefaultRemoveAnimatorListener(holder));
        // Same stagger as for adds, driven by the old position and removeDuration.
        animator.setStartDelay(getRemoveDelay(holder));
        animator.start();
    }

    @Override
    protected final void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
        holder.getClass();
        View view = holder.itemView;
        // The start pose must be set before animateAddImpl runs, or the item would appear at full
        // size and then fail to animate in.
        view.setTranslationY(view.getHeight() * 0.5f);
        view.setAlpha(0.0f);
        // With the pivot at the bottom edge, scaling keeps the item anchored to its bottom.
        view.setPivotY(view.getHeight());
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
    }

    @Override
    protected final void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
        holder.getClass();
        View view = holder.itemView;
        // Same bottom pivot as for adds, so removals shrink toward the bottom edge.
        view.setPivotY(view.getHeight());
    }
}

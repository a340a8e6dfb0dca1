package unnamed;

import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class FadeItemAnimator extends ItemAnimatorBase
{
    /**
     * All four animation kinds use 160 ms with the given interpolator.
     */
    public FadeItemAnimator(final LinearInterpolator s) {
        this.interpolator = s;
        this.mMoveDuration = 160L;
        this.mChangeDuration = 160L;
        this.mAddDuration = 160L;
        this.mRemoveDuration = 160L;
    }
    
    @Override
    public final void animateAdd(final RecyclerView.ViewHolder holder) {
        final ViewPropertyAnimator animator = holder.itemView.animate();
        animator.alpha(1.0f);
        animator.setDuration(this.mAddDuration);
        animator.setInterpolator(this.interpolator);
        animator.setListener(new ItemAnimatorBase.AddAnimationListener(holder));
        // Each unit of the holder's value delays by a quarter of the duration. Example: 2 * 160 /
        // 4 = 80 ms. abs keeps the delay non-negative.
        animator.setStartDelay(Math.abs(holder.b() * this.mAddDuration / 4L));
        animator.start();
    }
    
    @Override
    public final void animateRemove(final RecyclerView.ViewHolder holder) {
        final ViewPropertyAnimator animator = holder.itemView.animate();
        animator.alpha(0.0f);
        animator.setDuration(this.mRemoveDuration);
        animator.setInterpolator(this.interpolator);
        animator.setListener(new ItemAnimatorBase.RemoveAnimationListener(holder));
        animator.setStartDelay(Math.abs(holder.d * this.mRemoveDuration / 4L));
        animator.start();
    }
    
    @Override
    public final void prepareForAnimation(final RecyclerView.ViewHolder holder) {
        // Added items start half transparent and fade to full opacity.
        holder.itemView.setAlpha(0.5f);
    }
}

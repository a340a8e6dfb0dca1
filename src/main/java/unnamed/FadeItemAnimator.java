/*
 * An item animator that fades items. Added rows start at half opacity and fade to full, and
 * removed rows fade out. The given interpolator and a 160 ms timing apply to all four kinds of
 * change.
 */
package unnamed;

import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public final class FadeItemAnimator extends BaseItemAnimator
{
    public FadeItemAnimator(final LinearInterpolator s) {
        setInterpolator(s);
        // All four durations share 160 ms, and the start delays also scale from these durations.
        setMoveDuration(160L);
        setChangeDuration(160L);
        setAddDuration(160L);
        setRemoveDuration(160L);
    }
    
    @Override
    protected final void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final ViewPropertyAnimator animator = holder.itemView.animate();
        // Fades toward full opacity from the 0.5 set in preAnimateAddImpl.
        animator.alpha(1.0f);
        animator.setDuration(getAddDuration());
        animator.setInterpolator(getInterpolator());
        animator.setListener(new DefaultAddAnimatorListener(holder));
        // Each adapter position delays by a quarter of the duration. Example: 2 * 160 / 4 = 80 ms.
        // abs keeps the delay non-negative.
        animator.setStartDelay(getAddDelay(holder));
        animator.start();
    }
    
    @Override
    protected final void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        final ViewPropertyAnimator animator = holder.itemView.animate();
        // Fades to fully transparent, using the remove duration and the remove delay for this
        // holder.
        animator.alpha(0.0f);
        animator.setDuration(getRemoveDuration());
        animator.setInterpolator(getInterpolator());
        animator.setListener(new DefaultRemoveAnimatorListener(holder));
        animator.setStartDelay(getRemoveDelay(holder));
        animator.start();
    }
    
    @Override
    protected final void preAnimateAddImpl(final RecyclerView.ViewHolder holder) {
        // Sets the starting alpha that animateAddImpl fades up from, so an added row never starts
        // fully visible.
        holder.itemView.setAlpha(0.5f);
    }
}

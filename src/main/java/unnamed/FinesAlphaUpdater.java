/*
 * Animator update listener that copies each animated float onto the alpha of the overlay root in
 * the fragment's binding. The overlay therefore fades along with the animator.
 */
package unnamed;

import android.animation.ValueAnimator;

import ru.syredex.android.fines.list.FinesListFragment;

public final class FinesAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FinesListFragment this$0;

    public FinesAlphaUpdater(FinesListFragment finesListFragment) {
        this.this$0 = finesListFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        RootHolder rootHolder = this.this$0.binding;
        // The binding must be set whenever the animator ticks, because getClass makes a null
        // binding throw. The animated value must be a Float.
        rootHolder.getClass();
        ((FinesListBinding) rootHolder).overlay.root.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}

/*
 * Copies each animated float from a ValueAnimator onto the alpha of the owning fragment's
 * container view, so the view's opacity follows the animation frame by frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TaxesListFragment owner;

    public AlphaAnimatorListener(TaxesListFragment taxesListFragment) {
        this.owner = taxesListFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        TaxesListFragment.Companion companion = TaxesListFragment.companion;
        animation.getClass();
        LayoutBinding binding = this.owner.binding;
        // The cast below assumes the owner's binding is a TaxesListFragmentBinding; any other
        // binding type throws ClassCastException.
        binding.getClass();
        View view = ((TaxesListFragmentBinding) binding).container.view;
        Object animatedValue = animation.getAnimatedValue();
        animatedValue.getClass();
        view.setAlpha((Float) animatedValue);
    }
}

/*
 * Fades the taxes list fragment's overlay by copying each animation frame's value into the overlay
 * root view's alpha.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final TaxesListFragment fragment;

    public AlphaAnimationListener(TaxesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TaxesListBinding binding = fragment.getBinding();
        View view = binding.getOverlay().getRoot();
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The cast needs a float animator, such as one made with ValueAnimator.ofFloat; an int
        // animator would throw ClassCastException here.
        view.setAlpha((Float) animatedValue);
    }
}

/*
 * Animation update listener that copies the animator's current float value into the alpha of the
 * tax details header view, so the header fades as the animation runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final TaxDetailsFragment fragment;

    public AlphaAnimatorListener2(TaxDetailsFragment taxDetailsFragment) {
        this.fragment = taxDetailsFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DelegatedProperty<Object>[] delegatedProperties = TaxDetailsFragment.$$delegatedProperties;
        // Each getClass call works as a null check and throws NullPointerException on a null
        // reference.
        valueAnimator.getClass();
        ScreenBinding binding = this.fragment.binding;
        binding.getClass();
        // The binding is read on every frame, and the cast requires the fragment's binding to be a
        // TaxDetailsBinding.
        View view = ((TaxDetailsBinding) binding).header.headerView;
        Object animatedValue = valueAnimator.getAnimatedValue();
        animatedValue.getClass();
        // Only a float animator works here; any other animated value type fails this cast.
        view.setAlpha(((Float) animatedValue).floatValue());
    }
}

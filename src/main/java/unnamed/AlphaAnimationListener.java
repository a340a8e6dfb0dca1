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
        TaxesListFragment.Companion companion = TaxesListFragment.INSTANCE;
        ScreenBinding binding = fragment.binding;
        // This cast assumes fragment.binding is a TaxesListBinding; any other binding throws
        // ClassCastException.
        View view = ((TaxesListBinding) binding).includedLayout.root;
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animator must produce Float values, or this cast throws.
        view.setAlpha((Float) animatedValue);
    }
}

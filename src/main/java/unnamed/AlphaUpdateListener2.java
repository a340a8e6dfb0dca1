/*
 * Applies an animator's current value as the alpha of a fine-details binding's content root, so
 * the content fades as the animation runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaUpdateListener2 implements Function1 {
    public final ValueAnimator animator;

    public AlphaUpdateListener2(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each getClass() call on this path throws NullPointerException when the value is null.
        // The animated value must be a Float, or the unboxing cast fails.
        FineDetailsBinding binding = (FineDetailsBinding) obj;
        ValueReference<Object>[] viewBindings = FineDetailsFragment.properties;
        binding.getClass();
        View root = binding.contentLayout.root;
        Object value = this.animator.getAnimatedValue();
        value.getClass();
        float alpha = (Float) value;
        root.setAlpha(alpha);
        return Unit.INSTANCE;
    }
}

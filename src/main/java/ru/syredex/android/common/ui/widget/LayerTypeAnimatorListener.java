package ru.syredex.android.common.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Switches the view to a hardware layer while an animation runs and back to no layer afterwards.
 */
public final class LayerTypeAnimatorListener extends AnimatorListenerAdapter {

    public final View view;

    public LayerTypeAnimatorListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // Animator.cancel() also ends the animation, so the layer is reset after a cancel too and
        // the hardware layer's memory is not held afterwards.
        view.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}

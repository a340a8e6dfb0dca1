/*
 * Feeds each frame of a ValueAnimator into the interpolation of the SheetShapeDrawable read from
 * behavior.j. It then marks that drawable's path and bounds dirty and invalidates it, so it
 * redraws at the new value.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        SheetShapeDrawable drawable = behavior.j;
        // With no drawable, the frame is ignored.
        if (drawable != null) {
            SheetShapeDrawable.DrawableState state = drawable.drawableState;
            // An unchanged value skips the dirty flags and the invalidation, so repeated frames
            // cause no redraw.
            if (state.interpolation != floatValue) {
                state.interpolation = floatValue;
                drawable.pathDirty = true;
                drawable.boundsDirty = true;
                drawable.invalidateSelf();
            }
        }
    }
}

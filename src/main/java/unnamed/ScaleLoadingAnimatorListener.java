/*
 * Scales a RotateLoading view uniformly on each animation frame, using the animator's current
 * value for both axes.
 */
package unnamed;

import android.animation.ValueAnimator;

import ru.syredex.android.common.ui.widget.RotateLoading;

public final class ScaleLoadingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	public final RotateLoading loading;

	public ScaleLoadingAnimatorListener(RotateLoading loading) {
		this.loading = loading;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		int initMarker = RotateLoading.INIT_MARKER;
		animation.getClass();
		Object newValue = animation.getAnimatedValue();
		// The animated value must be non-null and a Float, otherwise this throws
		// NullPointerException or ClassCastException.
		newValue.getClass();
		float scale = (float) newValue;

		// Both axes get the same value, so 0.5 draws the view at half size around its pivot.
		loading.setScaleY(scale);
		loading.setScaleX(scale);
	}
}

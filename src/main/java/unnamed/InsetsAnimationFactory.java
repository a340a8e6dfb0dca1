/*
 * Builds a platform WindowInsetsAnimation from an inset type mask, an interpolator and a duration
 * in milliseconds.
 */
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class InsetsAnimationFactory {

    public static WindowInsetsAnimation create(int insetTypes, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(insetTypes, interpolator, durationMillis);
    }
}

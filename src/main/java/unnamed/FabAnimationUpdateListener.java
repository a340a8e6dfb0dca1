/*
 * Updates one frame of a floating action button animation. It reads the animated fraction and
 * interpolates alpha, X and Y scale, and an image scale between start and end values fixed at
 * construction. The image scale is stored in field p of the h object and also passed with a shared
 * Matrix to its method a, and that matrix is then set as the button's image matrix. A listener
 * therefore serves exactly one set of start and end values.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.floatingactionbutton.h fab;
    public final float startAlpha;
    public final float endAlpha;
    public final float startScaleX;
    public final float endScale;
    public final float startScaleY;
    public final float startImageScale;
    public final float endImageScale;
    public final Matrix matrix;

    public FabAnimationUpdateListener(com.google.android.material.floatingactionbutton.h fab, float startAlpha, float endAlpha, float startScaleX, float endScale, float startScaleY, float startImageScale, float endImageScale, Matrix matrix) {
        this.fab = fab;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startScaleX = startScaleX;
        this.endScale = endScale;
        this.startScaleY = startScaleY;
        this.startImageScale = startImageScale;
        this.endImageScale = endImageScale;
        this.matrix = matrix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values. At a fraction of 0 every lerp gives its start
        // value, and at 1 it gives its end value.
        float fraction = (Float) animator.getAnimatedValue();
        com.google.android.material.floatingactionbutton.h button = this.fab;
        FloatingActionButton view = button.v;
        // Alpha changes over the first 20% of the animation only.
        view.setAlpha(LerpUtils.lerpInRange(this.startAlpha, this.endAlpha, 0.0F, 0.2F, fraction));
        float endScale = this.endScale;
        // X and Y start from separate values but share a single end scale.
        view.setScaleX(LerpUtils.lerp(this.startScaleX, endScale, fraction));
        view.setScaleY(LerpUtils.lerp(this.startScaleY, endScale, fraction));
        float startImageScale = this.startImageScale;
        float endImageScale = this.endImageScale;
        // The same interpolated image scale is stored in p and then handed to a along with the
        // matrix.
        button.p = LerpUtils.lerp(startImageScale, endImageScale, fraction);
        float imageScale = LerpUtils.lerp(startImageScale, endImageScale, fraction);
        Matrix matrix = this.matrix;
        button.a(imageScale, matrix);
        // The matrix instance is reused on every frame and set on the view only after a has
        // received it.
        view.setImageMatrix(matrix);
    }
}

/*
 * Applies each animated float value as the text view's size. Unit 0 is TypedValue.COMPLEX_UNIT_PX,
 * so the animator's values are raw pixels.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextSizeUpdateListener(TextView textView) {
        this.textView = textView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.textView.setTextSize(0, floatValue);
    }
}

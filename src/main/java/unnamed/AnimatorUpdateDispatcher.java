/*
 * Forwards each ValueAnimator frame to one of two targets chosen by the integer kind fixed at
 * construction. Kind 0 hands the animated value, cast to Integer, to a stored one-argument
 * function.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

  public final int kind;
  public final Object target;

  public AnimatorUpdateDispatcher(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    int akindl = this.kind;
    Object atarget = this.target;
    switch (akindl) {
      case 0:
        Function1<Object, Object> function = (Function1<Object, Object>) atarget;
        Object val = valueAnimator.getAnimatedValue();
        function.invoke((Integer) val);
        break;
      // Any kind other than 0 lands here, so the target must be an ImageInfoViewHolder and the
      // animator must produce Float values, which become the fade view's alpha.
      default:
        ImageInfoViewHolder holder = (ImageInfoViewHolder) atarget;
        ImageInfoBinding binding = (ImageInfoBinding) holder.getBinding();
        View view = binding.fadeView;
        Object o = valueAnimator.getAnimatedValue();
        float alpha = (float) o;
        view.setAlpha(alpha);
        break;
    }
  }
}

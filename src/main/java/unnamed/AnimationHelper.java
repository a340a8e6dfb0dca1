/*
 * Static helpers that each start a 150 ms ValueAnimator to tween one view property. ArgbEvaluator
 * tweens the icon tint, text color and navigation color, and float interpolation tweens the text
 * size and top margin. No helper keeps the animator it starts, so nothing here cancels an
 * animation already running on the same view.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public final class AnimationHelper {

    /**
     * With wantColorFilter, this replaces any existing filter with SRC_IN, so only the drawable's
     * opaque shape takes the color, then invalidates so it redraws. Otherwise it calls mutate
     * first, so that setTint does not change other drawables sharing the same constant state. The
     * returned instance may differ from the argument.
     */
    public static Drawable tintDrawable(Drawable drawable, int color, boolean wantColorFilter) {
        if (wantColorFilter) {
            drawable.clearColorFilter();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable.invalidateSelf();
        } else {
            drawable = drawable.mutate();
            drawable.setTint(color);
        }
        return drawable;
    }

    /**
     * Tweens from color to primaryColor. IconTintListener receives each frame together with the
     * drawable and the wantColorFilter choice.
     */
    public static void animateIconTint(Drawable drawable, ImageView iconView, int color, int primaryColor, boolean wantColorFilter) {
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), color, primaryColor);
        animator.setDuration(150L);
        animator.addUpdateListener(new IconTintListener(iconView, drawable, wantColorFilter));
        animator.start();
    }

    /**
     * The sizes are passed as ints but animated as floats. TextSizeListener receives each frame's
     * value.
     */
    public static void animateTextSize(TextView titleTitle, int startSize, int endSize) {
        ValueAnimator fontAnimator = ValueAnimator.ofFloat(startSize, endSize);
        fontAnimator.setDuration(150L);
        fontAnimator.addUpdateListener(new TextSizeListener(titleTitle));
        fontAnimator.start();
    }

    public static void animateTextColor(TextView titleTitle, int startColor, int endColor) {
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimator.setDuration(150L);
        colorAnimator.addUpdateListener(valueAnimator -> {
            int value = (Integer) valueAnimator.getAnimatedValue();
            titleTitle.setTextColor(value);
        });
        colorAnimator.start();
    }

    public static void animateMarginTop(View titleContainer, int startMargin, int endMargin) {
        ValueAnimator bottomMarginAnimator = ValueAnimator.ofFloat(startMargin, endMargin);
        bottomMarginAnimator.setDuration(150L);
        bottomMarginAnimator.addUpdateListener(valueAnimator -> {
            float value = (float) valueAnimator.getAnimatedValue();
            // Views whose layout params carry no margins are left untouched on every frame.
            if (titleContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleContainer.getLayoutParams();
                // Only the top margin changes. The (int) cast truncates, so a frame value of 12.7
                // gives 12.
                layoutParams.setMargins(layoutParams.leftMargin, (int) value, layoutParams.rightMargin, layoutParams.bottomMargin);
                // The params object is changed in place, and that alone does not start a layout
                // pass.
                titleContainer.requestLayout();
            }
        });
        bottomMarginAnimator.start();
    }

    /**
     * Tweens the bottom navigation color. NavigationColorListener receives each interpolated
     * value.
     */
    public static void animateNavigationColor(AHBottomNavigation navigation, int startColor, int endColor) {
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnimator.setDuration(150L);
        colorAnimator.addUpdateListener(new NavigationColorListener(navigation));
        colorAnimator.start();
    }

}

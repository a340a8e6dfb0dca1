/*
 * Builds a color flash animation that runs from the caller's color i to a color resource and back
 * to i over 500 ms, and hands each frame to function1 through ColorUpdateListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;

import java.text.NumberFormat;

import kotlin.jvm.functions.Function1;

public interface AnimatorFactory {
    static ValueAnimator createColorAnimator(Context context, int i, Function1 function1) {
        // getClass() throws NullPointerException at once if no context is passed.
        context.getClass();
        NumberFormat numberFormat = AppUtils.numberFormat;
        // The three keyframes start and end at i, so a run that finishes leaves the color where it
        // began. ArgbEvaluator blends each color channel on its own, which plain integer
        // interpolation of the packed value would not do.
        ValueAnimator ofInt = ValueAnimator.ofInt(i, context.getColor(2131099685), i);
        ofInt.setDuration(500L);
        ofInt.setEvaluator(new ArgbEvaluator());
        ofInt.addUpdateListener(new ColorUpdateListener(function1));
        ofInt.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                // A cancel can stop the color midway, so the starting color i is sent to function1
                // directly.
                function1.invoke(Integer.valueOf(i));
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {
            }

            @Override
            public final void onAnimationStart(Animator animator) {
            }
        });
        // The animator is returned without being started, so the caller must start it.
        return ofInt;
    }
}

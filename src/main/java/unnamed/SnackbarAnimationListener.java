/*
 * Animator listener for a transient bottom bar. When the bar's animation starts, it fades in the
 * content's child views; when the animation ends, it calls the bar's d method.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarAnimationListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        bar.d();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        BaseTransientBottomBar bar = this.bar;
        SnackbarContentLayout contentLayout = bar.j;
        int animationDuration = bar.c;
        int fadeInDuration = bar.a;
        // For animationDuration 250 and fadeInDuration 150, each fade waits 100 and then runs for
        // 150. Both views start fully transparent.
        contentLayout.a.setAlpha(0.0F);
        long duration = fadeInDuration;
        TimeInterpolator interpolator = contentLayout.d;
        // the fade-in starts so that it ends together with the whole animation
        long startDelay = animationDuration - fadeInDuration;
        contentLayout.a.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        // The second view is faded only when it is visible; otherwise its alpha is left unchanged.
        if (contentLayout.b.getVisibility() == View.VISIBLE) {
            contentLayout.b.setAlpha(0.0F);
            contentLayout.b.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(startDelay).start();
        }
    }
}

/*
 * On animation end, clears the behavior's k field and, if its j field is 1, makes the view
 * INVISIBLE when it is still VISIBLE.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    public final HideBottomViewOnScrollBehavior behavior;
    public final View view;

    public HideViewAnimatorListener(HideBottomViewOnScrollBehavior behavior, View view) {
        super();
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        behavior.k = null;
        if (behavior.j == 1) {
            View nestedScrollingChild = view;
            // A view already made GONE or INVISIBLE in the meantime is left as it is.
            if (nestedScrollingChild.getVisibility() == View.VISIBLE) {
                nestedScrollingChild.setVisibility(View.INVISIBLE);
            }
        }
    }
}

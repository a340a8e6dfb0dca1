/*
 * Strategy for animating a view: subclasses compute a margin from the view's layout params, report
 * a direction, and build a ViewPropertyAnimator from the view and an additional hiding amount.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public abstract class ViewAnimationHelper {
    public abstract <V extends View> int computeMargin(V view, ViewGroup.MarginLayoutParams margin);

    public abstract int getDirection();

    public abstract <V extends View> ViewPropertyAnimator createAnimator(V view, int additionalHiding);
}

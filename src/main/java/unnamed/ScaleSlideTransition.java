/*
 * Scales a view, and counter-scales its children, according to an animation progress value, using
 * three offsets read from dimension resources. applyScale interpolates the progress and picks the
 * parent's pivot edge from the horizontal gravity. It scales the view horizontally by one
 * offset-to-width ratio and shrinks it vertically by the offset-to-height ratio. Each child gets
 * compensating scales, pivoted on the parent's opposite edge.
 */
package unnamed;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public final class ScaleSlideTransition extends BackAnimationHelper<View> {
    public final float endXOffset;
    public final float startXOffset;
    public final float yOffset;

    public ScaleSlideTransition(View view) {
        super(view);
        Resources resources = view.getResources();
        this.startXOffset = resources.getDimension(R.dimen.transition_scale_slide_start_x_offset);
        this.endXOffset = resources.getDimension(R.dimen.transition_scale_slide_end_x_offset);
        this.yOffset = resources.getDimension(R.dimen.transition_scale_slide_vertical_offset);
    }

    /**
     * f is the progress fed to the inherited interpolator. z is compared with whether the gravity
     * is left, which selects the horizontal offset. i is a gravity value resolved against the
     * view's layout direction.
     */
    public final void applyScale(
            float f,
            boolean z,
            int i) {
        float interpolation;
        View view;
        boolean z2;
        boolean z3;
        float f2;
        float fA;
        float f3;
        float f4;
        float pivotX;
        float scaleX;
        float scaleY;

        int width;
        int absoluteGravity;
        interpolation = this.interpolator.getInterpolation(f);
        view = this.view;
        // Only the two low bits are kept. z2 is true when they equal 3, as they do for
        // Gravity.LEFT, including START in a left-to-right layout.
        absoluteGravity = Gravity.getAbsoluteGravity(i, view.getLayoutDirection()) & 3;

        if (absoluteGravity == 3) {
            z2 = true;
        } else {
            z2 = false;
        }

        if (z == z2) {
            z3 = true;
        } else {
            z3 = false;
        }

        width = view.getWidth();

        float height = view.getHeight();

        // A view with zero width or height, such as one not yet laid out, is left untouched; this
        // also prevents the divisions below from dividing by zero.
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }

        // Offsets become fractions of the view's size. For example, a 24 px offset on a 240 px
        // wide view gives 0.1.
        f3 = this.startXOffset / width;
        f2 = this.endXOffset / width;
        f4 = this.yOffset / height;

        if (z2) {
            pivotX = 0.0f;
        } else {
            pivotX = width;
        }
        view.setPivotX(pivotX);

        // When z matches the gravity side, the end fraction is used and widens the view; otherwise
        // the start fraction is negated and narrows it.
        if (z3) {
            f3 = f2;
        } else {
            f3 = -f3;
        }

        // Example: an interpolation of 0.5 with fraction 0.1 gives fA 0.05, so scaleX is 1.05. A
        // vertical fraction of 0.2 gives scaleY 1 - 0.1 = 0.9.
        fA = Interpolations.lerp(0.0f, f3, interpolation);

        f3 = 1.0f + fA;

        f4 = 1.0f - Interpolations.lerp(0.0f, f4, interpolation);
        if (Float.isNaN(f3) || Float.isNaN(f4)) {
            return;
        }

        view.setScaleX(f3);
        view.setScaleY(f4);

        if ((view instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) view;

            for (int i3 = 0; i3 < viewGroup.getChildCount(); i3++) {
                View viewChildAt = viewGroup.getChildAt(i3);

                // Child pivots are in the child's own coordinates. width - right + childWidth
                // equals width - left, which lands on the parent's right edge, and -left lands on
                // its left edge. Either way it is the edge opposite the parent's pivot. The y
                // pivot -top sits on the parent's top edge.
                if (z2) {
                    pivotX = ((width - viewChildAt.getRight()) + viewChildAt.getWidth());
                } else {
                    pivotX = (-viewChildAt.getLeft());
                }

                viewChildAt.setPivotX(pivotX);
                viewChildAt.setPivotY((-viewChildAt.getTop()));

                // When the end fraction applies, children use 1 - fA, partly offsetting the
                // parent's 1 + fA; otherwise their width scale stays 1.
                if (z3) {
                    scaleX = 1.0f - fA;
                } else {
                    scaleX = 1.0f;
                }

                // Counteract the parent's aspect distortion on children
                if (f4 != 0.0f) {
                    // Example: with f3 1.05, f4 0.9 and scaleX 0.95, scaleY is 1.05 / 0.9 × 0.95,
                    // about 1.108.
                    scaleY = f3 / f4 * scaleX;
                } else {
                    scaleY = 1.0f;
                }

                if (!Float.isNaN(scaleX) && !Float.isNaN(scaleY)) {
                    viewChildAt.setScaleX(scaleX);
                    viewChildAt.setScaleY(scaleY);
                }
            }
        }
    }
}

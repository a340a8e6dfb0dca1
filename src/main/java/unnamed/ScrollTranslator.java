/*
 * Drives a scrollable content view for refresh and load-more gestures. It reports whether either
 * action may start, shifts the content, header and footer views by a drag offset, and scrolls the
 * inner view while a ValueAnimator runs. prepareScroll must run first to set lastScrollValue; each
 * animation frame then scrolls by the change since the previous frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

public final class ScrollTranslator implements ScrollContent, ValueAnimator.AnimatorUpdateListener {
    public final View contentView;
    public View targetView;
    public View headerView;
    public final DragState dragState;
    /**
     * The last animated value seen, used to turn the animator's absolute values into per-frame
     * deltas.
     */
    public int lastScrollValue = 0;
    public boolean loadMoreEnabled = true;
    public boolean refreshEnabled = true;
    public View footerView;
    public View scrollableView;

    /**
     * All three view roles start as the same view, while headerView and footerView start null.
     */
    public ScrollTranslator(View view) {
        DragState state = new DragState();
        state.checkNested = true;
        this.dragState = state;
        this.scrollableView = view;
        this.contentView = view;
        this.targetView = view;
    }

    /**
     * Searches the children from last to first for the one under pointF. A hit that is a ViewPager
     * or is not scrollable is searched recursively, with pointF shifted into the child's
     * coordinates and shifted back afterwards. view2 is returned when no child is hit or view is
     * not a ViewGroup, and the search stops at the first hit even if the recursion finds nothing
     * there.
     */
    public static View findScrollableChild(View view, PointF pointF, View view2) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            PointF pointF2 = new PointF();
            while (childCount > 0) {
                childCount--;
                View childAt = viewGroup.getChildAt(childCount);
                if (ScrollUtils.isTouchPointInView(viewGroup, childAt, pointF.x, pointF.y, pointF2)) {
                    if ((childAt instanceof ViewPager) || !ScrollUtils.isScrollable(childAt)) {
                        pointF.offset(pointF2.x, pointF2.y);
                        View found = findScrollableChild(childAt, pointF, view2);
                        pointF.offset(-pointF2.x, -pointF2.y);
                        return found;
                    }
                    return childAt;
                }
            }
        }
        return view2;
    }

    public final boolean canRefresh() {
        if (this.refreshEnabled) {
            View view = this.targetView;
            DragState dragState = this.dragState;
            // checkNested is set true in the constructor and is passed on together with the last
            // touch point.
            if (ScrollUtils.canRefresh(view, dragState.touchPoint, dragState.checkNested)) {
                return true;
            }
        }
        return false;
    }

    public final boolean canLoadMore() {
        return this.loadMoreEnabled && ScrollUtils.canLoadMore(this.targetView, this.dragState.touchPoint);
    }

    /**
     * i is the offset, and i2 and i3 are view ids, where -1 means none. A positive offset moves
     * the i2 view and a negative one moves the i3 view; z records that such a view took the
     * offset, which keeps the content at 0, otherwise the content moves by i. When the sign
     * changes, a stale translation on those views is reset to 0.
     */
    public final void applyTranslation(int i, int i2, int i3) {
        View view = this.contentView;
        float f2 = 0.0f;
        boolean z = false;
        if (i2 != -1) {
            View findViewById = view.findViewById(i2);
            if (findViewById == null) {
                z = false;
            } else if (((float) i) > 0.0f) {
                findViewById.setTranslationY((float) i);
                z = true;
            } else {
                if (findViewById.getTranslationY() > 0.0f) {
                    findViewById.setTranslationY(0.0f);
                }
                z = false;
            }
        }
        if (i3 != -1) {
            View findViewById2 = view.findViewById(i3);
            if (findViewById2 != null) {
                if (((float) i) < 0.0f) {
                    findViewById2.setTranslationY((float) i);
                    z = true;
                } else if (findViewById2.getTranslationY() < 0.0f) {
                    findViewById2.setTranslationY(0.0f);
                }
            }
        }
        // With i = 50 and an i2 view found, that view and the header move 50, the content stays at
        // 0 and the footer gets min(0, 50) = 0. With i = -30 and no i3 view, the content and
        // footer move -30 and the header stays at 0.
        if (!z) {
            f2 = (float) i;
        }
        view.setTranslationY(f2);
        View view2 = this.headerView;
        if (view2 != null) {
            view2.setTranslationY((float) Math.max(0, i));
        }
        View view3 = this.footerView;
        if (view3 != null) {
            view3.setTranslationY((float) Math.min(0, i));
        }
    }

    /**
     * Returns this only when the scrollable view can move in the offset's direction: a negative i
     * needs content below (canScrollVertically(1)) and a positive i needs content above (-1). An i
     * of 0, or no scrollable view, gives null. On success i becomes lastScrollValue, for example
     * -40.
     */
    public final ScrollTranslator prepareScroll(int i) {
        View view;
        if (!(i == 0 || (view = this.scrollableView) == null)) {
            if ((i >= 0 || !view.canScrollVertically(1)) && (i <= 0 || !this.scrollableView.canScrollVertically(-1))) {
                return null;
            }
            this.lastScrollValue = i;
            return this;
        }
        return null;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        try {
            // The delta is scaled by scaleY and truncated to int; with a last value of -40, a new
            // value of -25 and scaleY 1, the view scrolls by 15.
            float f2 = ((float) (intValue - this.lastScrollValue)) * this.scrollableView.getScaleY();
            View view = this.scrollableView;
            // An AbsListView scrolls through scrollListBy, and any other view through scrollBy(0,
            // delta).
            if (view instanceof AbsListView) {
                AbsListView listView = (AbsListView) view;
                float scale = ScrollUtils.scale;
                listView.scrollListBy((int) f2);
            } else {
                view.scrollBy(0, (int) f2);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Updated even when scrolling threw, so the next frame's delta is measured from this
        // value.
        this.lastScrollValue = intValue;
    }
}

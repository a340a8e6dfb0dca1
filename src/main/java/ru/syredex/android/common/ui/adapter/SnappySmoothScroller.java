/*
 * Smooth-scrolls a RecyclerView to a target position so that the target's start edge lines up with
 * the start of the visible area, without moving the content further than brings the last item's
 * end to the end padding. On the first seek step it estimates the distance from the average size
 * of the visible children. When that estimate exceeds 10000 pixels, scroll time is scaled from
 * baseSpeed over that distance instead of using the library timing. onTargetFound then applies the
 * final offset with the configured duration and interpolator.
 */
package ru.syredex.android.common.ui.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ScrollVectorCallback;

public final class SnappySmoothScroller extends LinearSmoothScroller {
    
    /**
     * Time in milliseconds given to the whole estimated distance of a long scroll; read only after
     * scrollSpeed is set from an estimate.
     */
    public int baseSpeed;
    
    /**
     * Duration of the final correcting move passed to action.update in onTargetFound.
     */
    public int duration;
    
    /**
     * Null until the first seek step estimates it; NO_SPEED then marks a short scroll that keeps
     * the default timing.
     */
    public ScrollSpeed scrollSpeed;
    
    /**
     * Source of the scroll vector; its layoutManager must be a SnappyLinearLayoutManager, and when
     * this is null no vector is returned.
     */
    public ScrollVectorCallback snappyManager;
    
    public DecelerateInterpolator interpolator;
    
    @Override
    public PointF computeScrollVectorForPosition(final int targetPosition) {
        ScrollVectorCallback manager = this.snappyManager;
        return manager != null
                ? ((SnappyLinearLayoutManager) manager.layoutManager).computeScrollVectorForPosition(targetPosition)
                : null;
    }

    @Override
    public void onSeekTargetStep(int dx, int dy, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        // Estimated at most once per scroller: after the first successful estimate scrollSpeed is
        // non-null and this block is skipped.
        if (this.scrollSpeed == null) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            // Laid-out children are needed to average, which also keeps the divisions by
            // visibleItems below from dividing by zero.
            if (layoutManager != null && layoutManager.getChildCount() > 0 && layoutManager.getItemCount() > 0 && (layoutManager.canScrollHorizontally() || layoutManager.canScrollVertically())) {
                int viewWidth = 0;
                int verticalDistance = 0;
                View firstView = layoutManager.getChildAt(0);
                if (firstView != null) {
                    int firstVisibleItemPosition = layoutManager.getPosition(firstView);
                    int visibleItems = layoutManager.getChildCount();
                    int viewHeight = 0;

                    for(int i = 0; i < visibleItems; ++i) {
                        View view = layoutManager.getChildAt(i);
                        if (view != null) {
                            viewWidth += view.getWidth();
                            viewHeight += view.getHeight();
                        }
                    }

                    // Estimate the distance to the target from the average size of the visible children
                    if (layoutManager.canScrollHorizontally()) {
                        int averageWidth = viewWidth / visibleItems;
                        // Example: first visible position 5, target 205 and average width 60 give
                        // |5 - 205| * 60 = 12000.
                        viewWidth = Math.abs((firstVisibleItemPosition - getTargetPosition()) * averageWidth);
                    } else {
                        viewWidth = 0;
                    }

                    if (layoutManager.canScrollVertically()) {
                        int averageHeight = viewHeight / visibleItems;
                        verticalDistance = Math.abs((firstVisibleItemPosition - getTargetPosition()) * averageHeight);
                    }

                    // Straight-line length of both estimates; 12000 horizontal and 0 vertical
                    // gives 12000, above the threshold, so timing is scaled.
                    int distance = (int)Math.sqrt((double)viewWidth * viewWidth + (double)verticalDistance * verticalDistance);
                    if (distance > 10000) {
                        this.scrollSpeed = new ScrollSpeed((float)distance, (float)this.baseSpeed);
                    }

                    // Short estimates get the NO_SPEED marker so the estimate is not repeated on
                    // later steps.
                    if (this.scrollSpeed == null) {
                        this.scrollSpeed = NO_SPEED;
                    }
                }
            }
        }
        super.onSeekTargetStep(dx, dy, state, action);
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        int dx;
        int dy = 0;
        int horizontalSnap;
        // Snap direction follows the sign of the target vector's x, and is 0 when there is no
        // vector or x is zero.
        if (this.mTargetVector != null && this.mTargetVector.x != 0.0F) {
            horizontalSnap = this.mTargetVector.x > 0.0F ? 1 : -1;
        } else {
            horizontalSnap = 0;
        }

        // The make-visible value is a view offset, so it is negated to become the scroll amount
        // the action expects.
        dx = -this.calculateDxToMakeVisible(targetView, horizontalSnap);
        if (this.mTargetVector != null && this.mTargetVector.y != 0.0F) {
            dy = this.mTargetVector.y > 0.0F ? 1 : -1;
        }

        dy = -calculateDyToMakeVisible(targetView, dy);
        // The fixed duration and interpolator replace the timing the library would compute.
        action.update(dx, dy, this.duration, this.interpolator);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Ignores snapPreference and always aligns the view's start with the box start; a view at
        // 150 in a box starting at 16 gives -134.
        return boxStart - viewStart;
    }

    @Override
    public int calculateDxToMakeVisible(View view, int direction) {
        int base = super.calculateDxToMakeVisible(view, direction);
        if (base != 0) {
            RecyclerView.LayoutManager manager = getLayoutManager();
            if (manager == null || !manager.canScrollHorizontally()) {
                return 0;
            }

            // Keep the last item from scrolling past the end edge
            View lastView = manager.getChildAt(manager.getChildCount() - 1);
            // The clamp applies only when the adapter's final item is the last laid-out child.
            if (lastView != null && manager.getPosition(lastView) == manager.getItemCount() - 1) {
                ViewGroup.LayoutParams layoutParams = lastView.getLayoutParams();
                RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams)layoutParams;
                // Gap between the last item's decorated right edge plus margin and the inner right
                // edge; negative while the item still extends past that edge.
                int overScrollDistanceEnd = manager.getWidth() - manager.getPaddingRight() - (manager.getDecoratedRight(lastView) + marginLayoutParams.rightMargin);
                // Example: base -300 with the last item 120 pixels past the edge (-120) returns
                // -120, so the list stops flush with its end.
                if (base < overScrollDistanceEnd) {
                    return overScrollDistanceEnd;
                }
            }
        }
        return base;
    }

    @Override
    public int calculateDyToMakeVisible(View view, int direction) {
        int base = super.calculateDyToMakeVisible(view, direction);
        if (base != 0) {
            RecyclerView.LayoutManager manager = getLayoutManager();
            if (manager == null || !manager.canScrollVertically()) {
                return 0;
            }

            // Keep the last item from scrolling past the bottom edge
            View lastView = manager.getChildAt(manager.getChildCount() - 1);
            // The vertical clamp mirrors the horizontal one, using the bottom edge, bottom padding
            // and bottom margin.
            if (lastView != null && manager.getPosition(lastView) == manager.getItemCount() - 1) {
                ViewGroup.LayoutParams layoutParams = lastView.getLayoutParams();
                RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams)layoutParams;
                int overScrollDistanceBottom = manager.getHeight() - manager.getPaddingBottom() - (manager.getDecoratedBottom(lastView) + marginLayoutParams.bottomMargin);
                if (base < overScrollDistanceBottom) {
                    return overScrollDistanceBottom;
                }
            }
        }
        return base;
    }

    // For long scrolls the time is scaled linearly from the estimated total distance
    @Override
    public int calculateTimeForScrolling(int dx) {
        ScrollSpeed speed = this.scrollSpeed;
        int time;
        // A null or NO_SPEED value falls back to the library's per-pixel timing.
        if (speed != null && speed != NO_SPEED) {
            float perDistance = (float)dx / speed.distance;
            // Example: baseSpeed 2000 over an estimated 12000 pixels gives 3000 / 12000 * 2000 =
            // 500 ms for a 3000-pixel step.
            time = (int)(speed.speed * perDistance);
            // A result of zero or less, as for a very small dx, falls back to the default timing.
            if (time > 0) {
                return time;
            }
        }

        return super.calculateTimeForScrolling(dx);
    }

    public SnappySmoothScroller(Context context) {
        super(context);
    }

    /**
     * Marker compared by identity in calculateTimeForScrolling, which therefore never reads its
     * fields.
     */
    public static final ScrollSpeed NO_SPEED = new ScrollSpeed(0.0F, 0.0F);

    /**
     * Estimated total distance in pixels paired with the time in milliseconds to spend covering
     * it.
     */
    public static final class ScrollSpeed {

        public final float distance;

        public final float speed;

        public ScrollSpeed(final float distance, final float speed) {
            this.distance = distance;
            this.speed = speed;
        }
    }

    public static final class ScrollConfig {

        public ScrollVectorCallback layoutManager;

        public int position;

        public int duration;

        public int maxDuration;

        public DecelerateInterpolator interpolator;
    }
}

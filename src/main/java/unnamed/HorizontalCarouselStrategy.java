/*
 * Supplies a ViewTransformer with geometry taken from a CarouselLayoutManager. The start, end and
 * duration values are read from the layout manager, and the rectangle methods adjust the top and
 * bottom edges of the drawable and mask bounds. The superclass is constructed with 1.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class HorizontalCarouselStrategy extends ViewTransformer {

    public final CarouselLayoutManager layoutManager;

    public HorizontalCarouselStrategy(CarouselLayoutManager carouselLayoutManager) {
        super(1);
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final int getStartState() {
        return this.layoutManager.o_2;
    }

    @Override
    public final int getEndState() {
        return this.layoutManager.G();
    }

    @Override
    public final int getDuration() {
        RecyclerView.o manager = this.layoutManager;
        // The result is the layout manager's n minus its H().
        return manager.n - manager.H();
    }

    @Override
    public final void applyToView(View view, int i, int i2) {
        int inset = this.layoutManager.G();
        ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.p) view.getLayoutParams();
        // G() is passed as the second argument. The fourth argument is B(view) plus G() plus the
        // view's left and right margins, and i and i2 are passed through as the third and fifth.
        RecyclerView.o.Q(view, inset, i, RecyclerView.o.B(view) + inset + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin, i2);
    }

    @Override
    public final int getFlags() {
        return 0;
    }

    @Override
    public final int getType() {
        return 0;
    }

    @Override
    public final void interpolateBounds(RectF drawableRect, RectF startMaskBounds, RectF endMaskBounds) {
        // When the start mask lies entirely above the end mask, the drawable's bottom is floored
        // and raised by one, and its top is clamped so it never passes the bottom. For example, a
        // bottom of 10.4 becomes 9.0.
        if (startMaskBounds.bottom <= endMaskBounds.top) {
            float v = (float) Math.floor(drawableRect.bottom);
            drawableRect.bottom = v - 1.0f;
            drawableRect.top = Math.min(drawableRect.top, drawableRect.bottom);
        }
        // In the mirror case the top is ceiled and lowered by one, so a top of 3.2 becomes 5.0,
        // and the bottom is pushed down to at least the top.
        if (startMaskBounds.top >= endMaskBounds.bottom) {
            float v2 = (float) Math.ceil(drawableRect.top);
            drawableRect.top = 1.0f + v2;
            drawableRect.bottom = Math.max(drawableRect.top, drawableRect.bottom);
        }
    }

    @Override
    public final void interpolate(RectF drawableBounds, RectF startMaskBounds, RectF endMaskBounds) {
        float startTop = startMaskBounds.top;
        float endTop = endMaskBounds.top;
        // When the start mask begins above the end mask and overlaps it, the gap moves both the
        // drawable top and the end mask top down. For example, start top 0, end top 20 and start
        // bottom 50 shift both by 20.
        if (startTop < endTop && startMaskBounds.bottom > endTop) {
            float f = endTop - startTop;
            drawableBounds.top += f;
            endMaskBounds.top += f;
        }
        float startBottom = startMaskBounds.bottom;
        float endBottom = endMaskBounds.bottom;
        // When the start mask extends past the end mask's bottom while overlapping it, the excess
        // is cut from the drawable bottom and from the start mask bottom, and neither goes above
        // its own top.
        if (startBottom > endBottom && startMaskBounds.top < endBottom) {
            float f2 = startBottom - endBottom;
            drawableBounds.bottom = Math.max(drawableBounds.bottom - f2, drawableBounds.top);
            startMaskBounds.bottom = Math.max(startMaskBounds.bottom - f2, startMaskBounds.top);
        }
    }

    @Override
    public final RectF computeBounds(float f, float f2, float f3, float f4) {
        // Returns left 0, top f3, right f2 and bottom f - f3, so f=100, f2=40 and f3=10 give (0,
        // 10, 40, 90).
        return new RectF(0.0f, f3, f2, f - f3);
    }

    @Override
    public final void applyClip(View view, Rect clippingRect, float shiftingProgress, float offsetPivot) {
        // The int cast truncates toward zero, so 30 - (5.5 + 10) = 14.5 moves the view by 14.
        view.offsetTopAndBottom((int) (offsetPivot - (shiftingProgress + ((float) clippingRect.top))));
    }
}

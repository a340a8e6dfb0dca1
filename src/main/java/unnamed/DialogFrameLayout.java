/*
 * ViewGroup that places children the way a window would: each child is measured no larger than
 * this view, then positioned inside the given bounds by the gravity and x/y offsets in its
 * WindowManager.LayoutParams. Layout reuses the two Rect fields on every pass instead of
 * allocating new ones.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class DialogFrameLayout extends ViewGroup {
    public final Rect parentRect = new Rect();
    public final Rect childRect = new Rect();

    public DialogFrameLayout(Context context) {
        super(context);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children must carry WindowManager.LayoutParams; any other params type throws
            // ClassCastException here.
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) child.getLayoutParams();
            this.parentRect.set(left, top, right, bottom);
            // Gravity.apply places a box of the child's measured size inside parentRect, shifted
            // by x and y; for example, CENTER with a 100x50 child in a 0,0 to 300,200 parent and x
            // = y = 0 gives 100,75 to 200,125.
            Gravity.apply(layoutParams.gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), this.parentRect, layoutParams.x, layoutParams.y, this.childRect);
            Rect rect = this.childRect;
            child.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            // AT_MOST, so a child can be smaller than this view but never larger.
            getChildAt(i).measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.AT_MOST));
        }
        // The default measurement then sets this view's own size from the specs, which for AT_MOST
        // and EXACTLY is the offered size whatever the children measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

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
    public final void onLayout(boolean z, int i, int i3, int i6, int i7) {
        for (int i8 = 0; i8 < getChildCount(); i8++) {
            View childAt = getChildAt(i8);
            // Children must carry WindowManager.LayoutParams, or this cast throws.
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) childAt.getLayoutParams();
            this.parentRect.set(i, i3, i6, i7);
            // Places each child inside the given bounds by its gravity and its x and y offsets.
            Gravity.apply(layoutParams.gravity, childAt.getMeasuredWidth(), childAt.getMeasuredHeight(), this.parentRect, layoutParams.x, layoutParams.y, this.childRect);
            Rect rect = this.childRect;
            childAt.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    public final void onMeasure(int i, int i3) {
        for (int i6 = 0; i6 < getChildCount(); i6++) {
            // Integer.MIN_VALUE is AT_MOST, so a child can be smaller than this view but never
            // larger.
            getChildAt(i6).measure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(i), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(i3), Integer.MIN_VALUE));
        }
        super.onMeasure(i, i3);
    }
}

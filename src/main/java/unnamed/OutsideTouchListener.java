package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Passes touches outside the dialog content to the dialog as outside events. */
public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    /**
     * The rect's left and top offset the content bounds. The touch slop is read once from the
     * dialog's context.
     */
    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.insetLeft = rect.left;
        this.insetTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View viewFindViewById = view.findViewById(android.R.id.content);
        int left = viewFindViewById.getLeft() + this.insetLeft;
        int right = viewFindViewById.getWidth() + left;
        int top = viewFindViewById.getTop() + this.insetTop;
        int bottom = viewFindViewById.getHeight() + top;
        RectF rectF = new RectF(left, top, right, bottom);
        // Touches inside the content are not consumed and reach the views normally.
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        MotionEvent motionEventObtain = MotionEvent.obtain(motionEvent);
        // ACTION_UP becomes ACTION_OUTSIDE on the copy. The original event is left unchanged.
        if (motionEvent.getAction() == 1) {
            motionEventObtain.setAction(4);
        }
        // Below API 28 the copy becomes ACTION_DOWN placed one pixel past the slop, up and left of
        // the origin. With a slop of 16 that is -17,-17, outside the window.
        if (Build.VERSION.SDK_INT < 28) {
            int i = this.touchSlop;
            motionEventObtain.setLocation(-(i + 1), -(i + 1));
            motionEventObtain.setAction(0);
        }
        view.performClick();
        return this.dialog.onTouchEvent(motionEventObtain);
    }
}

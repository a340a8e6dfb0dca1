// Stand-in for the BubbleLayout library (com.daasuu:BubbleLayout), which the registry does not
// serve: a FrameLayout drawn as a rounded bubble with an arrow on one side (the layouts of the
// tooltips name it).
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float density = getResources().getDisplayMetrics().density;
    private ArrowDirection arrowDirection = ArrowDirection.LEFT;
    private float arrowWidth = 8 * density;
    private float arrowHeight = 8 * density;
    private float arrowPosition = 12 * density;
    private float cornersRadius = 4 * density;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    /**
     * Only FrameLayout reads attrs here, so the library's bl_ XML attributes (arrow direction,
     * size and position, corner radius, bubble and stroke colour) are ignored and the defaults
     * above stay. No padding is added for the arrow either, whereas the library pads the arrow's
     * side so children clear it.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    public void setArrowDirection(ArrowDirection direction) {
        arrowDirection = direction;
        invalidate();
    }

    public ArrowDirection getArrowDirection() {
        return arrowDirection;
    }

    /** Distance of the arrow from the start of its side (ignored by the *_CENTER directions). */
    public void setArrowPosition(float position) {
        arrowPosition = position;
        invalidate();
    }

    public float getArrowWidth() {
        return arrowWidth;
    }

    public void setArrowWidth(float width) {
        arrowWidth = width;
        invalidate();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        rect.set(0, 0, w, h);
        path.reset();
        float half = arrowWidth / 2;
        switch (arrowDirection) {
            case TOP: case TOP_CENTER: case TOP_RIGHT: {
                rect.top += arrowHeight;
                float x = arrowDirection == ArrowDirection.TOP_CENTER ? w / 2 - half
                        : arrowDirection == ArrowDirection.TOP_RIGHT ? w - arrowPosition - arrowWidth : arrowPosition;
                path.moveTo(x, rect.top);
                path.lineTo(x + half, 0);
                path.lineTo(x + arrowWidth, rect.top);
                break;
            }
            case BOTTOM: case BOTTOM_CENTER: case BOTTOM_RIGHT: {
                rect.bottom -= arrowHeight;
                float x = arrowDirection == ArrowDirection.BOTTOM_CENTER ? w / 2 - half
                        : arrowDirection == ArrowDirection.BOTTOM_RIGHT ? w - arrowPosition - arrowWidth : arrowPosition;
                path.moveTo(x, rect.bottom);
                path.lineTo(x + half, h);
                path.lineTo(x + arrowWidth, rect.bottom);
                break;
            }
            case LEFT: case LEFT_CENTER: {
                rect.left += arrowHeight;
                float y = arrowDirection == ArrowDirection.LEFT_CENTER ? h / 2 - half : arrowPosition;
                path.moveTo(rect.left, y);
                path.lineTo(0, y + half);
                path.lineTo(rect.left, y + arrowWidth);
                break;
            }
            default: {
                rect.right -= arrowHeight;
                float y = arrowDirection == ArrowDirection.RIGHT_CENTER ? h / 2 - half : arrowPosition;
                path.moveTo(rect.right, y);
                path.lineTo(w, y + half);
                path.lineTo(rect.right, y + arrowWidth);
                break;
            }
        }
        path.close();
        path.addRoundRect(rect, cornersRadius, cornersRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}

/*
 * A drawing surface with path, shape, image and transform calls plus save, restore, reset and
 * flush.
 */
package unnamed;

public interface DrawingCanvas {
    /**
     * The default routes a rectangle through drawRectWithAlpha, passing its four edges and 1 as
     * the final int argument.
     */
    default void drawRectOpaque(FocusRect rect) {
        drawRectWithAlpha(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void clipPath(CanvasPath path);

    void drawArc(float f, float f2, float f3, float f4, float f5, float f6, Paint2 paint2);

    void drawImage(SizeProvider image, long j, long j2, long j3, long j4, Paint2 paint2);

    void drawOval(float f, float f2, float f3, float f4, Paint2 paint2);

    void drawPath(CanvasPath path, Paint2 paint2);

    void drawRectWithAlpha(float f, float f2, float f3, float f4, int i);

    void drawRectWithPaint(FocusRect rect, Paint2 paint2);

    void flush();

    void moveTo(float f, float f2);

    void reset();

    void restore();

    void save();

    void setMatrix(float[] values);

    void translate(float f, float f2);
}

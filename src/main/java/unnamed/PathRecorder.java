/*
 * Forwards clip and translate calls to the canvas of a DrawContext. addRectFromBounds shrinks the
 * context's packed size by the given insets and moves the canvas origin to the left and top inset,
 * so later drawing sees a smaller area starting at that corner. scaleAroundPivot scales about a
 * packed point.
 */
package unnamed;

public final class PathRecorder {
   public final DrawContext drawContext;

   public PathRecorder(DrawContext drawContext) {
      this.drawContext = drawContext;
   }

   public final void addPath(PathHandle path) {
      this.drawContext.getCanvas().clipPath(path);
   }

   public final void addRoundRect(float left, float top, float right, float bottom, int clipOp) {
      this.drawContext.getCanvas().clipRect(left, top, right, bottom, clipOp);
   }

   public final void addRectFromBounds(float left, float top, float right, float bottom) {
      DrawContext context = this.drawContext;
      DrawingCanvas canvas = context.getCanvas();
      // The size packs the width's float bits in the high 32 bits and the height's in the low 32.
      // For example, width 100 with left 10 and right 20 gives 70.
      float width = Float.intBitsToFloat((int)(context.getSize() >> 32)) - (right + left);
      float height = Float.intBitsToFloat((int)(context.getSize() & 4294967295L)) - (bottom + top);
      long widthBits = Float.floatToRawIntBits(width);
      // Repacks the new width and height in the same high and low layout.
      long size = Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32;
      // The !(x >= 0) form also catches NaN. A bad size is only logged as a warning and is still
      // stored below.
      if (!(Float.intBitsToFloat((int)(size >> 32)) >= 0.0F)
            || !(Float.intBitsToFloat((int)(size & 4294967295L)) >= 0.0F)) {
         Diagnostics.warn("Width and height must be greater than or equal to zero");
      }

      context.setSize(size);
      // Moving the origin by left and top puts it at the inset corner, which matches the reduced
      // size.
      canvas.translate(left, top);
   }

   /**
    * The pivot packs x in the high 32 bits and y in the low 32. scale runs between translating to
    * the pivot and translating back, so it acts relative to the pivot.
    */
   public final void scaleAroundPivot(float scaleX, float scaleY, long pivot) {
      DrawingCanvas canvas = this.drawContext.getCanvas();
      int pivotX = (int)(pivot >> 32);
      float pivotXValue = Float.intBitsToFloat(pivotX);
      int pivotY = (int)(pivot & 4294967295L);
      canvas.translate(pivotXValue, Float.intBitsToFloat(pivotY));
      canvas.scale(scaleX, scaleY);
      canvas.translate(-Float.intBitsToFloat(pivotX), -Float.intBitsToFloat(pivotY));
   }

   public final void translate(float dx, float dy) {
      this.drawContext.getCanvas().translate(dx, dy);
   }
}

/*
 * Implements DrawingCanvas by forwarding each drawing, clipping and transform call to the Android
 * Canvas in canvas, which starts as EmptyCanvas.CANVAS until another is assigned. Paints are
 * converted to native paints on every call, and paths must be AndroidPath instances. For image
 * drawing, packed long coordinates are unpacked into two reused Rect objects. A 4x4 float matrix
 * passed to concat is reduced to a 3x3 Android Matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

import kotlin.Unit;
import androidx.transition.CanvasUtils;

public final class CanvasDrawScope implements DrawingCanvas {
    public Rect dstRect;

    public Canvas canvas = EmptyCanvas.CANVAS;

    public Rect srcRect;

    @Override
    public final void scale(float sx, float sy) {
        this.canvas.scale(sx, sy);
    }

    @Override
    public final void drawPath(ComposePath path, Paint2 paint2) {
        Canvas canvas = this.canvas;
        // Only AndroidPath exposes the native path; any other ComposePath reaches throwUnsupported
        // instead of being drawn.
        if (path instanceof AndroidPath) {
            canvas.drawPath(((AndroidPath) path).internalPath, NativePaintUtils.getNativePaint(paint2));
        } else {
            StringUtils.throwUnsupported("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void drawRoundRect(float f, float f2, float f3, float f4, float f5, float f6, Paint2 paint2) {
        this.canvas.drawRoundRect(f, f2, f3, f4, f5, f6, NativePaintUtils.getNativePaint(paint2));
    }

    @Override
    public final void save() {
        this.canvas.save();
    }

    @Override
    public final void disableZ() {
        CanvasUtils.enableZ(this.canvas, false);
    }

    @Override
    public final void drawRect(float f, float f2, float f3, float f4, Paint2 paint2) {
        this.canvas.drawRect(f, f2, f3, f4, NativePaintUtils.getNativePaint(paint2));
    }

    @Override
    public final void enableZ() {
        CanvasUtils.enableZ(this.canvas, true);
    }

    @Override
    public final void clipPath(ComposePath path) {
        Canvas canvas = this.canvas;
        if (path instanceof AndroidPath) {
            canvas.clipPath(((AndroidPath) path).internalPath, Region.Op.INTERSECT);
        } else {
            StringUtils.throwUnsupported("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void concat(float[] values) {
        // An identity matrix is skipped, so no Matrix is allocated and the canvas is left
        // untouched.
        if (IdentityMatrix.isIdentity(values)) {
            return;
        }
        Matrix matrix = new Matrix();
        // values must hold at least 16 entries and is read as a 4x4 matrix; entries 2, 6, 8 to 11
        // and 14 never reach the 3x3 Matrix.
        float m00 = values[0];
        float m01 = values[1];
        float m02 = values[2];
        float m03 = values[3];
        float m10 = values[4];
        float m11 = values[5];
        float m12 = values[6];
        float m13 = values[7];
        float m20 = values[8];
        float m30 = values[12];
        float m31 = values[13];
        float m33 = values[15];
        // Reuse the first nine slots to build the 3x3 matrix, then restore them
        values[0] = m00;
        // Each Matrix row takes the x, y and w parts of one input column: the first row is entries
        // 0, 4 and 12, so a translation at index 12 lands in the Matrix's x translation slot.
        values[1] = m10;
        values[2] = m30;
        values[3] = m01;
        values[4] = m11;
        values[5] = m31;
        values[6] = m03;
        values[7] = m13;
        values[8] = m33;
        matrix.setValues(values);
        // The caller's array is put back, because otherwise the caller would be left holding the
        // reshuffled values after concat.
        values[0] = m00;
        values[1] = m01;
        values[2] = m02;
        values[3] = m03;
        values[4] = m10;
        values[5] = m11;
        values[6] = m12;
        values[7] = m13;
        values[8] = m20;
        this.canvas.concat(matrix);
    }

    @Override
    public final void clipRect(float f, float f2, float f3, float f4, int i) {
        // Clip op 0 subtracts the rectangle from the clip; any other value intersects with it.
        this.canvas.clipRect(f, f2, f3, f4, i == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
    }

    @Override
    public final void translate(float f, float f2) {
        this.canvas.translate(f, f2);
    }

    @Override
    public final void restore() {
        this.canvas.restore();
    }

    @Override
    public final void drawImageRect(ImageBitmap image, long j, long j2, long j3, long j4, Paint2 paint2) {
        // Both rects are allocated together on first use and reused afterwards, so later calls
        // allocate nothing.
        if (this.srcRect == null) {
            this.srcRect = new Rect();
            this.dstRect = new Rect();
        }
        Canvas canvas = this.canvas;
        Bitmap bitmap = ImageBitmapConverter.asAndroidBitmap(image);
        Rect rect = this.srcRect;
        rect.getClass();
        // Each long packs two 32-bit ints, with x or width in the high half and y or height in the
        // low half. For j = (10L << 32) | 20 and j2 = (30L << 32) | 40, the source rect gets left
        // 10, top 20, right 40 and bottom 60.
        int i = (int) (j >> 32);
        int i2 = (int) (j & 4294967295L);
        rect.left = i;
        rect.top = i2;
        rect.right = i + ((int) (j2 >> 32));
        rect.bottom = i2 + ((int) (j2 & 4294967295L));
        Unit unit = Unit.INSTANCE;
        Rect rect2 = this.dstRect;
        rect2.getClass();
        // The destination rect is filled the same way, taking its offset from j3 and its size from
        // j4.
        int i3 = (int) (j3 >> 32);
        int i4 = (int) (j3 & 4294967295L);
        rect2.left = i3;
        rect2.top = i4;
        rect2.right = i3 + ((int) (j4 >> 32));
        rect2.bottom = i4 + ((int) (j4 & 4294967295L));
        canvas.drawBitmap(bitmap, rect, rect2, NativePaintUtils.getNativePaint(paint2));
    }

    @Override
    public final void saveLayer(FocusRect bounds, Paint2 paint2) {
        this.canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, NativePaintUtils.getNativePaint(paint2), 31);
    }
}

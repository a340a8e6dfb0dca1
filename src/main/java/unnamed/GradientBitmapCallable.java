/*
 * Callable that renders a bitmap the size of a view, filled with a linear gradient running from
 * startColor at the top-left corner to endColor at the bottom-right.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;

import java.util.concurrent.Callable;

public final class GradientBitmapCallable<V> implements Callable {
    public final int endColor;
    public final View view;
    public final int startColor;

    public GradientBitmapCallable(View view, int startColor, int endColor) {
        this.view = view;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        View view = this.view;
        int width = view.getWidth();
        int height = view.getHeight();
        // Width and height are read when call runs. A view not yet laid out reports 0, and
        // createBitmap then throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The new bitmap is fully transparent, so under DST_ATOP the result takes the source color
        // and alpha, and the gradient lands exactly as drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        // The axis spans the bitmap's diagonal, so every pixel projects between the endpoints and
        // CLAMP never applies. For a 200 by 100 view, the corner (200,0) sits 40000/50000 = 0.8 of
        // the way toward endColor.
        paint.setShader(new LinearGradient(0.0f, 0.0f, width, height, this.startColor, this.endColor, Shader.TileMode.CLAMP));
        canvas.drawPaint(paint);
        return bitmap;
    }
}

/*
 * Holds two shared bitmap config constants and measures a drawable, taking the pixel size of a
 * bitmap-backed drawable and otherwise its intrinsic size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapUtil {
    public static final Bitmap.Config HARDWARE_CONFIG;
    public static final Bitmap.Config[] SUPPORTED_CONFIGS;

    static {
        HARDWARE_CONFIG = Bitmap.Config.HARDWARE;

        SUPPORTED_CONFIGS = new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
    }

    /**
     * A BitmapDrawable whose bitmap is null falls back to the intrinsic height. A null drawable
     * throws NullPointerException at getIntrinsicHeight.
     */
    public static final int getDrawableHeight(Drawable drawable) {
        Bitmap bitmap;
        BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
        return (bitmapDrawable == null || (bitmap = bitmapDrawable.getBitmap()) == null) ? drawable.getIntrinsicHeight() : bitmap.getHeight();
    }

    /**
     * Works the same way as getDrawableHeight, but for width.
     */
    public static final int getDrawableWidth(Drawable drawable) {
        Bitmap bitmap;
        BitmapDrawable bitmapDrawable = drawable instanceof BitmapDrawable ? (BitmapDrawable) drawable : null;
        return (bitmapDrawable == null || (bitmap = bitmapDrawable.getBitmap()) == null) ? drawable.getIntrinsicWidth() : bitmap.getWidth();
    }
}

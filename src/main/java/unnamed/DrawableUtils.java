/*
 * Converts between the app's Renderable images and Android Drawables and Bitmaps, unwrapping an
 * existing wrapper where possible and otherwise wrapping or rasterizing. toDrawable and toImage
 * reverse each other for the DrawableWrapper and BitmapResult cases. toBitmap hands back a
 * BitmapResult's own bitmap when it already matches the wanted size and config.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableUtils {

    public static final Drawable toDrawable(Renderable renderable, Resources resources) {
        if (renderable instanceof DrawableWrapper) {
            return ((DrawableWrapper) renderable).drawable;
        }
        if (renderable instanceof BitmapResult) {
            return new BitmapDrawable(resources, ((BitmapResult) renderable).bitmap);
        }
        // Any other Renderable is adapted by RenderableDrawable rather than drawn into a bitmap.
        return new RenderableDrawable(renderable);
    }

    public static final Renderable toImage(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return new BitmapResult(((BitmapDrawable) drawable).getBitmap());
        }
        return new DrawableWrapper(drawable);
    }

    public static Bitmap toBitmap(Renderable renderable) {
        Bitmap.Config config;
        boolean z = renderable instanceof BitmapResult;
        int width = renderable.getWidth();
        int height = renderable.getHeight();
        Bitmap.Config config2 = null;
        if (z) {
            config = ((BitmapResult) renderable).bitmap.getConfig();
        } else {
            config = null;
        }
        // Non-bitmap renderables, and bitmaps whose getConfig() returns null, fall back to
        // ARGB_8888.
        if (config == null) {
            config2 = Bitmap.Config.ARGB_8888;
        } else {
            config2 = config;
        }
        if (z) {
            Bitmap bitmap = ((BitmapResult) renderable).bitmap;
            // The bitmap is reused only when the width, height and config all match. For example,
            // a 100x100 ARGB_8888 bitmap whose renderable reports 100x100 is returned as is, while
            // a reported size of 50x50 forces a new bitmap.
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config2) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                return bitmap;
            }
        }
        // In every other case a fresh bitmap of the reported size is allocated, and the renderable
        // draws itself into it through a Canvas.
        Bitmap createBitmap = Bitmap.createBitmap(width, height, config2);
        renderable.draw(new Canvas(createBitmap));
        return createBitmap;
    }

}

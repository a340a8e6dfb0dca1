/*
 * Wraps a Bitmap in a RoundedBitmapOutlineDrawable built with the holder's Resources, forces its
 * bounds and shader to be recomputed, and applies a corner radius read from a dimension resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

public final class BitmapDrawableMapper implements Function1 {
    public final ResourceHolder bitmapHolder;

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Resources resources = this.bitmapHolder.resources;
        RoundedBitmapOutlineDrawable roundedBitmapOutlineDrawable = new RoundedBitmapOutlineDrawable(resources, bitmap);
        // Both flags are set before updateBounds so that pass sees them. After it, the drawable's
        // shader is attached to its paint and invalidateSelf asks for a redraw.
        roundedBitmapOutlineDrawable.recomputeBounds = true;
        roundedBitmapOutlineDrawable.recomputeShader = true;
        roundedBitmapOutlineDrawable.updateBounds();
        roundedBitmapOutlineDrawable.paint.setShader(roundedBitmapOutlineDrawable.shader);
        roundedBitmapOutlineDrawable.invalidateSelf();
        // The radius is read from the holder's Resources on each call, so it follows the current
        // configuration.
        roundedBitmapOutlineDrawable.setCornerRadius(resources.getDimension(2131166559));
        return roundedBitmapOutlineDrawable;
    }

    public BitmapDrawableMapper(ResourceHolder resourceHolder) {
        this.bitmapHolder = resourceHolder;
    }
}

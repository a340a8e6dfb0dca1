/*
 * Rounded bitmap drawable that reports a rounded-rectangle outline using its corner radius.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Build;

public final class RoundedBitmapOutlineDrawable extends RoundedDrawableBase {
    public RoundedBitmapOutlineDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public final void getOutline(Outline outline) {
        // Bounds are refreshed before they are read so the outline matches the values updateBounds
        // sets.
        updateBounds();
        outline.setRoundRect(bounds, cornerRadius);
    }
}

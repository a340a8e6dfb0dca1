/*
 * Loads the drawable for drawableResId through BaseContext, and if that throws
 * Resources.NotFoundException, falls back to the context's own getDrawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableResolver {

    public int value;

    public int drawableResId;

    public final Drawable resolve(Context context) {
        // Both attempts use this single read of the id.
        int drawableResId = this.drawableResId;
        try {
            return BaseContext.getDrawable(context, drawableResId);
        } catch (Resources.NotFoundException e) {
            return context.getDrawable(drawableResId);
        }
    }
}

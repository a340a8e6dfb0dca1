package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextDrawables {
    /**
     * Loads the drawable through the shared DrawableManager instance rather than the context
     * directly.
     */
    public static Drawable loadDrawable(Context context, int drawableResId) {
        DrawableManager manager = DrawableManager.get();
        return manager.getDrawable(context, drawableResId);
    }
}

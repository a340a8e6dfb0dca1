package unnamed;

import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextDrawables {
    /**
     * Loads the drawable through AppCompat's shared drawable manager (AppCompatResources) rather
     * than the context directly.
     */
    public static Drawable loadDrawable(Context context, int drawableResId) {
        return AppCompatResources.getDrawable(context, drawableResId);
    }
}

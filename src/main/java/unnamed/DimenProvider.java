/*
 * Resolves an int resource id through AppUtils.getColorCompat using the stored context.
 */
package unnamed;

import android.content.Context;

public final class DimenProvider implements ResourceResolver {
    public final Context context;

    public DimenProvider(Context context) {
        // Fails fast on a null context.
        context.getClass();
        this.context = context;
    }

    @Override
    public final int resolveDimension(int i) {
        return AppUtils.getColorCompat(context, i);
    }
}

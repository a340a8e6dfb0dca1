/*
 * One Function1 whose behaviour is chosen by type. Type 0 turns a Bitmap into an ov9 drawable
 * using the target view holder's resources. Every other type builds a value from a Context, using
 * the target's field a and the sets held in gma and hma.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.util.LinkedHashSet;

import kotlin.jvm.functions.Function1;

public final class ImageTransformFunction implements Function1 {
    public final int type;
    public final Object target;

    public ImageTransformFunction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 has its own case, so types 1 and 7 both take the default branch.
        switch (this.type) {
            case 0:
                OsagoCardViewHolder holder = (OsagoCardViewHolder) this.target;
                Bitmap bitmap = (Bitmap) obj;
                // The getClass calls here and below only make a null argument fail with a
                // NullPointerException before it is used.
                bitmap.getClass();
                Resources resources = holder.resources;
                resources.getClass();
                ov9 drawable = new ov9(resources, bitmap);
                drawable.k = true;
                drawable.j = true;
                drawable.b();
                drawable.d.setShader(drawable.e);
                drawable.invalidateSelf();
                // getDimension returns the card_radius dimension already converted to pixels.
                drawable.a(resources.getDimension(R.dimen.card_radius));
                return drawable;
            default:
                p26 source = (p26) this.target;
                Context context = (Context) obj;
                context.getClass();
                String name = source.a;
                LinkedHashSet keys = gma.a;
                keys.getClass();
                fma condition = new fma(keys, null);
                ema action = new ema(3, null);
                LinkedHashSet allKeys = hma.a;
                return wu1.c(new cma<>(context, name, allKeys, condition, action));
        }
    }
}

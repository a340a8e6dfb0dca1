/*
 * Function2 that passes a Bundle, together with the holder's current item, to the holder's
 * stateListener.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewStateRestorer implements Function2 {
    public final ServicesViewHolder holder;

    public ViewStateRestorer(ServicesViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        // Both arguments are null-checked through getClass, although only the Bundle is used
        // afterwards.
        obj.getClass();
        bundle.getClass();
        ServicesViewHolder holder = this.holder;
        // Item and listener are read at call time; if either is null, nothing is forwarded and
        // Unit is still returned.
        OsagoPolicyLiteItem item = holder.item;
        if (item != null) {
            Function2 stateListener = holder.stateListener;
            if (stateListener != null) {
                stateListener.invoke(item, bundle);
            }
        }
        return Unit.INSTANCE;
    }
}

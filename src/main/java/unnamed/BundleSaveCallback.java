/*
 * Adapts a two-argument callback. The second argument is taken as a Bundle and passed, with the
 * holder's item, to the holder's own callback, but only when the holder has both an item and a
 * callback at that moment.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BundleSaveCallback implements Function2 {

    public final GridBlockHolder holder;

    public BundleSaveCallback(GridBlockHolder gridBlockHolder) {
        this.holder = gridBlockHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Bundle bundle = (Bundle) p2;
        // These getClass calls throw NullPointerException for a null argument, which is the only
        // use made of the first argument.
        p1.getClass();
        bundle.getClass();
        // The holder's fields are read on every call, so a later change to its item or callback
        // takes effect here.
        GridBlockHolder holder = this.holder;
        GridBlockItem item = holder.item;
        if (item != null) {
            Function2 callback = holder.callback;
            if (callback != null) {
                callback.invoke(item, bundle);
            }
        }
        return Unit.INSTANCE;
    }
}

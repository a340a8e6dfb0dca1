/*
 * A callback taking a key and a saved Bundle. It forwards the bundle, together with the holder's
 * current item, to the holder's own callback.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateRestorer implements Function2 {
    public final ItemViewHolder7 owner;

    public StateRestorer(ItemViewHolder7 itemView) {
        this.owner = itemView;
    }

    @Override
    public final Object invoke(Object str, Object obj) {
        Bundle saved = (Bundle) obj;
        // Both arguments are null-checked, so a null key or bundle throws even when nothing would
        // be forwarded.
        str.getClass();
        saved.getClass();
        ItemViewHolder7 holder = this.owner;
        PushBlock item = holder.item;
        // The item and callback are read at call time, not at construction; if either is null, the
        // call does nothing and still returns Unit.
        if (item != null) {
            Function2 cb = holder.callback;
            if (cb != null) {
                cb.invoke(item, saved);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument function that passes the Bundle, its second argument, and the owner's bound item to
 * the owner's onStateSaved callback. It skips the call when either the item or the callback is
 * null, and it ignores its first argument.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SavedStateSaver implements Function2 {

    public final LegacyViewHolder owner;

    public SavedStateSaver(LegacyViewHolder obj) {
        this.owner = obj;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Bundle bundle = (Bundle) p1;
        LegacyItem item = owner.boundItem;
        if (item != null) {
            Function2 callback = owner.onStateSaved;
            if (callback != null) {
                callback.invoke(item, bundle);
            }
        }
        return Unit.INSTANCE;
    }
}

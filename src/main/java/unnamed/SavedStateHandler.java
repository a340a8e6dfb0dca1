/*
 * Kotlin Function2 that forwards the holder's banner block and a Bundle to the holder's callback,
 * then returns Unit.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SavedStateHandler implements Function2 {
    public final ViewHolder viewHolder;

    public SavedStateHandler( ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke(Object model, Object savedState) {
        model.getClass();
        Bundle bundle = ( Bundle ) savedState;
        // savedState must be a Bundle: a non-Bundle throws ClassCastException, and null fails at
        // getClass().
        bundle.getClass();
        ViewHolder holder = this.viewHolder;
        BannerBlockVo block = holder.block;
        // Block and callback are read from the holder at call time; if either is null nothing is
        // sent, but Unit is still returned.
        if (block != null) {
            Function2 callback = holder.callback;
            if (callback != null) {
                callback.invoke(block, bundle);
            }
        }
        return Unit.INSTANCE;
    }
}

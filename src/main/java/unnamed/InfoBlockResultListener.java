/*
 * Two-argument callback that forwards its second argument, a Bundle, with the holder's current
 * item to the holder's callback, and does nothing while either the item or the callback is null.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InfoBlockResultListener implements Function2 {
    public final ViewGroupHolderTwo holder;

    public InfoBlockResultListener(ViewGroupHolderTwo holderTwo) {
        this.holder = holderTwo;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Bundle bundle = (Bundle) second;
        // getClass makes a null argument fail here with NullPointerException.
        first.getClass();
        bundle.getClass();
        ViewGroupHolderTwo holder = this.holder;
        InfoBlockVo vo = holder.item;
        if (vo != null) {
            Function2 function2 = holder.callback;
            if (function2 != null) {
                function2.invoke(vo, bundle);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Forwards a saved-state callback to the delegate's current listener, if any, after rejecting null
 * arguments.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SavedStateCallback3 implements Function2 {
    public final ProductTagsDelegate host;

    public SavedStateCallback3(ProductTagsDelegate productTagsDelegate) {
        this.host = productTagsDelegate;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        obj.getClass();
        bundle.getClass();
        // The listener is read on every call, so one set or cleared later takes effect; with none
        // set the call does nothing.
        Function2 function2 = this.host.listener;
        if (function2 != null) {
            function2.invoke(obj, bundle);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin function reference bound to a PaymentDetailsViewHolder. It forwards an item click and its
 * Bundle to the holder's listener and does nothing when no listener is set.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemClickForwarder extends FunctionReferenceImpl implements Function2 {
    public ItemClickForwarder(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        // Each getClass call throws NullPointerException on a null argument, so nulls fail here
        // before the listener is reached.
        obj.getClass();
        bundle.getClass();
        PaymentDetailsViewHolder paymentDetailsViewHolder = (PaymentDetailsViewHolder) this.receiver;
        Function2 function2 = paymentDetailsViewHolder.listener;
        if (function2 != null) {
            function2.invoke(obj, bundle);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Function-reference adapter that passes a (key, Bundle) pair to the callback stored on the
 * receiving InfoListViewHolder and returns Unit. The callback is read again on every invocation,
 * so a null callback makes the call a no-op.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BundleInvoker extends FunctionReferenceImpl implements Function2 {
    public BundleInvoker(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(final Object key, final Object value) {
        Bundle bundle = (Bundle) value;
        Function2 callback = ((InfoListViewHolder) this.receiver).callback;
        if (callback != null) {
            callback.invoke(key, bundle);
        }
        return Unit.INSTANCE;
    }
}
